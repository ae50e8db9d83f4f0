/*
 * Checks that a known channel constant maps to its name and that CHANNEL_302 gets an empty string
 * rather than null.
 */
package cn.uc.gamesdk.lib.channel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChannelNamesTest {

	@Test
	public void namesKnownChannelsAndGivesEmptyForOthers() {
		assertEquals("qq", ChannelNames.getChannelName(ChannelNames.CHANNEL_QQ));
		assertEquals("", ChannelNames.getChannelName(ChannelNames.CHANNEL_302));
	}
}
