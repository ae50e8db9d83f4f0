/*
 * Drives HttpWorker's static and instance senders end to end under Robolectric against two local
 * servers. SdkServerStub decodes each request and echoes it back as a gzip answer. startServer
 * builds a plain HttpServer whose body, delay and recorded Host headers each test controls. That
 * server never gzips, so each of its answers fails to decode, which lets a test count how often
 * and to which host HttpWorker posts. setUp points GlobalVars at the stub, and tearDown stops both
 * servers, frees any held handler and clears serverUrl.
 */
package cn.uc.gamesdk.lib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.SdkServerStub;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import cn.uc.gamesdk.lib.channel.RequestParams;
import cn.uc.gamesdk.lib.global.GlobalVars;

@RunWith(RobolectricTestRunner.class)
public class HttpWorkerTest {

	private SdkServerStub stub;

	private RequestParams params;

	/** The test's own server: serves page to every request and records each Host. */
	private HttpServer server;

	/**
	 * Body the test's own server returns; volatile because the server thread reads it while the
	 * test thread sets it.
	 */
	private volatile String page;

	/**
	 * Host names without the port, in arrival order; synchronized because the server thread
	 * appends while the test thread reads.
	 */
	private final List<String> hosts = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Counted down when the first request reaches the test's own server, so a test can act while
	 * that request is still in flight.
	 */
	private final CountDownLatch requested = new CountDownLatch(1);

	/**
	 * Holds a slow handler until counted down; tearDown also counts it down so no handler stays
	 * blocked.
	 */
	private final CountDownLatch release = new CountDownLatch(1);

	/**
	 * When true, the handler waits on release before answering.
	 */
	private volatile boolean slow = false;

	@Before
	public void setUp() throws IOException {
		stub = new SdkServerStub();
		stub.start();
		GlobalVars.context = RuntimeEnvironment.getApplication();
		GlobalVars.globalHandler = new Handler(Looper.getMainLooper());
		GlobalVars.initSucceeded = true;
		GlobalVars.serverUrl = stub.getUrl();
		params = new RequestParams();
		params.put(ParamKeys.LOGIN_NAME, "player");
		params.put(ParamKeys.PASSWORD, "secret");
	}

	@After
	public void tearDown() {
		stub.stop();
		release.countDown();
		if (server != null) {
			server.stop(0);
		}
		GlobalVars.serverUrl = null;
	}

	/** Starts the test's own server and gives its URL under the given host name. */
	private String startServer(String host) throws IOException {
		// Port 0 picks a free loopback port. The host name goes only into the URL, so a test can
		// choose between a literal IP and a name that must be resolved.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// Drops the port, so "localhost:54321" is recorded as "localhost".
				hosts.add(exchange.getRequestHeaders().getFirst("Host").split(":")[0]);
				requested.countDown();
				try {
					if (slow) {
						release.await();
					}
				} catch (InterruptedException e) {
					// Restores the interrupt flag, then answers anyway.
					Thread.currentThread().interrupt();
				}
				byte[] body = page.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return "http://" + host + ":" + server.getAddress().getPort() + "/";
	}

	@Test
	public void sendsRequestByServiceName() throws Exception {
		// Uses serverUrl from setUp. The stub echoes the data, so the password sent comes back,
		// and the response id must match the request's counter id.
		SdkResponse res = HttpWorker.postRequest(ApiMethods.UCID_USER_LOGIN, params, null);
		assertEquals(SdkResponse.CODE_SUCCESS, res.getCode());
		assertEquals(stub.getLastRequest().getLong("id"), res.getId());
		assertEquals(ApiMethods.UCID_USER_LOGIN, stub.getLastRequest().getString("service"));
		assertEquals("secret", res.getDataObject().getString(ParamKeys.PASSWORD));
	}

	@Test
	public void sendsToGivenUrlWithRawParamsRetryFlagAndExtraData() throws Exception {
		// Cleared to show that the senders given an explicit URL do not need serverUrl.
		GlobalVars.serverUrl = null;
		SdkResponse res = HttpWorker.postRequestWithUrl(stub.getUrl(),
				ApiMethods.SYSTEM_CONFIG, params, "extra");
		assertEquals("player", res.getDataObject().getString(ParamKeys.LOGIN_NAME));
		assertEquals("extra", stub.getLastRequest().getString("extraDatas"));
		// Retry stays allowed unless a sender is given false, as the last call below checks.
		assertTrue(stub.getLastRequest().getBoolean("allowRetry"));

		// Raw JSON text is sent as it is, so "[1,2]" is echoed back as a two-element JSONArray.
		res = HttpWorker.postRequestForService(stub.getUrl(), ApiMethods.SYSTEM_CONFIG,
				"[1,2]", null);
		assertEquals(2, ((JSONArray) res.getData()).length());

		HttpWorker.postRequestWithRetryFlag(stub.getUrl(), ApiMethods.SYSTEM_CONFIG, params,
				false, null);
		assertFalse(stub.getLastRequest().getBoolean("allowRetry"));
	}

