package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.http.entity.InputStreamEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import cn.uc.gamesdk.lib.util.codec.Codec;

/**
 * Stand-in for the SDK's server, not the real one: an HTTP server on a free port of this
 * machine's loopback. It decodes each request with Codec and answers, encoded with Codec,
 * {"id": the request's id, "state": {"code": 1, "msg": ...}, "data": the request's data}.
 */
public class SdkServerStub implements HttpHandler {

	private HttpServer server;

	private JSONObject lastRequest;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String getUrl() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public synchronized JSONObject getLastRequest() {
		return lastRequest;
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			JSONObject request = new JSONObject(Codec.decode(EntityUtils.toByteArray(
					new InputStreamEntity(exchange.getRequestBody()))));
			synchronized (this) {
				lastRequest = request;
			}
			JSONObject state = new JSONObject();
			state.put("code", 1);
			state.put("msg", "handled " + request.optString("service"));
			JSONObject answer = new JSONObject();
			answer.put("id", request.getLong("id"));
			answer.put("state", state);
			answer.put("data", request.has("data") ? request.get("data") : JSONObject.NULL);
			byte[] body = Codec.encode(answer.toString());
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
		}
	}
}
