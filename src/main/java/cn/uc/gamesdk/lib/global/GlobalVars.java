/*
 * Process-wide settings shared by the request and response code. Tests fill them in setUp, and
 * HttpWorkerTest resets serverUrl after each test.
 */
package cn.uc.gamesdk.lib.global;

import android.content.Context;
import android.os.Handler;

/**
 * 由调用方在第一次请求前设置
 */
public class GlobalVars {

	public static Context context = null;

	public static Handler globalHandler = null;

	public static LibListener libListener = null;

	public static boolean initSucceeded = false;

	/**
	 * sdkserver的地址
	 */
	public static String serverUrl = null;
}
