/*
 * Level constant passed as the last argument of Logger.report.
 */
package cn.uc.gamesdk.lib.channel;

public class LogLevel {

	public static final int DEFAULT = 0;
}
