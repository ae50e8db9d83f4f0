/*
 * Sends SDK service requests as encoded HTTP POSTs and turns the replies into SdkResponse objects.
 * Each static entry point builds an SdkRequest, serializes it and hands the string to a fresh
 * worker's syncPostInternal. That method finds the URL by service name when none is given and
 * calls parsePost. On code -4 or -5 it tries once more through syncPostToTenrai, with the host
 * swapped for a resolved IP. parsePost encodes the body with Codec, posts it over the worker's
 * HttpConnection, decodes valid replies and may repost once when a body can't be decoded. Callers
 * never get null back. postAsync runs the same path on its own thread.
 */
package cn.uc.gamesdk.lib.api;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

import cn.uc.gamesdk.core.dns.DomainUtils;
import cn.uc.gamesdk.lib.channel.LogLevel;
import cn.uc.gamesdk.lib.channel.RequestParams;
import cn.uc.gamesdk.lib.log.Logger;
import cn.uc.gamesdk.lib.util.StringUtils;
import cn.uc.gamesdk.lib.util.net.HttpConnection;
import cn.uc.gamesdk.lib.util.codec.Codec;
import cn.uc.gamesdk.lib.util.codec.ResponseChecker;

public class HttpWorker {

	private static final String TAG = "SdkHttpWorker";

	/**
	 * Kept for the worker's life, so it can make several requests; close() ends the one in
	 * progress.
	 */
	private HttpConnection connection = null;

	public HttpWorker() {
		// Each worker owns one connection, so all requests made through one worker share it, one
		// at a time, under the synchronized post methods.
		connection = new HttpConnection();
	}

	/**
	 * Each static entry point builds a fresh worker.
	 */
	public static SdkResponse postRequest(String service, RequestParams params,
			String extraDatas) {

		// A null url makes syncPostInternal look the address up through ServiceUrls by service
		// name.
		SdkRequest req = new SdkRequest(service, extraDatas);
		req.setParams(params);
		return new HttpWorker().syncPostInternal(null, req.toString(), service);
	}

	/**
	 * 使用已序列化的参数字符串发送请求
	 */
	public static SdkResponse postRequestForService(String url, String service,
			String params, String extraDatas) {
		SdkRequest req = new SdkRequest(service, extraDatas);
		req.setRawParams(params);
		return new HttpWorker().syncPostInternal(url, req.toString(), service);
	}

	public static SdkResponse postRequestWithUrl(String url, String service,
			RequestParams params, String extraDatas) {
		SdkRequest req = new SdkRequest(service, extraDatas);
		req.setParams(params);
		return new HttpWorker().syncPostInternal(url, req.toString(), service);
	}

	public static SdkResponse postRequestWithRetryFlag(String url,
			String service, RequestParams params, boolean allowRetry,
			String extraDatas) {
		// Only this entry point passes allowRetry into SdkRequest; the retries in this class never
		// read it.
		SdkRequest req = new SdkRequest(service, allowRetry, extraDatas);
		req.setParams(params);
		return new HttpWorker().syncPostInternal(url, req.toString(), service);
	}

	/**
	 * 发送请求；url为空时按service获取，返回-4或-5时改用IP重发一次
	 */
	private synchronized SdkResponse syncPostInternal(String url,
			String content, String service) {
		Logger.trace(TAG, "syncPostInternal", "enter", "");

		SdkResponse result = null;
		if (StringUtils.isEmpty(url)) {// url为空时按service获取
			url = ServiceUrls.getUrl(service);
		}
		String prefix = " url=" + url + ",service=" + service;
		String err = prefix + ",errorMsg=";
		// Checked again after the lookup: with no address, nothing is sent and the network-error
		// result skips the IP retry, even when its code is -4 or -5.
		if (StringUtils.isEmpty(url)) {
			Logger.report(TAG, "syncPostInternal", "INNER", "error:" + err
					+ ",请求sdkserver的url为空!!! ", null, 2, LogLevel.DEFAULT);
			Logger.trace(TAG, "syncPostInternal", "cost",
					"Service:" + service + "," + "请求sdkserver的url为空!");
			result = SdkResponse.createNetworkError(service);
		} else {
			// 第一次request，第一次失败会做第二次request
			result = parsePost(url, content, service, true);

			// parsePost never returns null. Codes -5 and -4 are what createNetworkError gives when
			// the device reports a network, so the IP retry only happens for failures while
			// online; -3 and -11 are returned unchanged.
			if (result != null) {
				switch (result.getCode()) {
				case SdkResponse.CODE_NO_RESPONSE: // 服务器没有响应
				case SdkResponse.CODE_NOT_INITIALIZED:
					// retry=false makes the IP attempt count as the retry: it won't repost on a
					// decode failure, and it logs netRetrySucc or netRetryFail.
					result = syncPostToTenrai(url, content, service, false);
					break;
				}
			}

			// Reached only when syncPostToTenrai sent nothing.
			if (result == null) {
				result = SdkResponse.createNetworkError(service);
			}
			Logger.trace(TAG, "syncPostInternal", "cost", "Service:" + service);
		}
		return result;
	}

