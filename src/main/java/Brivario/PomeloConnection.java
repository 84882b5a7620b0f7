/*
 * Runs one client session of a Pomelo-style protocol over a shared WebSocket client. login sends a
 * type-1 handshake package. The server's handshake reply sets heartbeat timing, route aliases and
 * protobuf schemas; the class then sends a type-2 acknowledgement and starts type-3 heartbeats on
 * a main-thread Handler. onMessage is the entry point for every inbound frame and routes it by
 * package type. request gives each call a new id and stores its route and callback, so
 * handleResponse can rebuild the route and deliver the reply. recycle detaches all listeners and
 * stops the heartbeat loop.
 */
package Brivario;

import QOWSxS5_party.KickListener;
import QOWSxS5_party.ErrorListener;
import QOWSxS5_party.HeartbeatListener;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloConnection {

	private final String TAG = DraraVio.XorUtil.xorString(new byte[] { }, "");

	/**
	 * Every listener field is nulled by recycle, and each dispatch site checks for null before
	 * calling it.
	 */
	private HeartbeatListener heartbeatListener;

	private ErrorListener errorListener;

	private QOWSxS5_party.StatusListener statusListener;

	private KickListener systemListener;

	private HandshakeListener connectListener;

	/**
	 * Becomes true only after a handshake reply passes its code checks; close clears it, but
	 * recycle leaves it as is.
	 */
	private boolean connected;

	/**
	 * Key used in handshakeLoginResponse to read the status code of the handshake reply; unlike
	 * the two constants below, it is not final.
	 */
	public static String CODE_KEY = DraraVio.XorUtil.xorString(new byte[] { }, "");
	public static final String PATH_PREFIX = DraraVio.XorUtil.xorString(new byte[] { }, "");
	public static final String PATH_SUFFIX = DraraVio.XorUtil.xorString(new byte[] { }, "");

	/**
	 * All three values are milliseconds. An interval of 0 turns off both sending and handling of
	 * heartbeats. deadline is set to now plus heartbeatTimeout each time a package arrives.
	 */
	private long heartbeatInterval = 0, heartbeatTimeout = 0, deadline = 0;

	/**
	 * pendingKeys and pendingCallbacks are both keyed by request id, and handleResponse removes
	 * both entries once a message with that id arrives; topicCallbacks is keyed by the string
	 * subscribe computes.
	 */
	private Map<Integer, String> pendingKeys = new HashMap<Integer, String>();
	private Map<Integer, QOWSxS5_party.DataListener> pendingCallbacks = new HashMap<Integer, QOWSxS5_party.DataListener>();
	private Map<String, QOWSxS5_party.DataListener> topicCallbacks = new HashMap<String, QOWSxS5_party.DataListener>();

	/**
	 * Created lazily in login; applyAliases hands it the schemas only if it already exists.
	 */
	private aGQ8D4w_party.ProtobufCodec protobufCodec;
	private JSONObject serverProtos;
	private JSONObject clientProtos;
	/**
	 * aliases maps a full route to its short form; reverseAliases is its inverse, rebuilt from
	 * aliases in applyAliases.
	 */
	private JSONObject aliases, reverseAliases;
	private JSONObject protos;
	private int protoVersion;

	/**
	 * Incremented before use, so the first request gets id 1; buildRequestBytes treats any id
	 * above 0 as a request and anything else as a notification.
	 */
	private int requestId = 0;
	private boolean verboseLogging = false;
	/**
	 * Bound to the main looper, so the heartbeat runnable always runs on the main thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mRunnable;
 
	// 如果连接已经回收，不需要再派发任何的消息回调
	private boolean recycled = false;

	public PomeloConnection() {
		// The runnable calls scheduleHeartbeat, which posts this same runnable again, forming the
		// heartbeat loop.
		this.mRunnable = new Runnable() {
			@Override
			public void run() {
				scheduleHeartbeat();
			}
		};
	}

	/**
	 * 回收销毁这个 pomelo 连接
	 */
	public void recycle() {
		// 在连接销毁的时候，之前连接的任何消息回调都需要停止派发了
		recycled = true;
		// Removing the queued runnable ends the heartbeat loop; in the shown code the recycled
		// flag is checked only before the handshake-success callback.
		mHandler.removeCallbacks(mRunnable);

		connectListener = null;
		errorListener = null;
		statusListener = null;
		systemListener = null;
		heartbeatListener = null;
		pendingCallbacks.clear();
		topicCallbacks.clear();
	}

	/**
	 * 关闭连接 通过设置标志位标记连接已断开
	 */
	public void close() {
		this.connected = false;
		// Stops heartbeats but keeps listeners, pending requests and subscriptions, unlike
		// recycle.
		mHandler.removeCallbacks(mRunnable);
	}

	/**
	 * 判断当前连接是否已建立
	 * 
	 * @return 返回当前连接的状态
	 */
	public boolean isConnected() {
		return connected;
	}

	/**
	 * 发送数据
	 * 
	 * @param bytes
	 *            要发送的数据
	 * @return 数据是否发送成功
	 */
	private boolean sendBytes(byte[] bytes) {

		// 发送数据到服务器
		return RenroTo.WebSocketClient.getInstance().sendBytes(bytes);

	}

	/**
	 * The codec must exist before the handshake reply arrives, or applyAliases skips initProtos.
	 * Send failures and encoding exceptions are only printed, and the result of sendBytes is
	 * ignored.
	 */
	public void login() {

		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

		if (this.protobufCodec == null) {
			this.protobufCodec = new aGQ8D4w_party.ProtobufCodec();
		}

		try {

			// 生成字节数据
			byte[] buf = TXm58Rb_party.PackageCodec.encode(1,
					TXm58Rb_party.PackageCodec.encodeString(QOWSxS5_party.HandshakeProvider.getHandshake().toString()));

			sendBytes(buf);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * array() returns the whole backing array, ignoring position and limit, and throws for buffers
	 * that are not array-backed.
	 */
	public void onMessage(ByteBuffer message) {

		// 解析字节数据到pomelo的传输对象
		TXm58Rb_party.PackageCodec.Package pkg = TXm58Rb_party.PackageCodec.decode(message.array());

		// 按照数据类型进行数据的处理
		switch (pkg.getType()) {

			// 握手
			case 1 :
				// Each handler runs in its own try block, so a bad package is printed and ends
				// that dispatch without reaching the caller.
				try {

					// 处理登录后的Response
					handleLoginResponse(pkg);

				} catch (Exception e) {

					e.printStackTrace();
				}
				break;

			// 心跳
			case 3 :
				try {

					handleHeartbeat(pkg);
				} catch (Exception e) {

					e.printStackTrace();
				}
				break;

			// 数据
			case 4 :

				try {

					handleResponse(pkg);
				} catch (Exception e) {

					e.printStackTrace();
				}

				break;

			// 断开
			case 5 :

				handleDisconnect(pkg);

				break;

			default :
				break;
		}

		// Runs after every package, including unknown types; for example, a timeout of 30000 at
		// time T moves deadline to T + 30000.
		if (this.heartbeatTimeout > 0)
			this.deadline = (new Date()).getTime() + this.heartbeatTimeout;
	}

	/**
	 * 处理连接的状态
	 * 
	 * @param code
	 *            状态码
	 */
	public void notifyStatus(int code, String Response) {

		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

		if (statusListener != null) {

			statusListener.onStatus(code, Response);
		}
	}

	/**
	 * 异常处理
	 * 
	 * @param code
	 *            异常信息
	 */
	public void notifyError(String code) {

		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

		if (errorListener != null) {

			errorListener.onError(code);
		}
	}

	/**
	 * 请求响应
	 * 
	 * @param route
	 *            响应路由
	 * @param params
	 *            参数
	 * @param callback
	 *            注册监听回调
	 * @return 是否请求成功
	 */
	public boolean request(String route, String params, QOWSxS5_party.DataListener callback) {
		logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + route + DraraVio.XorUtil.xorString(new byte[] { }, "") + params);
		boolean result = false;

		try {

			this.requestId++;

			result = this.sendRequest(this.requestId, route, params);

			// 保存keys
			this.pendingKeys.put(this.requestId, route);

			// 保存监听
			this.pendingCallbacks.put(this.requestId, callback);
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * 接收消息
	 * 
	 * @param topic
	 *            路由
	 * @param callback
	 *            注册监听回调
	 */
	public void subscribe(String topic, QOWSxS5_party.DataListener callback) {
		try {

			// 因为push使用需要缩短的topic进行回调关联，这里需要进行进行缩短的关联匹配，并进行注册
			String key = null;

			if (aliases != null && aliases.has(topic)) {
				key = aliases.get(topic).toString();
			} else {

				key = topic;
			}

			// 注册监听到topic的回调
			this.topicCallbacks.put(key, callback);
		} catch (Exception e) {
		}
	}

	/**
	 * Wraps the encoded message in a type-4 package; the return value is whatever sendBytes
	 * reports.
	 */
	public boolean sendRequest(int reqId, String route, String msg) throws PomeloException, JSONException, InterruptedException {

		// 打包消息（发送消息时）并获取字节数据发送数据到服务器
		return sendBytes(TXm58Rb_party.PackageCodec.encode(4, buildRequestBytes(reqId, route, msg)));
	}

	/**
	 * Refreshes deadline and hands the decoded body text to the heartbeat listener; decoding
	 * errors are printed.
	 */
	private void handleHeartbeat(TXm58Rb_party.PackageCodec.Package pkg) throws InterruptedException {

		// 如果心跳的间隔为0，则心跳机制失效，不做处理
		if (this.heartbeatInterval == 0) {
			return;
		}

		this.deadline = new Date().getTime() + this.heartbeatTimeout;

		try {

			String decodeText = TXm58Rb_party.PackageCodec.decodeString(pkg.getBody());
			Log.v(DraraVio.XorUtil.xorString(new byte[] { }, ""), DraraVio.XorUtil.xorString(new byte[] { }, ""));

			// 派发数据到监听回调处理协议
			if (heartbeatListener != null) {

				heartbeatListener.onHeartbeat(decodeText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送心跳
	 */
	private void scheduleHeartbeat() {

		// Sends an empty type-3 package and removes any queued copy of the runnable before posting
		// it again, so at most one copy is ever queued. With an interval of 20000, the next
		// heartbeat goes out 20 s later. If the send throws, the repost is skipped and the loop
		// stops.
		try {

			Log.v(DraraVio.XorUtil.xorString(new byte[] { }, ""), DraraVio.XorUtil.xorString(new byte[] { }, ""));

			sendBytes(TXm58Rb_party.PackageCodec.encode(3, null));

			mHandler.removeCallbacks(mRunnable);
			// 心跳间隔为0时心跳机制失效，不再继续调度
			if (heartbeatInterval > 0) {
				mHandler.postDelayed(mRunnable, heartbeatInterval);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * decodeMessage runs first because it needs pendingKeys before the entries for this id are
	 * removed below. Type 3 messages, which are pushes, then go to topic listeners by route.
	 */
	private void handleResponse(TXm58Rb_party.PackageCodec.Package pkg) throws PomeloException, JSONException {

		TXm58Rb_party.MessageCodec.Message msg = decodeMessage(pkg.getBody());
		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, "") + msg.summary());
		logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + msg.getBodyJson());

		int reqId = msg.getId();
		int type = msg.getType();

		QOWSxS5_party.DataListener callback = this.pendingCallbacks.get(reqId);

		if (callback != null) {

			callback.onData(msg);
		} else if (type != 3) {

			logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, ""));
		}

		// Both entries are removed even when no callback was found, so a repeated id is delivered
		// only once.
		this.pendingCallbacks.remove(reqId);
		this.pendingKeys.remove(reqId);

		// 推送消息
		if (type == 3) {

			// 处理相关的回调
			dispatchPush(msg);
		}
	}

	private void dispatchPush(TXm58Rb_party.MessageCodec.Message msg) {

		String route = msg.getRoute();
		if (!TextUtils.isEmpty(route)) {
			QOWSxS5_party.DataListener callback = this.topicCallbacks.get(route);
			if (callback != null) {

				callback.onData(msg);
			} else {

				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, ""));
			}
		} else {

			Log.e(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));
		}
	}

	/**
	 * Replies carry an id but no route, so the route is restored from pendingKeys; decodeBody
	 * needs it to choose protobuf or plain decoding. A stored null route raises PomeloException.
	 */
	private TXm58Rb_party.MessageCodec.Message decodeMessage(byte[] buf) throws PomeloException, JSONException {

		TXm58Rb_party.MessageCodec.Message msg = TXm58Rb_party.MessageCodec.decode(buf);

		if (msg.getId() > 0) {

			int reqId = msg.getId();

			if (this.pendingKeys != null && this.pendingKeys.containsKey(reqId)) {

				msg.setRoute(this.pendingKeys.get(reqId));

				if (msg.getRoute() == null) {

					throw new PomeloException(DraraVio.XorUtil.xorString(new byte[] { }, ""));
				}
			}
		}

		msg.setBodyJson(decodeBody(msg));
		return msg;
	}

	/**
	 * 打包消息
	 * 
	 * @param id
	 *            消息id
	 * @param route
	 *            请求路由
	 * @param msg
	 *            json格式请求数据
	 * @throws PomeloException
	 * @throws JSONException
	 */
	private byte[] buildRequestBytes(int id, String route, String msg) throws PomeloException, JSONException {

		// Flag 1 tells the server the route is an alias. For example, with aliases {"a.b.c":"3"},
		// route "a.b.c" is sent as "3" with flag 1.
		String abbrTopic = null;
		// id大于0为请求，否则为通知
		int type = id > 0 ? 0 : 1;

		// 加密
		byte[] body = clientProtos != null && clientProtos.has(route) ? this.protobufCodec.encode(route, msg) : TXm58Rb_party.PackageCodec.encodeString(msg);

		// 检查是否有缩短
		boolean compressRoute = aliases != null && aliases.has(route);

		if (compressRoute) {
			abbrTopic = aliases.get(route).toString();
		}

		return TXm58Rb_party.MessageCodec.encode(id, type, compressRoute ? 1 : 0, compressRoute ? abbrTopic : route, body);
	}

	/**
	 * JSONObject.isNull is also true for a missing key, so an alias that reverseAliases does not
	 * know returns an empty JSON object, and the message keeps the alias as its route.
	 */
	private JSONObject decodeBody(TXm58Rb_party.MessageCodec.Message msg) throws PomeloException, JSONException {

		String route = msg.getRoute();

		// 检查是否被压缩
		if (msg.getCompressRoute() > 0) {
			if (this.reverseAliases.isNull(msg.getRoute())) {
				return new JSONObject();
			} else if (this.reverseAliases.has(msg.getRoute())) {

				route = this.reverseAliases.getString(msg.getRoute());
			} else {

				route = null;
			}

			// 设置短路的full名字
			msg.setRoute(route);
		}

		// 检测是否加密
		String decodeText = null;

		// Routes listed in serverProtos are decoded as protobuf. Any other body must be JSON text,
		// or new JSONObject throws, and the caller in onMessage catches it.
		if (this.serverProtos != null && this.serverProtos.has(route)) {

			// 解密消息
			decodeText = this.protobufCodec.decode(route, msg.getBody());

			return new JSONObject(decodeText);
		} else {

			// 不需要解密的消息，直接得到字符串
			decodeText = TXm58Rb_party.PackageCodec.decodeString(msg.getBody());

			return new JSONObject(decodeText);
		}
	}

	/**
	 * Only notifies the kick listener; it neither clears connected nor stops heartbeats.
	 */
	private void handleDisconnect(TXm58Rb_party.PackageCodec.Package pkg) {

		System.out.println(DraraVio.XorUtil.xorString(new byte[] { }, ""));

		if (systemListener != null) {

			systemListener.onKick();
		}
	}

	/**
	 * A reply without the code key, or with code 500 or 501, returns before any setup, so
	 * connected stays false and no listener is called. Otherwise the config is applied (which also
	 * sends the first heartbeat), the type-2 acknowledgement is sent, and only then does the
	 * session count as connected.
	 */
	private void handleLoginResponse(TXm58Rb_party.PackageCodec.Package pkg) throws JSONException, InterruptedException {

		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

		String decodeText = TXm58Rb_party.PackageCodec.decodeString(pkg.getBody());
		JSONObject handshake = new JSONObject(decodeText);
		logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + decodeText);

		if (handshake.isNull(CODE_KEY)) {

			System.out.println(DraraVio.XorUtil.xorString(new byte[] { }, ""));
			return;
		}
		int code = handshake.getInt(CODE_KEY);
		if (501 == code) {

			Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

			return;
		} else if (500 == code) {

			Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

			return;
		}

		applyConfig(handshake);

		byte[] body = TXm58Rb_party.PackageCodec.encode(2, null);
		sendBytes(body);

		connected = true;

		// 不在回收过程中才执行回调
		if (connectListener != null && !recycled) {

			// Skipped once recycle has run, so a late handshake reply does not reach a listener
			// that is gone.
			connectListener.onHandshakeSuccess(this, handshake);
		}
	}

	private void applyConfig(JSONObject handshake) throws JSONException {

		// 检测是否有心跳配置
		if (!handshake.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {

			JSONObject heartbeat = handshake.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, ""));

			if (!heartbeat.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {

				// The handshake gives seconds, and the timeout is twice the interval: 10 becomes
				// an interval of 10000 ms and a timeout of 20000 ms.
				this.heartbeatInterval = heartbeat.getLong(DraraVio.XorUtil.xorString(new byte[] { }, "")) * 1000;
				this.heartbeatTimeout = this.heartbeatInterval * 2;
			} else {

				// A heartbeat object without the interval field sets both to 0, which turns
				// heartbeats off.
				this.heartbeatInterval = 0;
				this.heartbeatTimeout = 0;
			}
		} else {

			// 没有心跳配置时使用默认值15
			this.heartbeatInterval = 15 * 1000;
			this.heartbeatTimeout = 15 * 1000;
		}

		applyAliases(handshake);

		// 开始发送心跳
		scheduleHeartbeat();
	}

	/**
	 * Fields whose section is missing from this handshake keep their earlier values.
	 */
	private void applyAliases(JSONObject handshake) throws JSONException {

		// 解析握手的系统数据
		if (handshake != null && !handshake.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {

			JSONObject sys = handshake.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, ""));

			if (!sys.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {
				this.aliases = sys.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, ""));

				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + this.aliases.toString());

				this.reverseAliases = new JSONObject();

				@SuppressWarnings("unchecked")
				Iterator<String> keys = this.aliases.keys();

				while (keys.hasNext()) {

					String key = keys.next();
					String alias = this.aliases.get(key).toString();
					// Keys and values are swapped; if two routes share an alias, the one iterated
					// last wins.
					this.reverseAliases.put(alias, key);
				}
			}

			if (!sys.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, ""));
				this.protos = sys.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, ""));
				// The version defaults to 0, and either schema set is null when absent, which
				// makes every route on that side fall back to plain strings.
				protoVersion = protos.has(DraraVio.XorUtil.xorString(new byte[] { }, "")) ? protos.getInt(DraraVio.XorUtil.xorString(new byte[] { }, "")) : 0;
				serverProtos = protos.has(DraraVio.XorUtil.xorString(new byte[] { }, "")) ? protos.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, "")) : null;
				clientProtos = protos.has(DraraVio.XorUtil.xorString(new byte[] { }, "")) ? protos.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, "")) : null;
				
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + protoVersion);
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + serverProtos);
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + clientProtos);

				if (protobufCodec != null) {
					protobufCodec.initProtos(clientProtos, serverProtos);
				}
			}
		} else {

			System.out.println(DraraVio.XorUtil.xorString(new byte[] { }, ""));
		}

	}

	/**
	 * @return the errorListener
	 */
	public ErrorListener getErrorListener() {
		return errorListener;
	}

	/**
	 * @param errorListener
	 *            the errorListener to set
	 */
	public void setErrorListener(ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	/**
	 * @return the connectListener
	 */
	public HandshakeListener getConnectListener() {
		return connectListener;
	}

	/**
	 * @param connectListener
	 *            the connectListener to set
	 */
	public void setConnectListener(HandshakeListener connectListener) {
		this.connectListener = connectListener;
	}

	/**
	 * 设置消息监听
	 * 
	 * @param messageListener
	 */
	public void setHeartbeatListener(HeartbeatListener messageListener) {

		this.heartbeatListener = messageListener;
	}

	/**
	 * @return the statusListener
	 */
	public QOWSxS5_party.StatusListener getStatusListener() {
		return statusListener;
	}

	/**
	 * @param statusListener
	 *            the statusListener to set
	 */
	public void setStatusListener(QOWSxS5_party.StatusListener statusListener) {
		this.statusListener = statusListener;
	}

	/**
	 * @return the systemListener
	 */
	public KickListener getSystemListener() {
		return systemListener;
	}

	/**
	 * 设置系统消息监听
	 * 
	 * @param systemListener
	 *            the systemListener to set
	 */
	public void setSystemListener(KickListener systemListener) {
		this.systemListener = systemListener;
	}

	/**
	 * 设置日志信息
	 * 
	 * @param verboseLogging
	 *            the verboseLogging to set
	 */
	public void setVerboseLogging(boolean verboseLogging) {
		this.verboseLogging = verboseLogging;
	}

	/**
	 * Writes with the class tag only when setVerboseLogging(true) was called; otherwise the
	 * message is dropped.
	 */
	public void logVerbose(String msg) {

		if (!verboseLogging) {
			return;
		}
		
		Log.v(TAG, msg);
	}
}
