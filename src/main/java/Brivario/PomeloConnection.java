package Brivario;

import QOWSxS5_party.BelveNo_2;
import QOWSxS5_party.briteRen_2;
import QOWSxS5_party.sofIQ2z_party_2;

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

	private sofIQ2z_party_2 messageListener;

	private briteRen_2 errorListener;

	private QOWSxS5_party.vellaBex_2 statusListener;

	private BelveNo_2 systemListener;

	private DraraVio_2 connectListener;

	private boolean connected;

	public static String CODE_KEY = DraraVio.XorUtil.xorString(new byte[] { }, "");
	public static final String PATH_PREFIX = DraraVio.XorUtil.xorString(new byte[] { }, "");
	public static final String PATH_SUFFIX = DraraVio.XorUtil.xorString(new byte[] { }, "");

	private long heartbeatInterval = 0, heartbeatTimeout = 0, deadline = 0;

	private Map<Integer, String> pendingKeys = new HashMap<Integer, String>();
	private Map<Integer, QOWSxS5_party.OoNmyYS_party_2> pendingCallbacks = new HashMap<Integer, QOWSxS5_party.OoNmyYS_party_2>();
	private Map<String, QOWSxS5_party.OoNmyYS_party_2> topicCallbacks = new HashMap<String, QOWSxS5_party.OoNmyYS_party_2>();

	private aGQ8D4w_party.BelveNo_2 cryptoHelper;
	private JSONObject decryptKeys;
	private JSONObject encryptedKeys;
	private JSONObject aliases, reverseAliases;
	private JSONObject configJson;
	private int configCount;

	private int requestId = 0;
	private boolean verboseLogging = false;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mRunnable;
 
	// 如果连接已经回收，不需要再派发任何的消息回调
	private boolean recycled = false;

	public PomeloConnection() {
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
		mHandler.removeCallbacks(mRunnable);

		connectListener = null;
		errorListener = null;
		statusListener = null;
		systemListener = null;
		messageListener = null;
		pendingCallbacks.clear();
		topicCallbacks.clear();
	}

	/**
	 * 关闭连接 通过设置标志位标记连接已断开
	 */
	public void close() {
		this.connected = false;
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
		return RenroTo.briteRen_2.yANUe4g_party().jalmeVex(bytes);

	}

	public void login() {

		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

		if (this.cryptoHelper == null) {
			this.cryptoHelper = new aGQ8D4w_party.BelveNo_2();
		}

		try {

			// 生成字节数据
			byte[] buf = TXm58Rb_party.vellaBex_2.DraraVio(1,
					TXm58Rb_party.vellaBex_2.KFqR1V5_party(QOWSxS5_party.DraraVio_2.dgU62DX_party().toString()));

			sendBytes(buf);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void onMessage(ByteBuffer message) {

		// 解析字节数据到pomelo的传输对象
		TXm58Rb_party.vellaBex_2.DraraVio_2 pkg = TXm58Rb_party.vellaBex_2.BXsf4qH_party(message.array());

		// 按照数据类型进行数据的处理
		switch (pkg.getType()) {

			// 握手
			case 1 :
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

					handleMessage(pkg);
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

			statusListener.BelveNo(code, Response);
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
	public boolean request(String route, String params, QOWSxS5_party.OoNmyYS_party_2 callback) {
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
	public void subscribe(String topic, QOWSxS5_party.OoNmyYS_party_2 callback) {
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

	public boolean sendRequest(int reqId, String route, String msg) throws PomeloException, JSONException, InterruptedException {

		// 打包消息（发送消息时）并获取字节数据发送数据到服务器
		return sendBytes(TXm58Rb_party.vellaBex_2.DraraVio(4, buildRequestBytes(reqId, route, msg)));
	}

	private void handleMessage(TXm58Rb_party.vellaBex_2.DraraVio_2 pkg) throws InterruptedException {

		// 如果心跳的间隔为0，则心跳机制失效，不做处理
		if (this.heartbeatInterval == 0) {
			return;
		}

		this.deadline = new Date().getTime() + this.heartbeatTimeout;

		try {

			String decodeText = TXm58Rb_party.vellaBex_2.scJTeqj_party(pkg.getBody());
			Log.v(DraraVio.XorUtil.xorString(new byte[] { }, ""), DraraVio.XorUtil.xorString(new byte[] { }, ""));

			// 派发数据到监听回调处理协议
			if (messageListener != null) {

				messageListener.r4FCU0I_party(decodeText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送心跳
	 */
	private void scheduleHeartbeat() {

		try {

			Log.v(DraraVio.XorUtil.xorString(new byte[] { }, ""), DraraVio.XorUtil.xorString(new byte[] { }, ""));

			sendBytes(TXm58Rb_party.vellaBex_2.DraraVio(3, null));

			mHandler.removeCallbacks(mRunnable);
			// 心跳间隔为0时心跳机制失效，不再继续调度
			if (heartbeatInterval > 0) {
				mHandler.postDelayed(mRunnable, heartbeatInterval);
			}
		} catch (Exception e) {

		}
	}

	private void handleResponse(TXm58Rb_party.vellaBex_2.DraraVio_2 pkg) throws PomeloException, JSONException {

		TXm58Rb_party.DraraVio_2.DraraVio_3 msg = decodeMessage(pkg.getBody());
		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, "") + msg.Wj6OBbe_party());
		logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + msg.SHTSQiw_party());

		int reqId = msg.getId();
		int type = msg.getType();

		QOWSxS5_party.OoNmyYS_party_2 callback = this.pendingCallbacks.get(reqId);

		if (callback != null) {

			callback.DraraVio(msg);
		} else if (type != 3) {

			logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, ""));
		}

		this.pendingCallbacks.remove(reqId);
		this.pendingKeys.remove(reqId);

		// 推送消息
		if (type == 3) {

			// 处理相关的回调
			dispatchPush(msg);
		}
	}

	private void dispatchPush(TXm58Rb_party.DraraVio_2.DraraVio_3 msg) {

		String route = msg.fQT8tyf_party();
		if (!TextUtils.isEmpty(route)) {
			QOWSxS5_party.OoNmyYS_party_2 callback = this.topicCallbacks.get(route);
			if (callback != null) {

				callback.DraraVio(msg);
			} else {

				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, ""));
			}
		} else {

			Log.e(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));
		}
	}

	private TXm58Rb_party.DraraVio_2.DraraVio_3 decodeMessage(byte[] buf) throws PomeloException, JSONException {

		TXm58Rb_party.DraraVio_2.DraraVio_3 msg = TXm58Rb_party.DraraVio_2.valvoVio(buf);

		if (msg.getId() > 0) {

			int reqId = msg.getId();

			if (this.pendingKeys != null && this.pendingKeys.containsKey(reqId)) {

				msg.poFzAlM_party(this.pendingKeys.get(reqId));

				if (msg.fQT8tyf_party() == null) {

					throw new PomeloException(DraraVio.XorUtil.xorString(new byte[] { }, ""));
				}
			}
		}

		msg.GalvaTor(decodeBody(msg));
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

		String abbrTopic = null;
		// id大于0为请求，否则为通知
		int type = id > 0 ? 0 : 1;

		// 加密
		byte[] body = encryptedKeys != null && encryptedKeys.has(route) ? this.cryptoHelper.ZahsspP_party(route, msg) : TXm58Rb_party.vellaBex_2.KFqR1V5_party(msg);

		// 检查是否有缩短
		boolean compressRoute = aliases != null && aliases.has(route);

		if (compressRoute) {
			abbrTopic = aliases.get(route).toString();
		}

		return TXm58Rb_party.DraraVio_2.DraraVio(id, type, compressRoute ? 1 : 0, compressRoute ? abbrTopic : route, body);
	}

	private JSONObject decodeBody(TXm58Rb_party.DraraVio_2.DraraVio_3 msg) throws PomeloException, JSONException {

		String route = msg.fQT8tyf_party();

		// 检查是否被压缩
		if (msg.kN7kr7v_party() > 0) {
			if (this.reverseAliases.isNull(msg.fQT8tyf_party())) {
				return new JSONObject();
			} else if (this.reverseAliases.has(msg.fQT8tyf_party())) {

				route = this.reverseAliases.getString(msg.fQT8tyf_party());
			} else {

				route = null;
			}

			// 设置短路的full名字
			msg.poFzAlM_party(route);
		}

		// 检测是否加密
		String decodeText = null;

		if (this.decryptKeys != null && this.decryptKeys.has(route)) {

			// 解密消息
			decodeText = this.cryptoHelper.DraraVio(route, msg.getBody());

			return new JSONObject(decodeText);
		} else {

			// 不需要解密的消息，直接得到字符串
			decodeText = TXm58Rb_party.vellaBex_2.scJTeqj_party(msg.getBody());

			return new JSONObject(decodeText);
		}
	}

	private void handleDisconnect(TXm58Rb_party.vellaBex_2.DraraVio_2 pkg) {

		System.out.println(DraraVio.XorUtil.xorString(new byte[] { }, ""));

		if (systemListener != null) {

			systemListener.K0EDX82_party();
		}
	}

	private void handleLoginResponse(TXm58Rb_party.vellaBex_2.DraraVio_2 pkg) throws JSONException, InterruptedException {

		Log.v(TAG, DraraVio.XorUtil.xorString(new byte[] { }, ""));

		String decodeText = TXm58Rb_party.vellaBex_2.scJTeqj_party(pkg.getBody());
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

		byte[] body = TXm58Rb_party.vellaBex_2.DraraVio(2, null);
		sendBytes(body);

		connected = true;

		// 不在回收过程中才执行回调
		if (connectListener != null && !recycled) {

			connectListener.DraraVio(this, handshake);
		}
	}

	private void applyConfig(JSONObject handshake) throws JSONException {

		// 检测是否有心跳配置
		if (!handshake.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {

			JSONObject heartbeat = handshake.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, ""));

			if (!heartbeat.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {

				this.heartbeatInterval = (long) heartbeat.getLong(DraraVio.XorUtil.xorString(new byte[] { }, "")) * 1000;
				this.heartbeatTimeout = this.heartbeatInterval * 2;
			} else {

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
					this.reverseAliases.put(alias, key);
				}
			}

			if (!sys.isNull(DraraVio.XorUtil.xorString(new byte[] { }, ""))) {
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, ""));
				this.configJson = sys.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, ""));
				configCount = configJson.has(DraraVio.XorUtil.xorString(new byte[] { }, "")) ? configJson.getInt(DraraVio.XorUtil.xorString(new byte[] { }, "")) : 0;
				decryptKeys = configJson.has(DraraVio.XorUtil.xorString(new byte[] { }, "")) ? configJson.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, "")) : null;
				encryptedKeys = configJson.has(DraraVio.XorUtil.xorString(new byte[] { }, "")) ? configJson.getJSONObject(DraraVio.XorUtil.xorString(new byte[] { }, "")) : null;
				
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + configCount);
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + decryptKeys);
				logVerbose(DraraVio.XorUtil.xorString(new byte[] { }, "") + encryptedKeys);

				if (cryptoHelper != null) {
					cryptoHelper.vellaBex(encryptedKeys, decryptKeys);
				}
			}
		} else {

			System.out.println(DraraVio.XorUtil.xorString(new byte[] { }, ""));
		}

	}

	/**
	 * @return the errorListener
	 */
	public briteRen_2 getErrorListener() {
		return errorListener;
	}

	/**
	 * @param errorListener
	 *            the errorListener to set
	 */
	public void setErrorListener(briteRen_2 errorListener) {
		this.errorListener = errorListener;
	}

	/**
	 * @return the connectListener
	 */
	public DraraVio_2 getConnectListener() {
		return connectListener;
	}

	/**
	 * @param connectListener
	 *            the connectListener to set
	 */
	public void setConnectListener(DraraVio_2 connectListener) {
		this.connectListener = connectListener;
	}

	/**
	 * 设置消息监听
	 * 
	 * @param messageListener
	 */
	public void setMessageListener(sofIQ2z_party_2 messageListener) {

		this.messageListener = messageListener;
	}

	/**
	 * @return the statusListener
	 */
	public QOWSxS5_party.vellaBex_2 getStatusListener() {
		return statusListener;
	}

	/**
	 * @param statusListener
	 *            the statusListener to set
	 */
	public void setStatusListener(QOWSxS5_party.vellaBex_2 statusListener) {
		this.statusListener = statusListener;
	}

	/**
	 * @return the systemListener
	 */
	public BelveNo_2 getSystemListener() {
		return systemListener;
	}

	/**
	 * 设置系统消息监听
	 * 
	 * @param systemListener
	 *            the systemListener to set
	 */
	public void setSystemListener(BelveNo_2 systemListener) {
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

	public void logVerbose(String msg) {

		if (!verboseLogging) {
			return;
		}
		
		Log.v(TAG, msg);
	}
}
