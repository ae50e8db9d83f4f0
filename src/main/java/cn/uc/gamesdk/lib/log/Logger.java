/*
 * Thin wrappers over android.util.Log that put a method name, step or category into a single
 * message per call. Nothing is buffered or sent anywhere else.
 */
package cn.uc.gamesdk.lib.log;

import android.util.Log;

public class Logger {

	public static void trace(String tag, String method, String step, String msg) {
		Log.v(tag, method + " [" + step + "] " + msg);
	}

	public static void debug(String tag, String method, String msg) {
		Log.d(tag, method + " " + msg);
	}

	public static void error(String tag, String method, String msg) {
		Log.e(tag, method + " " + msg);
	}

	/**
	 * 上报错误，code为错误码，level为LogLevel中的级别
	 */
	public static void report(String tag, String method, String category,
			String msg, Throwable e, int code, int level) {
		Log.e(tag, method + " category=" + category + ",code=" + code
				+ ",level=" + level + " " + msg, e);
	}

	/**
	 * 统计
	 */
	public static void stat(String key, String type, String value) {
		// HttpWorkerTest reads these entries back by the SdkStat tag and matches the key at the
		// start of the message, so the key must stay first.
		Log.i("SdkStat", key + "," + type + "," + value);
	}
}
