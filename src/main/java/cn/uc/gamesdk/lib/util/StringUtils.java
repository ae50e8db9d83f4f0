/*
 * Null-or-empty string checks used to gate requests and lookups.
 */
package cn.uc.gamesdk.lib.util;

public class StringUtils {

	/**
	 * null或空串
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
