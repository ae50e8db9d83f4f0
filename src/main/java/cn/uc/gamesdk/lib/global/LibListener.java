/*
 * Receives SDK events; SdkResponseTest records the type values in call order.
 */
package cn.uc.gamesdk.lib.global;

/**
 * 由调用方实现，type为LibCallBackType中的值
 */
public interface LibListener {

	void callback(int code, int type);
}
