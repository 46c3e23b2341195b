package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

		// The new Device clears the settings singleton, so this ad-free flag is read back from the
		// preferences as a restarted process would.
		settings().setAdFree(true);
		Platform.received.clear();
		device = new Device();
		long start = System.currentTimeMillis();
		assertEquals(View.GONE, device.activity.loading_view.getVisibility());
		assertEquals("LoadScreen", device.screenName());
		device.until("MainMenuScreen", 20);
		// The load screen holds for more than 4.5 seconds of wall clock even with nothing real to
		// load.
		assertTrue(System.currentTimeMillis() - start > 4500);
		assertFalse(Platform.received.contains(5));
	}
}
