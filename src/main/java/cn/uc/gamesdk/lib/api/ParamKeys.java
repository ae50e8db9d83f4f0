/*
 * Collects key names as string constants. In the code here, SdkResponse reads IS_ALPHA,
 * OPEN_TEST_GAME, STATUS and MESSAGE from a reply's data object; the meaning of the others rests
 * on where they are used. Several constants share one value and so address the same key. org.json
 * matches keys case-sensitively, so values that differ only in case are distinct keys.
 */
package cn.uc.gamesdk.lib.api;

/**
 * Holds only static final Strings, so each value is a compile-time constant inlined into the
 * classes that use it; changing one means rebuilding those classes.
 */
public class ParamKeys {

	public static final String TIMEOUT = "timeout";

	/**
	 * isAlpha reads this with optInt defaulting to 0 and treats only 1 as true, so a value of 2 or
	 * a missing key both give false.
	 */
	public static final String IS_ALPHA = "isAlpha";
	// 好友集合
	public static final String FRIENDS = "friends";
	// 总数(个)
	public static final String TOTAL_COUNT = "totalCount";
	// uid数组
	public static final String UIDS = "uids";

	/**
	 * getOpenTestStatus fetches this with optJSONObject; a missing key or a non-object value
	 * returns a default OpenTestStatus.
	 */
	public static final String OPEN_TEST_GAME = "openTestGame";

	/**
	 * Read inside the openTestGame object; only a trimmed value equal to A marks the test open,
	 * e.g. " A " gives open, "a" gives closed.
	 */
	public static final String STATUS = "status";

	/**
	 * Copied as-is into OpenTestStatus.message; optString supplies an empty string when the key is
	 * absent.
	 */
	public static final String MESSAGE = "message";

	public static final String IS_CHECK_CAPTCHA = "isCheckCaptcha";

	public static final String TICKET = "ticket";

	public static final String OPEN_ID = "openId";

	public static final String QQ_NICK_NAME = "qqNickName";

	public static final String NEED_POP = "needPop";
	// 手机号
	public static final String MOBILE = "mobile";
	// 密码安全级别
	public static final String PASSWORD_SECURE_LEVEL = "passwordSecureLevel";

	public static final String LOGIN_NAME = "loginName";

	public static final String GAME_ID = "gameId";

	/**
	 * Same value as STATUS, so lookups with either constant hit the same key.
	 */
	public static final String STATUS_2 = "status";

	public static final String CMB_INFO = "cmbInfo";

	public static final String GRADE = "grade";

	public static final String VALID_FROM = "validFrom";

	public static final String VALID_TO = "validTo";

	public static final String PRIVS = "privs";

	public static final String ENJOY = "enjoy";

	public static final String P_ID = "pId";

	public static final String PROJECT_NBR = "projectNbr";

	public static final String STATE = "state";

	/**
	 * Same value as MSG below, and the same text as the msg field SdkResponse reads from the state
	 * object.
	 */
	public static final String MSG_TEXT = "msg";

	public static final String GET_TIPS_INFO_TIME = "getTipsInfoTime";

	/**
	 * The value is spelled firstTipsDispalyTime; lookups match that exact spelling, not the
	 * constant's name.
	 */
	public static final String FIRST_TIPS_DISPLAY_TIME = "firstTipsDispalyTime";
	// Tips展示间隔时间
	public static final String TIPS_SHOW_BLANK_PERIOD = "tipsShowBlankPeriod";

	public static final String GET_MSG_INTERVAL = "getMsgInterval";

	public static final String MSG_TIPS = "msgTips";

	public static final String SWITCH = "switch";

	public static final String DISABLE_DEVICE_VERIFY = "disableDeviceVerify";
	// 是否禁用退出确认弹框
	public static final String DISABLE_EXIT_DIALOG = "disableExitDialog";

	public static final String DISABLE_RES_UPDATE = "disableResUpdate";
	// 是否开启用户行为的日志
	public static final String OPEN_BEHAVIORS_LOGS = "openBehaviorsLogs";

	public static final String DISABLE_SMS_CODE = "disableSmsCode";
	// 是否禁用通知
	public static final String DISABLE_NOTICE = "disableNotice";
	// 是否禁用应用更新
	public static final String DISABLE_APP_UPDATE = "disableAppUpdate";

