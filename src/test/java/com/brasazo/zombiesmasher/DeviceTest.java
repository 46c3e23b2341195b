package com.brasazo.zombiesmasher;

import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.GameSettings;
import com.doodlemobile.gamecenter.Platform;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tests that run the game from its activity on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTest {
	protected Device device;

	@Before
	public void startAtMainMenu() {
		Platform.received.clear();
		device = Device.toMainMenu();
	}

	protected GameSettings settings() {
		return GameSettings.getInstance();
	}

	/** Clears the first story levels, which opens survival and time rush. */
	protected void clearStoryLevels(int count) {
		for (int i = 0; i < count; i++) settings().setLevelScore(i, 100);
	}

	/** From the main menu through the mode chooser (and level list) and the shop into a game. */
	protected void playMode(int mode) {
		if (mode != ZData.STORY_MODE) clearStoryLevels(10);
		device.frames(60);
		device.tap("playup");
		device.until("ChooseModeScreen", 5);
		device.frames(60);
		if (mode == ZData.STORY_MODE) {
			device.tap("storymode");
			device.until("ChooseLevelScreen", 5);
			device.frames(60);
			device.tap("Image cubestar at");
		} else {
			device.tap(mode == ZData.SURVIVAL_MODE ? "survivalmode" : "timemode");
		}
		device.until("ShopScreen", 5);
		device.frames(60);
		device.tap("Button play");
		device.until("GameScreen", 5);
	}
}
