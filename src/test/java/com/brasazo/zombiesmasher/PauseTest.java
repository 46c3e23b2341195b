package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.Screen;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.screen.GameScreen;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;
import com.doodlemobile.gamecenter.Platform;

import org.junit.Test;

public class PauseTest extends DeviceTest {
	/**
	 * The first of the sorted children, which PauseTest treats as the lowest zombie;
	 * getSortChildren must not be empty here.
	 */
	private float lowestZombie() {
		return ((GameScreen) device.screen()).getActorStage().getSortChildren().get(0).getY();
	}

	private void assertPaused() {
		assertTrue(ZData.isGamePause());
		assertFalse(Assets.gamebgmusic.isPlaying());
		// The last platform message sent on pausing must be 5.
		assertEquals(5, (int) Platform.received.get(Platform.received.size() - 1));
		float y = lowestZombie();
		device.frames(30);
		// After 30 frames the position must not have changed at all.
		assertEquals(y, lowestZombie(), 0);
	}

	@Test
	public void pauseOverlayResumesRestartsAndLeaves() {
		playMode(ZData.SURVIVAL_MODE);
		device.frames(120);
		// Smashing one zombie first leaves a score for the restart below to record.
		device.tap("ZombieActor");
		device.frames(60);
		device.tap("Button pause");
		assertPaused();
		device.tap("Button resume");
		assertFalse(ZData.isGamePause());
		assertTrue(Assets.gamebgmusic.isPlaying());
		float y = lowestZombie();
		device.frames(30);
		// A smaller y is lower on the stage, so a running game moves the zombie down.
		assertTrue(lowestZombie() < y);

		device.back();
		assertPaused();
		device.tap("Button soundicon");
		device.tap("Button musicicon");
		assertFalse(GameSettings.soundEnabled || GameSettings.musicEnabled);
		assertEquals(2, device.show().stream().filter(line -> line.startsWith("Image turnoff")).count());
		device.tap("Button soundicon");
		device.tap("Button musicicon");
		assertTrue(GameSettings.soundEnabled && GameSettings.musicEnabled);

		Screen game = device.screen();
		device.tap("Button restart");
		assertNotSame(game, device.screen());
		assertEquals("GameScreen", device.screenName());
		assertEquals(ZData.SURVIVAL_MODE, ZData.gameMode);
		assertEquals(0, ZData.gamescore);
		// Restarting records the abandoned game's score, 10 after the one smashed zombie, in the
		// survival table.
		assertEquals(10, settings().getSurvivalHighScore()[0]);
		device.frames(30);
		device.tap("Button pause");
		device.tap("Button menu");
		assertEquals("ChooseModeScreen", device.screenName());
		assertTrue(Assets.mainmenubgmusic.isPlaying());
	}

	@Test
	public void losingFocusPausesTheGameAndComingBackShowsIt() {
		playMode(ZData.SURVIVAL_MODE);
		device.frames(60);
		device.glThreadDuring(() -> device.controller.pause());
		device.activity.onWindowFocusChanged(false);
		assertTrue(ZData.isGamePause());
		assertFalse(Assets.gamebgmusic.isPlaying());
		device.controller.resume();
		device.activity.onWindowFocusChanged(true);
		device.frames(2);
		// the splash that onResume shows again is hidden once the game resumes
		assertEquals(View.GONE, device.activity.loading_view.getVisibility());
		// Coming back keeps the game paused, with its music still off, until the player resumes.
		assertTrue(ZData.isGamePause());
		assertFalse(Assets.gamebgmusic.isPlaying());

		device.tap("Button menu");
		device.activity.onWindowFocusChanged(false);
		// On the menu, focus loss stops the menu music and regaining focus starts it again.
		assertFalse(Assets.mainmenubgmusic.isPlaying());
		device.activity.onWindowFocusChanged(true);
		assertTrue(Assets.mainmenubgmusic.isPlaying());
	}
}
