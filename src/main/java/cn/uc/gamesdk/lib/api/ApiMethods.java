package cn.uc.gamesdk.lib.api;

/**
 * Method names of the SDK server's API. Each value is sent as written, so it must match the
 * server's spelling, "upiont" included.
 */
public class ApiMethods {

	/**
	 * 银行卡支付
	 */
	public final static String CHARGE_CARD_PAY = "pay.charge.card.pay";
	
	/**
	 * 积分、红包、UC币支付
	 */
	public final static String CHARGE_UP_PAY = "pay.charge.up.pay";
	
	/**
	 * 订单查询
	 */
	public final static String ORDER_QUERY = "pay.order.query";
	
	/**
	 * UC币的积分,红包余额查询
	 */
	public final static String UPIONT_QUERY_BALANCE = "pay.upiont.up.queryBalance";
	
	/**
	 * 单机蓝色代码计费查询
	 */
	public final static String CHARGE_CMCC_QUERY_KUL = "pay.charge.cmcc.queryKUL";

	/**
	 * 单机蓝色代码计费发送短信
	 */
	public final static String CHARGE_CMCC_PAY = "pay.charge.cmcc.pay";
	
	/**
	 * WAP支付
	 */
	public final static String PAGE_WAP_CREATE = "pay.page.wap.create";

	/**
	 * 获取基础支付渠道
	 */
	public final static String CHARGE_CONFIG_PAYWAY = "pay.charge.config.payway";
	
	/**
	 * 获取所有支付渠道各种使用场景的,最小面值,推荐面值等metadata
	 */
	public final static String CHARGE_CONFIG_PAYWAY_USAGE = "pay.charge.config.paywayUsage";
	
	/**
	 * 获取RSA证书
	 */
	public final static String CHARGE_CONFIG_GET_RSA_CERT = "pay.charge.config.getRSACert";

	/**
	 * 消息提示列表
	 */
	public final static String MSG_TIPS_LIST = "msg.tips.list";
	
	/**
	 * 获取验证码
	 */
	public final static String AUTH_CAPTCHA_GET = "auth.captcha.getCaptcha";
	
	/**
	 * 发送短信验证码
	 */
	public final static String AUTH_CAPTCHA_SEND_SMS_CODE = "auth.captcha.sendSmsCode";
	
	/**
	 * 检查渠道号状态
	 */
	public final static String SYSTEM_CHANNEL_CHECK = "system.channel.check";
	
	/**
	 * 检查游戏商状态
	 */
	public final static String SYSTEM_GAME_CHECK = "system.game.check";
	
	/**
	 * 泡椒登录
	 */
	public final static String PAOJIAO_LOGIN = "account.paojiaoLogin";
	
	/**
	 * 泡椒注册
	 */
	public final static String PAOJIAO_REGISTER = "account.paojiaoRegister";
	
	/**
	 * 搜狗账号登录
	 */
	public final static String SOGOU_LOGIN = "account.sogouLogin";
	
	/**
	 * 搜狗账号注册
	 */
	public final static String SOGOU_REGISTER = "account.sogouRegister";
	
	/**
	 * 搜狗账号注册建议
	 */
	public final static String SOGOU_REGISTER_SUGGEST = "account.sogouRegisterSuggest";
	
	/**
	 * 搜狗使用反馈列表
	 */
	public final static String SOGOU_FEEDBACK_LIST = "account.sogouFeedbackList";
	
	/**
	 * 搜狗提交使用反馈
	 */
	public final static String SOGOU_FEEDBACK_SUBMIT = "account.sogouFeedbackSubmit";
	
	/**
	 * 申请DeveloperId
	 */
	public final static String SI_APPLY = "si.apply";
	
	/**
	 * 获取动态配置
	 */
	public final static String SYSTEM_CONFIG = "system.config";
	
	/**
	 * 根据KEY批量获取动态配置
	 */
	public final static String SYSTEM_CONFIG_BY_KEY = "system.configByKey";	

	/**
	 * 意见反馈
	 */
	public final static String SYSTEM_FEEDBACK = "system.feedback";
	
	/**
	 * 日志上报
	 */
	public final static String SYSTEM_SDK_LOG = "system.sdklog";
	
	/**
	 * 用户个人、游戏存档数据接口
	 */
	public final static String UCID_GAME_DATA = "ucid.game.gameData";

	/**
	 * 获取安全密钥
	 */
	public static final String SYSTEM_GET_SECURITY_KEY = "system.getSecurityKey";
	/**
	 * SDK强制更新
	 */
	public static final String UPDATE_PACKAGE_DOWN = "update.package.down";
	/**
	 * SDK强制更新检查是否匹配
	 */
	public static final String UPDATE_MATCH_CHECK ="update.match.check";
	
	/*
	 * UCID验证跳转
	 */
	public final static String UCID_BIND_VERIFY = "ucid.bind.verify";
	
	/**
	 * 获取好友列表
	 */
	public final static String UCID_SNS_GET_FRIENDS = "ucid.sns.getFriends";
	
	/**
	 * 修改用户密码
	 */
	public final static String UCID_USER_CHANGE_PASSWORD = "ucid.user.changePassword";
	
	
	/**
	 * 用户登录
	 */
	public final static String UCID_USER_LOGIN = "ucid.user.login";
	
	/**
	 * 根据sign刷新登录
	 */
	public final static String UCID_USER_REFRESH_LOGIN ="ucid.user.refreshLogin";
	
	/**
	 * 用户注册
	 */
	public final static String UCID_USER_REGISTER = "ucid.user.register";
	
	/**
	 * 获取用户vip级别
	 */
	public final static String UCID_VIP_INFO = "ucid.vip.info";
	
	/**
	 * 获取用户vip用户状态
	 */
	public final static String UCID_VIP_IS_VIP="ucid.vip.isVip";
	
	/**
	 * 获取账号历史
	 */
	public final static String UCID_USER_HISTORY = "ucid.user.ucidHistory";
	
	/**
	 * Alpha验证
	 */
	public final static String UCID_USER_VERIFY_ALPHA = "ucid.user.verifyAlpha";
	
	/**
	 * 短信验证码登录
	 */
	public final static String UCID_USER_SMS_CODE_LOGIN = "ucid.user.smsCodeLogin";
	
	/**
	 * uc免密登录
	 */
	public final static String UCID_USER_TICKET_LOGIN = "ucid.user.ticketLogin";
	
	/**
	 * qq登录
	 */
	public final static String UCID_USER_QQ_LOGIN = "ucid.user.qqLogin";
	
	/**
	 * 支付宝登录
	 */
	public final static String ALI_ALIPAY_LOGIN = "ali.alipayLogin";
	
	/**
	 * 淘宝登录
	 */
	public final static String ALI_TAOBAO_LOGIN = "ali.taobaoLogin" ;
	
	/**
	 * 初始化默认登录名和密码
	 */
	public final static String UCID_ACCOUNT_INIT_LOGIN = "ucid.account.initLoginNameAndPassword" ;
	
	/**
	 * 保持登录状态
	 */
	public final static String UCID_USER_KEEPALIVE = "ucid.user.keepalive" ;
}
