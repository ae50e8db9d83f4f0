/*
 * Checks how SdkResponse parses a server answer and what it triggers: listener callbacks for a
 * need-login code, delivery of updateFreq to the static RetryCallback, and failure codes that
 * depend on network state and on GlobalVars.initSucceeded. It also covers the factory methods and
 * the openTestGame and isAlpha flags read from the data. setUp installs a listener that records
 * callback types, and tearDown clears the static retry callback so it cannot leak into other
 * tests.
 */
package cn.uc.gamesdk.lib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.lib.global.GlobalVars;
import cn.uc.gamesdk.lib.global.LibCallBackType;
import cn.uc.gamesdk.lib.global.LibListener;

@RunWith(RobolectricTestRunner.class)
public class SdkResponseTest {

	/**
	 * Types passed to the listener in call order; duplicates are kept, so an extra callback would
	 * show up in the comparison.
	 */
	private final List<Integer> callbacks = new ArrayList<Integer>();

	@Before
	public void setUp() {
		GlobalVars.context = RuntimeEnvironment.getApplication();
		GlobalVars.globalHandler = new Handler(Looper.getMainLooper());
		GlobalVars.initSucceeded = true;
		GlobalVars.libListener = new LibListener() {
			public void callback(int code, int type) {
				callbacks.add(type);
			}
		};
	}

	@After
	public void tearDown() {
		SdkResponse.setRetryCallback(null);
	}

	/**
	 * For example, answer(1, "{}") gives
	 * {"id":7,"state":{"code":1,"msg":"m","updateFreq":30},"data":{}}.
	 */
	private static String answer(int code, String data) {
		return "{\"id\":7,\"state\":{\"code\":" + code
				+ ",\"msg\":\"m\",\"updateFreq\":30},\"data\":" + data + "}";
	}

