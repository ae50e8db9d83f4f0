/*
 * Receives the updateFreq carried in a parsed answer's state, as SdkResponseTest checks with 30.
 */
package cn.uc.gamesdk.lib.api;

public interface RetryCallback {

	void onUpdateFreq(int updateFreq);
}
