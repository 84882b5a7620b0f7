/*
 * Holds, as string constants, the route names a client sends and the message names the server
 * sends back, so both sides share one spelling.
 */
package lanviRia;

/**
 * Every member is a public static final String, so it is a compile-time constant copied into the
 * classes that use it, and those classes must be rebuilt after a value changes.
 */
public class ProtocolConstants {
	// 客户端发送
	public static final String CONN_HANDLER_TEST = "conn.handler.test";
	/**
	 * Client routes use a dotted three-part form, beginning with conn or user and then handler.
	 */
	public static final String CONN_HANDLER_LOGIN = "conn.handler.login";
	//获取商品列表
	public static final String USER_HANDLER_GOODS_LIST = "user.handler.goodsList";
	//交换金币
	public static final String USER_HANDLER_EXCHANGE_ORDER = "user.handler.exchangeOrder";
	//交换币种
	public static final String USER_HANDLER_EXCHANGE_LIST = "user.handler.exchangeList";
	//支付－生成订单号
	public static final String USER_HANDLER_IAP_ORDER = "user.handler.iapOrder";
	//支付－回调
	public static final String USER_HANDLER_IAP_CALLBACK = "user.handler.iapCallback";
	//支付－异步回调应答
	public static final String USER_HANDLER_IAP_NOTIFY_ACK = "user.handler.iapNotifyAck";
	//月卡－生成订单号
	public static final String USER_HANDLER_SUBSCRIBE_ORDER = "user.handler.subscribeOrder";
	//月卡－回调
	public static final String USER_HANDLER_SUBSCRIBE_CALLBACK = "user.handler.subscribeCallback";

	//服务器发送
	//通知消息
	public static final String NOTIFY_PREFIX = "NOTIFY_";
	// 响应消息
	public static final String RESPONSE_PREFIX = "RESPONSE_";
	//用户信息通知
	public static final String UPDATE_USER_INFO_NOTIFY = "NOTIFY_UPDATE_USER_INFO";
	//交易操作通知
	public static final String UPDATE_USER_EXCHANGE_NOTIFY = "NOTIFY_UPDATE_USER_EXCHANGE";
	//支付通知
	public static final String UPDATE_USER_IAP_NOTIFY = "NOTIFY_UPDATE_USER_IAP";
	//月卡通知
	public static final String UPDATE_USER_SUBSCRIBE_NOTIFY = "NOTIFY_UPDATE_USER_SUBSCRIBE";

}