	/**
	 * Removes Robolectric's active network, so NetworkUtils.isNetworkAvailable returns false for
	 * the rest of the test.
	 */
	private void disconnect() {
		ConnectivityManager manager = (ConnectivityManager) GlobalVars.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void parsesTheServersAnswer() {
		// Code 1 counts as success, and each state field maps to its getter.
		SdkResponse res = new SdkResponse(ApiMethods.UCID_USER_LOGIN,
				answer(1, "{\"a\":2}"));
		assertTrue(res.isSuccess());
		assertEquals(1, res.getCode());
		assertEquals("m", res.getMessage());
		assertEquals(7, res.getId());
		assertEquals(30, res.getUpdateFreq());
		assertEquals(2, res.getDataObject().optInt("a"));
	}

	@Test
	public void needLoginStopsNotificationAndEntersLoginUnlessExempt() {
		// For a login answer, code 11 is expected to give STOP_NOTIFICATION_SHOW followed by
		// ENTER_SDKUI_LOGIN. Idling the main looper runs callbacks queued on it before the check.
		new SdkResponse(ApiMethods.UCID_USER_LOGIN, answer(11, "{}"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(LibCallBackType.STOP_NOTIFICATION_SHOW,
				LibCallBackType.ENTER_SDKUI_LOGIN), callbacks);

		callbacks.clear();
		// For SYSTEM_CONFIG, the same code only stops the notification, and the answer is not a
		// success but is still isOk.
		SdkResponse res = new SdkResponse(ApiMethods.SYSTEM_CONFIG, answer(11, "{}"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(LibCallBackType.STOP_NOTIFICATION_SHOW), callbacks);
		assertFalse(res.isSuccess());
		assertTrue(res.isOk());
	}

	@Test
	public void handsUpdateFreqToRetryCallback() throws Exception {
		final int[] freq = new int[1];
		final CountDownLatch done = new CountDownLatch(1);
		SdkResponse.setRetryCallback(new RetryCallback() {
			public void onUpdateFreq(int updateFreq) {
				freq[0] = updateFreq;
				done.countDown();
			}
		});
		// The callback may run on another thread, so the test waits on a latch instead of checking
		// at once.
		new SdkResponse(ApiMethods.SYSTEM_CONFIG, answer(1, "{}"));
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(30, freq[0]);
	}

	@Test
	public void failureCodesFollowNetworkAndInit() {
		// On a connected device with init done, a network error is CODE_NO_RESPONSE.
		assertEquals(SdkResponse.CODE_NO_RESPONSE,
				SdkResponse.createNetworkError(ApiMethods.UCID_USER_LOGIN).getCode());
		// 缺少id时解析失败
		SdkResponse broken = new SdkResponse(ApiMethods.UCID_USER_LOGIN,
				"{\"state\":{\"code\":1,\"msg\":\"m\"},\"data\":{}}");
		// A failed parse falls back to CODE_NO_RESPONSE with null data instead of throwing.
		assertEquals(SdkResponse.CODE_NO_RESPONSE, broken.getCode());
		assertFalse(broken.isSuccess());
		assertNull(broken.getData());

		// With init not done, a login error becomes CODE_NOT_INITIALIZED while SI_APPLY keeps
		// CODE_NO_RESPONSE, so the outcome depends on the service.
		GlobalVars.initSucceeded = false;
		assertEquals(SdkResponse.CODE_NOT_INITIALIZED,
				SdkResponse.createNetworkError(ApiMethods.UCID_USER_LOGIN).getCode());
		assertEquals(SdkResponse.CODE_NO_RESPONSE,
				SdkResponse.createNetworkError(ApiMethods.SI_APPLY).getCode());

		disconnect();
		// Once offline, CODE_NO_NETWORK takes precedence, and getFailureCode is expected to return
		// that same code.
		assertEquals(SdkResponse.CODE_NO_NETWORK,
				SdkResponse.createNetworkError(ApiMethods.SI_APPLY).getCode());
		assertEquals(SdkResponse.CODE_NO_NETWORK, SdkResponse.getFailureCode());
	}

	@Test
	public void buildsAndSerialisesResponses() throws Exception {
		JSONObject data = new JSONObject("{\"a\":2}");
		// toJSONObject carries success, code, msg and data.
		JSONObject json = SdkResponse.createSuccess(data, "ok").toJSONObject();
		assertTrue(json.getBoolean("success"));
		assertEquals(SdkResponse.CODE_SUCCESS, json.getInt("code"));
		assertEquals("ok", json.getString("msg"));
		assertEquals(2, json.getJSONObject("data").getInt("a"));

		SdkResponse failure = SdkResponse.createFailure(SdkResponse.CODE_MINUS_6, "f");
		// Reparsing normalises spacing but keeps key order. The expected text shows that a failure
		// has success, msg and code, and no data key.
		assertEquals(new JSONObject(failure.toJsonString()).toString(),
				"{\"success\":false,\"msg\":\"f\",\"code\":-6}");
		assertFalse(failure.isOk());

		SdkResponse withCode = SdkResponse.createWithCode(SdkResponse.CODE_99, "c");
		assertTrue(withCode.isSuccess());
		assertTrue(withCode.isOk());
		// Network and local failures share CODE_NETWORK_ERROR, and getFailureCode then follows the
		// latest one.
		assertEquals(SdkResponse.CODE_NETWORK_ERROR,
				SdkResponse.createNetworkFailure("n").getCode());
		assertEquals(SdkResponse.CODE_NETWORK_ERROR,
				SdkResponse.createLocalFailure("l").getCode());
		assertEquals(SdkResponse.CODE_NETWORK_ERROR, SdkResponse.getFailureCode());
	}

	@Test
	public void readsOpenTestAndAlphaFlags() throws Exception {
		// A status of " A ", padded with spaces, is expected to mean open, while "B" is not.
		// isAlpha is true for 1 and false when the key is absent.
		SdkResponse res = new SdkResponse(ApiMethods.SYSTEM_CONFIG, answer(1,
				"{\"openTestGame\":{\"status\":\" A \",\"message\":\"open\"},\"isAlpha\":1}"));
		assertTrue(res.isOpenTestGame());
		assertEquals("open", res.getOpenTestStatus().message);
		assertTrue(res.isAlpha());

		res = new SdkResponse(ApiMethods.SYSTEM_CONFIG,
				answer(1, "{\"openTestGame\":{\"status\":\"B\"}}"));
		assertFalse(res.isOpenTestGame());
		assertFalse(res.isAlpha());
		// A failure without data still gives a non-null status whose open flag is false.
		assertFalse(SdkResponse.createFailure(-6, "").getOpenTestStatus().open);
	}
}
