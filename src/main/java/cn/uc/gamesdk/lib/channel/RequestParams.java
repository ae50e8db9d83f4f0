/*
 * String-keyed map that SdkRequest.setParams turns into the JSON data field.
 */
package cn.uc.gamesdk.lib.channel;

import java.util.HashMap;

/**
 * 请求参数，键为ParamKeys中的名称
 */
public class RequestParams extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
