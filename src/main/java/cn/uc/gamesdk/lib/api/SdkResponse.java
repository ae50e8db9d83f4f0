/*
 * Holds one SDK server reply. The String constructor parses JSON shaped as
 * {state:{code,msg,updateFreq},id,data}, where code 1 means success; a null body becomes a failure
 * coded -3, -4 or -5 from the network and init state. Parsing has side effects: code 11 notifies
 * GlobalVars.libListener and, for most services, posts a login-UI callback on the global handler,
 * and the static retryCallback receives updateFreq on a new thread. The boolean constructor and
 * the create factories skip parsing, callbacks and logging.
 */
package cn.uc.gamesdk.lib.api;

import cn.uc.gamesdk.lib.channel.LogLevel;
import cn.uc.gamesdk.lib.log.Logger;
import cn.uc.gamesdk.lib.global.GlobalVars;
import cn.uc.gamesdk.lib.global.LibCallBackType;
import cn.uc.gamesdk.lib.util.net.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkResponse {

	public static final int CODE_SUCCESS = 1;

	public static final int CODE_NEED_LOGIN = 11;

	public static final int CODE_MINUS_10 = -10;

	public static final int CODE_MINUS_9 = -9;

	public static final int CODE_MINUS_8 = -8;

	public static final int CODE_MINUS_7 = -7;

	public static final int CODE_MINUS_6 = -6;

	public static final int CODE_NETWORK_ERROR = -1;

	public static final int CODE_NO_NETWORK = -3;

	public static final int CODE_NOT_INITIALIZED = -4;

	public static final int CODE_NO_RESPONSE = -5;

	public static final int CODE_USER_DISCONNECT = -11;

	public static final int CODE_12 = 12;

	public static final int CODE_10 = 10;

	public static final int CODE_13 = 13;

	public static final int CODE_20 = 20;

	public static final int CODE_21 = 21;

	public static final int CODE_22 = 22;

	public static final int CODE_23 = 23;

	public static final int CODE_24 = 24;

	public static final int CODE_99 = 99;

	public static final int CODE_150 = 150;

	public static final int CODE_133 = 133;

	public static final int CODE_137 = 137;

	public static final int CODE_139 = 139;

	public static final int CODE_140 = 140;

	public static final int CODE_101 = 101;

	public static final int CODE_102 = 102;

	public static final int CODE_103 = 103;

	public static final int CODE_134 = 134;

	public static final int CODE_158 = 158;

	public static final int CODE_160 = 160;

	public static final int CODE_161 = 161;

	public static final int CODE_162 = 162;

	public static final int CODE_164 = 164;

	public static final int CODE_165 = 165;

	private static final String TAG = "SdkResponse";

	private String service;

	private int code;

	private long id;

	private String message;

	private boolean success;

	private Object data;

	private JSONObject state;

	private int updateFreq;

	private static RetryCallback retryCallback = null;

	/**
	 * A JSONException thrown after code is read, e.g. from a missing id, still lets the code-11
	 * callbacks and the updateFreq thread run; the code is then replaced by a failure code.
	 */
	public SdkResponse(String service, String response) {
		this.service = service;
		if (response == null) {
			this.message = "网络异常";
			this.code = resolveFailureCode();
			this.success = false;
			this.data = null;
		} else {
			try {
				JSONObject json = new JSONObject(response);
				state = json.getJSONObject("state");
				code = state.getInt("code");
				// 服务器响应的频率
				updateFreq = state.optInt("updateFreq");
				if (code == CODE_NEED_LOGIN) {
					// Fires for every service that gets code 11, before the exempt-service check
					// below.
					GlobalVars.libListener.callback(-2, LibCallBackType.STOP_NOTIFICATION_SHOW);
				}
				if (code == CODE_NEED_LOGIN) {// 刷新登陆
					// Services in this list get no login-UI callback; for the others the callback
					// is queued on GlobalVars.globalHandler and runs on that handler's thread.
					if (!"ucid.bind.verify".equals(service)
							&& !"ucid.user.refreshLogin".equals(service)
							&& !"ucid.vip.info".equals(service)
							&& !"ucid.sns.getFriends".equals(service)
							&& !"ucid.vip.isVip".equals(service)
							&& !"system.sdklog".equals(service)
							&& !"system.config".equals(service)
							&& !"si.apply".equals(service)
							&& !"ucid.game.gameData".equals(service)
							&& !"msg.tips.list".equals(service)) {

						GlobalVars.globalHandler.post(new Runnable() {

							@Override
							public void run() {

								GlobalVars.libListener.callback(-2,
										LibCallBackType.ENTER_SDKUI_LOGIN);
							}
						});

					}
				}

				// 异步回传服务器的updateFreq
				final RetryCallback callback = retryCallback;
				// Copied into a local so the thread uses the callback set at parse time even if
				// setRetryCallback changes it afterwards; updateFreq is 0 when state has none.
				if (callback != null) {
					new Thread(new Runnable() {
						public void run() {
							callback.onUpdateFreq(SdkResponse.this.updateFreq);
						}
					}).start();
				}
				if (code == CODE_SUCCESS) {
					success = true;
				} else {
					success = false;
				}

				// getString throws when msg is missing, which sends parsing to the catch block.
				message = state.getString("msg");
				id = json.getLong("id");
				// data keeps whatever JSON type the reply holds; getDataObject's cast throws
				// ClassCastException when it is not a JSONObject.
				data = json.get("data");

			} catch (JSONException e) {
				this.data = null;
				this.message = "Json数据解析失败";
				this.code = resolveFailureCode();
				this.success = false;
			}
		}

		// For a null body this logs -3, -4 or -5; for a parsed failure it logs the server's code.
		if (!success) {
			logFailCode(code);
		}
	}

	/**
	 * Leaves service null, id 0 and state null, so toJSONObject omits state.
	 */
	public SdkResponse(boolean success, int code, String message, JSONObject data) {
		this.success = success;
		this.code = code;
		this.message = message;
		this.data = data;
	}

	public static SdkResponse createFailure(int code, String message) {
		return new SdkResponse(false, code, message, null);
	}

	public static SdkResponse createNetworkError(String service) {
		return new SdkResponse(service, null);
	}

	public static SdkResponse createSuccess(JSONObject data, String msg) {
		return new SdkResponse(true, CODE_SUCCESS, msg, data);
	}

	public static void setRetryCallback(RetryCallback callback) {
		retryCallback = callback;
	}

	/**
	 * Sets success true for any code, so isSuccess can be true while getCode is not CODE_SUCCESS.
	 */
	public static SdkResponse createWithCode(int code, String msg) {
		return new SdkResponse(true, code, msg, null);
	}

	/**
	 * Gives the same result as createLocalFailure: code -1 with success false.
	 */
	public static SdkResponse createNetworkFailure(String message) {
		return new SdkResponse(false, CODE_NETWORK_ERROR, message, null);
	}

	public static RetryCallback getRetryCallback() {
		return retryCallback;
	}

	public static SdkResponse createLocalFailure(String message) {
		return new SdkResponse(false, CODE_NETWORK_ERROR, message, null);
	}

	/**
	 * Yields only -3 or -1, unlike resolveFailureCode.
	 */
	public static int getFailureCode() {
		return !NetworkUtils.isNetworkAvailable(GlobalVars.context) ? CODE_NO_NETWORK
				: CODE_NETWORK_ERROR;
	}

	/**
	 * True when service is a prefix of either literal, e.g. system or si.apply give true, while
	 * system.config.x gives false.
	 */
	private static boolean isExemptService(String service) {
		return "system.config".startsWith(service)
				|| "si.apply".startsWith(service);
	}

	/**
	 * The network check comes first. With the network up, service ucid.user.login gives -4 before
	 * init succeeds and -5 after; system.config gives -5 in both cases.
	 */
	private int resolveFailureCode() {
		return !NetworkUtils.isNetworkAvailable(GlobalVars.context) ? CODE_NO_NETWORK :
		// sdk没有初始化
				!isExemptService(service) && !GlobalVars.initSucceeded
						? CODE_NOT_INITIALIZED : CODE_NO_RESPONSE;
	}

	public void setUpdateFreq(int updateFreq) {
		this.updateFreq = updateFreq;
	}

	public void setData(JSONObject jData) {
		this.data = jData;
	}

	/**
	 * Compares the code only, e.g. code 11 gives true even though success is false, and -1 gives
	 * false.
	 */
	public boolean isOk() {
		return code >= CODE_SUCCESS;
	}

	/**
	 * Only -5 is logged at debug level; every other code is logged as an error.
	 */
	public void logFailCode(int code) {
		switch (code) {
		case CODE_NEED_LOGIN:
			Logger.error(TAG, "logFailCode", message);
			break;
		case CODE_NO_NETWORK:
			Logger.error(TAG, "logFailCode", "没有网络");
			break;
		case CODE_NOT_INITIALIZED:
			Logger.error(TAG, "logFailCode", "客户端没有初始化, 可能是服务器没有响应导致");
			break;
		case CODE_NO_RESPONSE:
			Logger.debug(TAG, "logFailCode", "没有响应");
			break;
		default:
			Logger.error(TAG, "logFailCode", "失败的SdkServer响应, 错误码=" + code);
			break;
		}
	}

	public int getUpdateFreq() {
		return updateFreq;
	}

	public OpenTestStatus getOpenTestStatus() {
		OpenTestStatus openTestStatus = new OpenTestStatus();
		JSONObject jObjectData = getDataObject();
		if (jObjectData == null
				|| !jObjectData.has(ParamKeys.OPEN_TEST_GAME)) {
			return openTestStatus;
		}
		JSONObject jObjectOpenTestGame = jObjectData
				.optJSONObject(ParamKeys.OPEN_TEST_GAME);
		if (jObjectOpenTestGame == null) {
			return openTestStatus;
		}
		Logger.debug(TAG, "getOpenTestStatus", "jObjectOpenTestGame");
		String status = jObjectOpenTestGame.optString(ParamKeys.STATUS);
		String content = jObjectOpenTestGame.optString(ParamKeys.MESSAGE);
		// equals is case-sensitive, so a value of a marks the test closed.
		if (status.trim().equals("A")) {
			openTestStatus.open = true;
		} else {
			openTestStatus.open = false;
		}
		openTestStatus.message = content;
		return openTestStatus;
	}

	public boolean isOpenTestGame() {
		return getOpenTestStatus().open;
	}

	public boolean isAlpha() {
		JSONObject jObjectData = getDataObject();
		int isAlpha = 0;
		if (jObjectData != null
				&& jObjectData.has(ParamKeys.IS_ALPHA)) {
			isAlpha = jObjectData.optInt(ParamKeys.IS_ALPHA, 0);
		}
		return isAlpha == 1;
	}

	public int getCode() {
		return code;
	}

	public long getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getData() {
		return data;
	}

	public JSONObject getDataObject() {
		return (JSONObject) data;
	}

	public String getService() {
		return service;
	}

	/**
	 * service and id are not included; org.json's put with a null value omits the key, so a null
	 * data leaves data out.
	 */
	public JSONObject toJSONObject() {
		JSONObject json = new JSONObject();
		try {
			json.put("success", success);
			json.put("data", data);
			json.put("msg", message);
			json.put("code", code);
			if (state != null) {
				json.put("state", state);
			}
		} catch (JSONException e) {
			Logger.report(TAG, "toJSONObject", "json", "", e, 2, LogLevel.DEFAULT);
		}
		return json;
	}

	public String toJsonString() {
		return toJSONObject().toString();
	}
}
