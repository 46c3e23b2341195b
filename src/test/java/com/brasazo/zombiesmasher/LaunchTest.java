package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brasazo.zombiesmasher.utils.Assets;
import com.doodlemobile.gamecenter.Platform;

import org.junit.Test;

public class LaunchTest extends DeviceTest {
	@Test
	public void startsFromTheActivityAndReachesTheMainMenu() {
		assertEquals("MainMenuScreen", device.screenName());
		assertTrue(Assets.mainmenubgmusic.isPlaying());
		assertTrue(Platform.received.contains(5));
		device.find("playup");
		device.find("achi");
	}
}
