/*
 * Maps integer channel ids to short names. getChannelName returns an empty string for ids missing
 * from the table, including 302, 303 and 500, which have constants.
 */
package cn.uc.gamesdk.lib.channel;

import java.util.HashMap;

public class ChannelNames {

	public static final int CHANNEL_UC = 0;
	public static final int CHANNEL_GAME = 1;
	public static final int CHANNEL_JIUYOU = 2;
	public static final int CHANNEL_TICKET = 3;
	public static final int CHANNEL_QQ = 301;
	public static final int CHANNEL_302 = 302;
	public static final int CHANNEL_303 = 303;
	public static final int CHANNEL_500 = 500;
	public static final int CHANNEL_PAOJIAO = 501;
	public static final int CHANNEL_SOUGOU = 502;

	/**
	 * Filled once by an initializer block; the map is private and is only read afterwards.
	 */
	private static final HashMap<Integer, String> CHANNEL_NAMES = new HashMap<Integer, String>() {
		{
			put(CHANNEL_PAOJIAO, "paojiao");
			put(CHANNEL_SOUGOU, "sougou");
			put(CHANNEL_UC, "uc");
			put(CHANNEL_GAME, "game");
			put(CHANNEL_JIUYOU, "jiuyou");
			put(CHANNEL_TICKET, "ticket");
			put(CHANNEL_QQ, "qq");
		}
	};

	public static final String getChannelName(int channel) {
		return CHANNEL_NAMES.containsKey(channel) ? CHANNEL_NAMES.get(channel)
				: "";
	}
}
