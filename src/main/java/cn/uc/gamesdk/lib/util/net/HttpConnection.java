package cn.uc.gamesdk.lib.util.net;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import cn.uc.gamesdk.lib.global.GlobalVars;

/**
 * 用HttpClient发送POST请求；响应码为HTTP状态码，没有网络时为-1，被close()中断时为-4
 */
public class HttpConnection {

	private CloseableHttpClient client = null;

	private HttpPost request = null;

	private int responseCode = 0;

	public byte[] post(String url, byte[] body) throws IOException {
		if (!NetworkUtils.isNetworkAvailable(GlobalVars.context)) {
			responseCode = -1;
			return null;
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new ByteArrayEntity(body));
		CloseableHttpClient httpClient;
		synchronized (this) {
			if (client == null) {
				client = HttpClients.createDefault();
			}
			httpClient = client;
			request = post;
		}
		try {
			HttpResponse response = httpClient.execute(post);
			responseCode = response.getStatusLine().getStatusCode();
			return EntityUtils.toByteArray(response.getEntity());
		} catch (IOException e) {
			if (post.isAborted()) {
				responseCode = -4;
				return null;
			}
			throw e;
		} finally {
			synchronized (this) {
				request = null;
			}
		}
	}

	public int getResponseCode() {
		return responseCode;
	}

	/**
	 * 中断进行中的请求并释放client
	 */
	public synchronized void close() {
		if (request != null) {
			request.abort();
		}
		if (client != null) {
			try {
				client.close();
			} catch (IOException e) {
				// 关闭失败时不再使用该client
			}
			client = null;
		}
	}
}