	/**
	 * 将url中的域名替换为解析出的IP后重新请求
	 */
	private synchronized SdkResponse syncPostToTenrai(String url,
			String content, String service, boolean retry) {
		Logger.debug(TAG, "syncPostToTenrai", "repost request via Tenrai");

		SdkResponse result = null;
		// Returns null without sending when the URL already holds an IP or the domain resolves to
		// nothing.
		if (!DomainUtils.isIpUrl(url)) {
			String srcDomain = DomainUtils.getDomain(url);
			String destDomain = DomainUtils.resolveIp(srcDomain);
			if (StringUtils.isNotEmpty(destDomain)) {
				Logger.debug(TAG,
						"syncPostInternal",
						String.format("srcDomain=%s, destIP=%s", srcDomain,
								destDomain));

				// String.replace swaps every occurrence of the domain text, including any copy in
				// the path or query.
				url = url.replace(srcDomain, destDomain);
				result = parsePost(url, content, service, retry);
			}
		}

		return result;
	}

	public static void postAsync(final String service,
			final RequestParams params, final ResponseCallback callback,
			final String extraDatas) {

		// Each call starts its own thread, and the callback runs on that thread, not the caller's.
		new Thread(new Runnable() {

			@Override
			public void run() {
				SdkResponse sdkRes = postRequestWithUrl(null, service, params,
						extraDatas);
				callback.onResponse(sdkRes);
			}
		}).start();
	}

