/*
 * Turns request and response text into gzip-compressed UTF-8 bytes and back again, entirely in
 * memory, rethrowing checked I/O errors as IllegalStateException. SdkServerStub uses the same
 * pair, so both ends of a test exchange agree on this format.
 */
package cn.uc.gamesdk.lib.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * SDK与sdkserver之间请求和响应的编码：UTF-8文本的gzip
 */
public class Codec {

	private static final String CHARSET = "UTF-8";

	public static byte[] encode(String text) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(text.getBytes(CHARSET));
			// close() writes the gzip trailer, so the bytes must be read only after it; reading
			// earlier would give a truncated stream.
			gzip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 数据不是gzip格式时抛出IllegalStateException
	 */
	public static String decode(byte[] data) {
		try {
			GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// read returns -1 only at the end of the gzip stream. A corrupt or truncated stream
			// raises an IOException instead, which is wrapped below.
			while ((n = gzip.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), CHARSET);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