	public static final String DISABLE_HIDDEN_BUTTON = "disableHiddenButton";

	public static final String LOGIN_UI_SWITCH_BY_UC = "loginUISwitchByUC";

	public static final String RESET_UI = "resetUI";

	public static final String RANDOM_PASSWD_UPDATE = "randomPasswdUpdate";

	public static final String DISABLE = "disable";

	public static final String REMIND = "remind";

	public static final String FORCE = "force";

	public static final String SECURITY_KEY = "securityKey";

	public static final String SEND_USER_ALIVE_INTERVAL = "sendUserAliveInterval";

	public static final String FLOAT_HIDDEN = "floatHidden";

	public static final String LOGIN_TIPS_SHOW_TIME = "loginTipsShowTime";

	public static final String AUTH = "auth";

	public static final String NODES = "nodes";

	public static final String NBR = "nbr";

	public static final String VER = "ver";

	public static final String ENTRY = "entry";

	public static final String FILE = "file";

	public static final String DOWN_KEY = "downKey";

	public static final String FILES = "files";

	public static final String ACTION = "action";

	/**
	 * Differs from LOGIN_URL_2 (loginURL) only in case, so org.json treats them as two separate
	 * keys.
	 */
	public static final String LOGIN_URL = "loginUrl";

	public static final String UA = "ua";

	public static final String RESULT = "result";

	public static final String PAY_KEY = "payKey";

	public static final String DOWN_URL = "downUrl";

	public static final String REFER_URL = "referUrl";

	public static final String DELAY_DOWN = "delayDown";

	public static final String DELAY_LOGIN = "delayLogin";

	public static final String ORDER_ID = "orderId";

	public static final String PAY_KEY_EXPIRE = "payKeyExpire";

	public static final String CERT_DATA = "certData";

	public static final String PAY_URL = "payUrl";

	public static final String CONTENT = "content";

	public static final String LOG_TYPE = "logType";

	public static final String CONTENT_TYPE = "contentType";

	public static final String CLIENT_CONFIG = "clientConfig";

	public static final String API_LIMIT_PERIOD = "apiLimitPeriod";

	public static final String API_LIMIT_COUNT = "apiLimitCount";

	/**
	 * Same text as the code field SdkResponse reads from the state object with getInt.
	 */
	public static final String CODE = "code";

	public static final String FLOAT_CONFIG = "floatConfig";

	/**
	 * SWITCH, SWITCH_2 and SWITCH_3 all hold switch and name one key; only the object they are
	 * looked up in tells them apart.
	 */
	public static final String SWITCH_2 = "switch";
	// 是否禁用隐藏状态反转功能
	public static final String DISABLE_HIDDEN_REVERSE = "disableHiddenReverse";
	// 是否禁用隐藏状态移动功能
	public static final String DISABLE_HIDDEN_MOVE = "disableHiddenMove";

	public static final String DISABLE_FLOAT_MENU_ANIMATION = "disableFloatMenuAnimation";

	public static final String DISABLE_MOVE_TO_SIDE_ANIMATION = "disableMoveToSideAnimation";
	// 悬浮球菜单项目
	public static final String SHOW_MENU_ITEMS = "showMenuItems";
	// 隐藏是否靠边
	public static final String MIN_TO_SIDE = "minToSide";
	// 自动靠边延迟时间
	public static final String TIME_TO_SIDE = "timeToSide";
	// 悬浮球透明延迟时间
	public static final String TIME_TO_TRANSPARENT = "timeToTransparent";

	public static final String SHOW_MENU_ITEMS_CONFIG = "showMenuItemsConfig";

	public static final String ROTATE_UPWARD_HOLD = "rotateUpwardHold";
	// 向上旋转角度
	public static final String ROTATE_UPWARD_Z = "rotateUpwardZ";
	// 向下旋转角度
	public static final String ROTATE_DOWNWARD_Z = "rotateDownwardZ";

	public static final String QQ_LOGIN_CONFIG = "qqLoginConfig";

	public static final String IS_ALLOWED_LOGIN = "isAllowedLogin";