	/**
	 * 发送请求并解析响应；isFirstRequest为true时，解码失败会再请求一次
	 */
	private SdkResponse parsePost(String url, String content, String service,
			boolean isFirstRequest) {

		String prefix = " url=" + url + ",service=" + service;
		String err = prefix + ",errorMsg=";
		// The non-greedy pattern stops at the first closing quote, e.g. {"password":"abc","x":1}
		// logs as {"password":"*","x":1}.
		Logger.debug(
				TAG,
				"parsePost",
				"request:"
						+ prefix
						+ ",content="
						+ (content.contains("\"password\":\"") ? content
								.replaceAll("\"password\":\".*?\"",
										"\"password\":\"*\"") : content));

		byte[] response;
		// The body is encoded before sending; a reply is decoded only after ResponseChecker
		// accepts it.
		byte[] out = Codec.encode(content);

		SdkResponse result = null;

		try {
			response = connection.post(url, out);

			// The response code is read every time but only consulted when the body fails the
			// check.
			int responseCode = connection.getResponseCode();

			if (ResponseChecker.isValid(response)) {
				String sret = Codec.decode(response);
				Logger.debug(
						TAG,
						"parsePost",
						"response:"
								+ prefix
								+ ",content="
								+ (sret.contains("\"password\":\"") ? sret
										.replaceAll("\"password\":\".*?\"",
												"\"password\":\"*\"") : sret));
				// The SdkResponse constructor parses the JSON and may fire the login and
				// updateFreq callbacks.
				result = new SdkResponse(service, sret);
			} else if (responseCode == -4) {
				// 用户主动断开HTTP连接
				Logger.debug(TAG, "parsePost", "用户主动断开HTTP连接");
				// createFailure gives code -11 without resolveFailureCode, so syncPostInternal
				// does not IP-retry a request ended by close().
				result = SdkResponse.createFailure(
						SdkResponse.CODE_USER_DISCONNECT, "");
			} else {

				err = prefix + "," + "responseCode=" + responseCode
						+ ",errorMsg=";
				if (responseCode == -1) {// 客户端出现没有网络等异常
					Logger.debug(
							TAG,
							"parsePost",
							err
									+ "client not network"
									+ ",content="
									+ (response == null ? null : new String(
											response)));
				} else {
					// Lower-casing makes the marker checks case-insensitive, so "Authentication is
					// required" in a page matches.
					String str_response = new String(response);
					str_response = str_response.toLowerCase();
					String failureMsg = "";
					if (str_response != null) {
						// Markup bodies that mention wlan or the authentication phrase are only
						// logged and end as network errors; other undecodable bodies are reposted
						// once.
						if (str_response.indexOf("<html") != -1
								|| str_response.indexOf("<?xml") != -1) {
							if (str_response.indexOf("wlan") != -1) {
								Logger.debug(
										TAG,
										"parsePost",
										err
												+ "response m9decode failed"
												+ "，category = wlan"
												+ "， content="
												+ (response == null ? null
														: new String(response)));
							} else if (str_response
									.indexOf("authentication is required") != -1) {
								Logger.debug(
										TAG,
										"parsePost",
										err
												+ "response m9decode failed"
												+ "，category = Authentication is required"
												+ "， content="
												+ (response == null ? null
														: new String(response)));
							} else {
								// The nested call's result, stats included, becomes this call's
								// result. Reporting instead of reposting on the second failure
								// caps this at two posts.
								if (isFirstRequest) {
									failureMsg = err
											+ "response m9decode failed"
											+ ",content="
											+ (response == null ? null
													: new String(response));
									Logger.debug(TAG, "parsePost", failureMsg);
									result = parsePost(url, content, service,
											false);// 进行第二次请求
								} else {
									failureMsg = err
											+ "response m9decode failed"
											+ ",content="
											+ (response == null ? null
													: new String(response));
									Logger.report(TAG, "parsePost", "network",
											failureMsg, null, 61, LogLevel.DEFAULT);
								}
							}

						} else {
							// Non-markup bodies containing auth anywhere in the text are not
							// reposted.
							if (str_response.indexOf("auth") != -1) {
								Logger.debug(
										TAG,
										"parsePost",
										err
												+ "response m9decode failed"
												+ "，category = auth"
												+ "， content="
												+ (response == null ? null
														: new String(response)));
							} else {
								if (isFirstRequest) {
									failureMsg = err + "response m9decode failed"
											+ ",content="
											+ new String(response);
									Logger.debug(TAG, "parsePost", failureMsg);
									result = parsePost(url, content, service,
											false);
								} else {
									failureMsg = err + "response m9decode failed"
											+ ",content="
											+ new String(response);
									Logger.report(TAG, "parsePost", "network",
											failureMsg, null, 61, LogLevel.DEFAULT);
								}
							}
						}

					}
				}
			}
		} catch (ConnectTimeoutException e) {
			// Every exception leaves result null, so the fallback below yields a network-error
			// code that syncPostInternal may IP-retry.
			Logger.error(TAG, "parsePost", err + e.getMessage());
		} catch (ClientProtocolException e) {
			Logger.error(TAG, "parsePost", err + e.getMessage());
		} catch (IOException e) {
			Logger.error(TAG, "parsePost", err + e.getMessage());
		} catch (IllegalStateException e) {
			// Only these two catches pass the exception object to Logger.report; the I/O ones just
			// log the message.
			Logger.report(TAG, "parsePost", "network", err + e.getMessage(), e, 2,
					LogLevel.DEFAULT);
		} catch (Exception e) {
			Logger.report(TAG, "parsePost", "network", err + e.getMessage(), e, 2,
					LogLevel.DEFAULT);
		}

		if (result == null) {
			result = SdkResponse.createNetworkError(service);
		}

		// Stats are logged only by a second attempt, whether it is a decode repost or the IP
		// repost.
		if (!isFirstRequest) {
			if (result.isSuccess()) {
				Logger.stat("netRetrySucc", "S", "");
			} else {
				Logger.stat("netRetryFail", "S", "");
			}
		}

		return result;
	}

	/**
	 * destroy the connection
	 */
	public void close() {
		// close() is not synchronized, so another thread can call it while a post holds the
		// worker's lock.
		connection.close();
	}

	/**
	 * Uses this worker's connection; close() during the call ends it with CODE_USER_DISCONNECT.
	 */
	public SdkResponse postRequestDirect(String service, RequestParams params,
			String extraDatas) {
		SdkRequest req = new SdkRequest(service, extraDatas);
		req.setParams(params);
		// Unlike the static methods, this reuses this worker, so calls on one worker run one after
		// another.
		return syncPostInternal(null, req.toString(), service);
	}
}
