/*
 * Type codes passed as the type argument of LibListener.callback.
 */
package cn.uc.gamesdk.lib.global;

public class LibCallBackType {

	public static final int STOP_NOTIFICATION_SHOW = 1;

	public static final int ENTER_SDKUI_LOGIN = 2;
}