	public static final String APPEAL_ROLE_URL = "appealRoleUrl";
	// 用户名校验提示
	public static final String LOGIN_NAME_VERIFY_TIPS = "loginNameVerifyTips";
	// 密码校验提示
	public static final String PASSWORD_VERIFY_TIPS = "passwordVerifyTips";
	// 是否隐藏初始用户名
	public static final String IS_HIDE_INIT_LOGIN_NAME = "isHideInitLoginName";

	public static final String TOKEN = "token";

	public static final String ADVERTISEMENT_CONFIG = "advertisementConfig";

	public static final String NINEGAME = "ninegame";

	/**
	 * Same value as DATA; SdkResponse reads data from the top-level reply with its own literal.
	 */
	public static final String DATA_2 = "data";

	public static final String THIRD_PARTY_UID = "thirdPartyUid";

	public static final String ALIPAY_USER_ID = "alipayUserId";

	public static final String EXIT_DIALOG_CONFIG = "exitDialogConfig";

	public static final String BBS_GUIDE = "bbsguide";

	public static final String CODE_CENTER_GUIDE = "codecenterguide";

	public static final String TYPE = "type";

	public static final String PARAMS = "params";

	/**
	 * Same value as ID; SdkResponse reads id from the top-level reply as a long.
	 */
	public static final String ID_KEY = "id";

	public static final String ICON = "icon";

	public static final String URL_APPEND_PARAMS = "urlAppendParams";

	/**
	 * Same value as SID below.
	 */
	public static final String SID_2 = "sid";

	/**
	 * Lower-case gameid, a key distinct from GAME_ID's gameId under case-sensitive lookups.
	 */
	public static final String GAME_ID_2 = "gameid";

	public static final String CHANNEL_ID = "channelid";

	public static final String SERVER_ID = "serverid";

	public static final String CP_ID = "cpid";

	public static final String UID = "uid";
	
	public static final String GID = "gid";

	public static final String THIRD_PARTY_CONFIG = "thirdPartyConfig";

	public static final String APP_ID = "appId";

	public static final String CALLBACK_URL = "callbackURL";

	/**
	 * Same value as SCOPE below.
	 */
	public static final String SCOPE_2 = "scope";

	public static final String INTERCEPT_REGEX = "interceptRegex";

	public static final String SRC = "src";

	/**
	 * Upper-case URL, so this is a key distinct from LOGIN_URL's loginUrl.
	 */
	public static final String LOGIN_URL_2 = "loginURL";

	public static final String INTERCEPT_KEY = "interceptKey";
	// 是否禁用URL地址正则开关校验
	public static final String DISABLE_URL_REGEX_SWITCH = "disableURLRegexSwitch";

	public static final String SWITCH_3 = "switch";

	public static final String SEND_SMS_AFTER_REGISTER = "sendSmsAfterRegister";

	public static final String MSG = "msg";

	public static final String ID = "id";

	public static final String DATA = "data";

	/**
	 * Same text as the updateFreq field SdkResponse reads from state with optInt, which yields 0
	 * when it is missing.
	 */
	public static final String UPDATE_FREQ = "updateFreq";

	public static final String SI = "si";

	public static final String HOST = "host";

	/**
	 * The value uses an underscore, unlike the camel-case values around it; lookups must match it
	 * exactly.
	 */
	public static final String HOST_DEBUG = "host_debug";

	public static final String SCOPE = "scope";

	public static final String URL = "url";

	public static final String SIZE = "size";

	public static final String LEVEL = "level";

	public static final String UPLOAD = "upload";

	public static final String TRUST_DOMAIN = "trustDomain";

	public static final String LOG = "log";

	public static final String APP_CACHE = "appCache";

	public static final String TRUST_DOWNLOAD_DOMAIN = "trustDownloadDomain";

	public static final String TENRAI = "tenrai";

	public static final String SID = "sid";

	public static final String UCID = "ucid";

	public static final String GAME_NAME = "gameName";

	/**
	 * HttpWorker masks values under this key in logged bodies by matching its own literal pattern,
	 * not this constant.
	 */
	public static final String PASSWORD = "password";

	public static final String NICK_NAME = "nickName";

	public static final String EMAIL = "email";

	public static final String MOBI = "mobi";
}
