/*
 * Receives the result of an asynchronous request; HttpWorkerTest expects it to run on a thread
 * other than the caller's.
 */
package cn.uc.gamesdk.lib.api;

public interface ResponseCallback {

	void onResponse(SdkResponse response);
}
