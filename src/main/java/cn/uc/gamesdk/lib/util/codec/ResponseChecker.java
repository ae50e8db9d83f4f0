/*
 * Quick check that a body starts with the two gzip header bytes; an HTML page fails at its first
 * byte, '<'.
 */
package cn.uc.gamesdk.lib.util.codec;

public class ResponseChecker {

	/**
	 * 只有Codec能解码的数据（以gzip的魔数开头）才有效
	 */
	public static boolean isValid(byte[] data) {
		return data != null && data.length >= 2 && data[0] == (byte) 0x1f
				&& data[1] == (byte) 0x8b;
	}
}
