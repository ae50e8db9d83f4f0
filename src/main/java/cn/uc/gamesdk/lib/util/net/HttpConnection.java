/*
 * Sends one byte body by HTTP POST and returns the response body, keeping the status in
 * responseCode for getResponseCode to read after the call. Each post builds and closes its own
 * client with a single-connection manager. The HttpPost in flight is held in request under the
 * object's lock, so that close(), called from another thread, can abort it.
 */
package cn.uc.gamesdk.lib.util.net;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

import cn.uc.gamesdk.lib.global.GlobalVars;

/**
 * 用HttpClient发送POST请求；响应码为HTTP状态码，没有网络时为-1，被close()中断时为-4
 */
public class HttpConnection {

	private HttpPost request = null;

	private int responseCode = 0;

	public byte[] post(String url, byte[] body) throws IOException {
		// Requires GlobalVars.context to be set. When offline, nothing is sent and the body is
		// null.
		if (!NetworkUtils.isNetworkAvailable(GlobalVars.context)) {
			responseCode = -1;
			return null;
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new ByteArrayEntity(body));
		// 只注册http：Android自带的org.apache.http.conn.ssl类与HttpClient的SSL部分不兼容
		CloseableHttpClient client = HttpClients.custom().setConnectionManager(
				new BasicHttpClientConnectionManager(RegistryBuilder
						.<ConnectionSocketFactory> create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory())
						.build())).build();
		// Published before execute so that a concurrent close() finds it; the lock pairs with the
		// synchronized close().
		synchronized (this) {
			request = post;
		}
		try {
			HttpResponse response = client.execute(post);
			responseCode = response.getStatusLine().getStatusCode();
			return EntityUtils.toByteArray(response.getEntity());
		} catch (IOException e) {
			// Only an IOException after abort() becomes -4 with a null body; any other I/O failure
			// is passed to the caller.
			if (!post.isAborted()) {
				throw e;
			}
			responseCode = -4;
			return null;
		} finally {
			// Cleared before the client is closed, so a late close() finds nothing to abort.
			synchronized (this) {
				request = null;
			}
			client.close();
		}
	}

	public int getResponseCode() {
		return responseCode;
	}

	/**
	 * 中断进行中的请求，其client随之释放
	 */
	public synchronized void close() {
		if (request != null) {
			request.abort();
		}
	}
}