	@Test
	public void postsAsynchronously() throws Exception {
		final SdkResponse[] res = new SdkResponse[1];
		final Thread[] thread = new Thread[1];
		final CountDownLatch done = new CountDownLatch(1);
		HttpWorker.postAsync(ApiMethods.SYSTEM_CONFIG, params, new ResponseCallback() {
			public void onResponse(SdkResponse response) {
				res[0] = response;
				thread[0] = Thread.currentThread();
				done.countDown();
			}
		}, null);
		// The main thread waits at most 10 seconds; the callback must have run on a different
		// thread.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals(SdkResponse.CODE_SUCCESS, res[0].getCode());
		assertNotSame(Thread.currentThread(), thread[0]);
	}

	@Test
	public void oneWorkerSendsTwiceAndClosesQuietly() {
		// One instance can send twice in a row, and close() with nothing in flight must not throw.
		HttpWorker worker = new HttpWorker();
		assertTrue(worker.postRequestDirect(ApiMethods.SYSTEM_CONFIG, params, null).isSuccess());
		assertTrue(worker.postRequestDirect(ApiMethods.SYSTEM_CONFIG, params, null).isSuccess());
		worker.close();
	}

	@Test
	public void missingAddressOrServiceGivesNetworkError() {
		// ServiceUrls.getUrl gives "" both for an empty service and for an unset serverUrl, and
		// both cases are expected to end as CODE_NO_RESPONSE.
		assertEquals(SdkResponse.CODE_NO_RESPONSE,
				HttpWorker.postRequest("", params, null).getCode());
		GlobalVars.serverUrl = null;
		assertEquals(SdkResponse.CODE_NO_RESPONSE,
				HttpWorker.postRequest(ApiMethods.SYSTEM_CONFIG, params, null).getCode());
	}

	@Test
	public void undecodableBodyIsAskedAgainOnceButPortalPageIsNot() throws Exception {
		// A literal IP host means no resolved-IP post can be added, so only the repeat of an
		// undecodable body is counted. An HTML page is posted once, while other text is posted
		// twice.
		String url = startServer("127.0.0.1");
		page = "<html><body>WLAN login</body></html>";
		SdkResponse res = HttpWorker.postRequestWithUrl(url, ApiMethods.SYSTEM_CONFIG, params, null);
		assertEquals(SdkResponse.CODE_NO_RESPONSE, res.getCode());
		assertEquals(1, hosts.size());

		hosts.clear();
		page = "not an answer";
		HttpWorker.postRequestWithUrl(url, ApiMethods.SYSTEM_CONFIG, params, null);
		assertEquals(2, hosts.size());
	}

	@Test
	public void failureIsPostedOnceMoreToResolvedIp() throws Exception {
		// With the name localhost, two failed posts are expected, followed by a third to the
		// address the system resolves, which arrives in the Host header as that IP.
		String url = startServer("localhost");
		page = "not an answer";
		SdkResponse res = HttpWorker.postRequestWithUrl(url, ApiMethods.SYSTEM_CONFIG, params, null);
		assertEquals(SdkResponse.CODE_NO_RESPONSE, res.getCode());
		assertEquals(Arrays.asList("localhost", "localhost",
				InetAddress.getByName("localhost").getHostAddress()), hosts);
		int retryFailures = 0;
		// Counts SdkStat entries whose key is netRetryFail; two are expected, as many as the posts
		// after the first.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkStat")) {
			retryFailures += item.msg.startsWith("netRetryFail") ? 1 : 0;
		}
		assertEquals(2, retryFailures);
	}

	@Test
	public void closeDuringRequestEndsItAsUserDisconnect() throws Exception {
		// serverUrl points at the slow server, which holds the request until release, so close()
		// lands while the request is in progress.
		GlobalVars.serverUrl = startServer("127.0.0.1");
		page = "late";
		slow = true;
		final HttpWorker worker = new HttpWorker();
		final SdkResponse[] res = new SdkResponse[1];
		Thread thread = new Thread(new Runnable() {
			public void run() {
				res[0] = worker.postRequestDirect(ApiMethods.SYSTEM_CONFIG, params, null);
			}
		});
		thread.start();
		// Closes only once the request has reached the server, so the abort interrupts a live
		// exchange.
		assertTrue(requested.await(10, TimeUnit.SECONDS));
		worker.close();
		thread.join(10000);
		// HttpConnection reports an abort as response code -4, and the worker is expected to turn
		// this into CODE_USER_DISCONNECT rather than a network error.
		assertEquals(SdkResponse.CODE_USER_DISCONNECT, res[0].getCode());
	}
}
