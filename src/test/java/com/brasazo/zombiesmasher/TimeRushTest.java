/*
 * Plays one time rush game to its end, then a retry, and checks the timer, the countdown sound,
 * the top score achievement and what time up saves. timeUp reads the score and brains before the
 * end screens. It then checks that the score is among the time high scores and that brains grew by
 * score / 2000; for example, 4100 points add 2.
 */
package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.actor.ZombieActor;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;

import java.util.Arrays;

import org.junit.Test;

public class TimeRushTest extends DeviceTest {
	private void timeUp(boolean rate) {
		int score = ZData.gamescore, brains = settings().getBrainNum();
		device.until(rate ? "RateScreen" : "GameOverScreen", 10);
		if (rate) rateLater("GameOverScreen");
		device.frames(60);
		device.find("Label \"" + score + "\"");
		assertTrue(Arrays.stream(settings().getTimeHighScore()).anyMatch(high -> high == score));
		assertEquals(brains + score / 2000, settings().getBrainNum());
	}

	@Test
	public void timerRunsDownWithoutLivesThenTimeUpEndsTheGame() {
		playMode(ZData.TIME_MODE);
		device.frames(60);
		// 60 frames take one second off the 90-second timer, and no hearts show in this mode.
		assertEquals(89, ZData.remaintime, 0.1);
		assertFalse(device.show().toString().contains("hb1"));
		int[] beeps = { 0 };
		Assets.countdownSound = counted(Assets.countdownSound, beeps);

		// taps score as in survival
		ZActor zombie = next(ZombieActor.class);
		tap(zombie);
		assertTrue(zombie.isDead());
		assertEquals(10, ZData.gamescore);
		tap(next(ZombieActor.class));
		assertEquals(21, ZData.gamescore);
		// 9000 points earn the last score achievement
		settings().setAchieve(18, true);
		ZData.gamescore = 9000;
		tap(next(ZombieActor.class));
		assertTrue(settings().getAchieve(19));

		smashUntil(() -> ZData.remaintime < 7, 200);
		assertTrue(ZData.passLevelNum > 0);
		// Only the last seconds beep: none while more than 7 seconds are left, and five in the
		// next 6 seconds.
		assertEquals(0, beeps[0]);
		device.frames(6 * 60);
		assertEquals(5, beeps[0]);
		assertTrue(ZData.gamescore > 3000);
		timeUp(true);

		// a new game in time rush; zombies that walk off cost nothing
		device.tap("Button retry");
		device.until("GameScreen", 5);
		assertEquals(ZData.TIME_MODE, ZData.gameMode);
		assertEquals(90, ZData.remaintime, 0.1);
		// Eighty seconds of frames without taps let zombies walk off until lives reach 0, yet the
		// game goes on until the timer ends it.
		device.frames(80 * 60);
		assertEquals(0, ZData.lives);
		assertEquals("GameScreen", device.screenName());
		device.frames(10 * 60);
		timeUp(false);
		device.tap("Button menu");
		device.until("ChooseModeScreen", 5);
	}
}
