/*
 * Builds one request for the server and renders it as JSON text holding id, service, data,
 * allowRetry and extraDatas. Each new request takes the next value of a process-wide counter. Data
 * comes from setParams with a map or from setRawParams with JSON text, and the later successful
 * call replaces the earlier one.
 */
package cn.uc.gamesdk.lib.api;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import cn.uc.gamesdk.lib.channel.LogLevel;
import cn.uc.gamesdk.lib.channel.RequestParams;
import cn.uc.gamesdk.lib.log.Logger;

/**
 * 发往sdkserver的请求，toString()为JSON格式的请求体
 */
public class SdkRequest {

	private static final String TAG = "SdkRequest";

	/**
	 * Shared by all requests and changed only under the SdkRequest class lock, so concurrent
	 * constructors get distinct ids 1, 2, 3 and so on.
	 */
	private static long lastId = 0;

	private long id;

	private String service;

	private boolean allowRetry;

	private String extraDatas;

	/**
	 * Declared as Object because it holds a JSONObject built from a map or any JSON value read
	 * from raw text, such as a JSONArray.
	 */
	private Object data = null;

	public SdkRequest(String service, String extraDatas) {
		this(service, true, extraDatas);
	}

	public SdkRequest(String service, boolean allowRetry, String extraDatas) {
		synchronized (SdkRequest.class) {
			this.id = ++lastId;
		}
		this.service = service;
		this.allowRetry = allowRetry;
		this.extraDatas = extraDatas;
	}

	public void setParams(RequestParams params) {
		this.data = params == null ? null : new JSONObject(params);
	}

	/**
	 * 已序列化为JSON的参数
	 */
	public void setRawParams(String params) {
		try {
			// nextValue reads one value of any JSON type, so "[1,2]" gives a JSONArray. On a parse
			// error, data keeps its previous value and the error is reported with code 2.
			this.data = params == null ? null : new JSONTokener(params).nextValue();
		} catch (JSONException e) {
			Logger.report(TAG, "setRawParams", "json", params, e, 2, LogLevel.DEFAULT);
		}
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", id);
			json.put("service", service);
			// Under org.json, put with a null value removes the key, so a null data or extraDatas
			// is left out of the text rather than written as null.
			json.put("data", data);
			json.put("allowRetry", allowRetry);
			json.put("extraDatas", extraDatas);
		} catch (JSONException e) {
			Logger.report(TAG, "toString", "json", "", e, 2, LogLevel.DEFAULT);
		}
		// Returned even after a failed put, in which case the later fields are missing.
		return json.toString();
	}
}
