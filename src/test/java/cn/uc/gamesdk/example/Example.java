/*
 * Runs the library the way a game would. It starts the local SdkServerStub, fills GlobalVars, then
 * sends a login request synchronously and a config request through postAsync, printing each answer
 * as JSON. Every GlobalVars field must be set before the first request, since the send and
 * response code reads them.
 */
package cn.uc.gamesdk.example;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SdkServerStub;
import android.os.Handler;
import android.os.Looper;
import cn.uc.gamesdk.lib.api.ApiMethods;
import cn.uc.gamesdk.lib.api.HttpWorker;
import cn.uc.gamesdk.lib.api.ParamKeys;
import cn.uc.gamesdk.lib.api.ResponseCallback;
import cn.uc.gamesdk.lib.api.SdkResponse;
import cn.uc.gamesdk.lib.channel.RequestParams;
import cn.uc.gamesdk.lib.global.GlobalVars;
import cn.uc.gamesdk.lib.global.LibListener;

/**
 * A game's use of the library, under Robolectric, against the stand-in server in stubs/:
 * mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		SdkServerStub stub = new SdkServerStub();
		stub.start();

		// the game's part: hand the SDK its context, handler, listener and server
		GlobalVars.context = RuntimeEnvironment.getApplication();
		GlobalVars.globalHandler = new Handler(Looper.getMainLooper());
		GlobalVars.libListener = new LibListener() {
			public void callback(int code, int type) {
				System.out.println("callback code=" + code + ",type=" + type);
			}
		};
		GlobalVars.initSucceeded = true;
		// HttpWorkerTest expects CODE_NO_RESPONSE while serverUrl is unset, so this must come
		// before any request.
		GlobalVars.serverUrl = stub.getUrl();

		RequestParams params = new RequestParams();
		params.put(ParamKeys.LOGIN_NAME, "player1");
		params.put(ParamKeys.GAME_ID, 1001);
		// Returns on the calling thread once the stub has answered. The stub echoes the request
		// data, so the printed JSON shows the params again.
		SdkResponse response = HttpWorker.postRequest(ApiMethods.UCID_USER_LOGIN, params, null);
		System.out.println("postRequest: " + response.toJsonString());

		final CountDownLatch done = new CountDownLatch(1);
		// Returns at once; onResponse runs later on another thread.
		HttpWorker.postAsync(ApiMethods.SYSTEM_CONFIG, params, new ResponseCallback() {
			public void onResponse(SdkResponse asyncResponse) {
				System.out.println("postAsync: " + asyncResponse.toJsonString());
				done.countDown();
			}
		}, null);
		// Keeps the stub up until the callback fires. After 30 seconds the test goes on to stop,
		// because the await result is not checked.
		done.await(30, TimeUnit.SECONDS);
		stub.stop();
	}
}
