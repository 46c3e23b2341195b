package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brasazo.zombiesmasher.actor.FatZombieActor;
import com.brasazo.zombiesmasher.actor.MomActor;
import com.brasazo.zombiesmasher.actor.SurvivorActor;
import com.brasazo.zombiesmasher.actor.TeleportActor;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.actor.ZombieActor;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;

import java.util.Arrays;

import org.junit.Test;

public class SurvivalTest extends DeviceTest {
	private long hearts() {
		return device.show().stream().filter(line -> line.contains("hb1")).count();
	}

	@Test
	public void tapsSmashZombiesForScoreAndWavesGoOn() {
		settings().setAchieve(0, true);
		settings().setSmashBlueZombie(49);
		int brains = settings().getBrainNum();
		playMode(ZData.SURVIVAL_MODE);
		device.frames(30);
		assertEquals(3, hearts());
		int[] hits = { 0 };
		Assets.hitzombieSound = counted(Assets.hitzombieSound, hits);
		Assets.hitzombie2Sound = counted(Assets.hitzombie2Sound, hits);
		Assets.hitzombie3Sound = counted(Assets.hitzombie3Sound, hits);
		// the sounds' 300 ms gap is kept in real time, which runs faster here
		Assets.lastsoundtime = 0;
		ZActor zombie = next(ZombieActor.class);
		tap(zombie);
		assertTrue(zombie.isDead());
		assertEquals(10, ZData.gamescore);
		assertEquals(1, hits[0]);
		assertFalse(device.show().toString().contains("Image combo"));
		// the 50th blue zombie: its achievement, 3 brains and the popup
		assertEquals(50, ZData.smashBlueZombie);
		assertTrue(settings().getAchieve(4));
		assertEquals(brains + 3, settings().getBrainNum());
		device.find("Image achievement");

		tap(next(ZombieActor.class));
		assertEquals(21, ZData.gamescore);
		device.find("Image combo");
		device.find("Label \"2\"");
		// Level1 brings its zombies at x 100 to 350: a tap at x 50 misses and breaks the combo
		assertNull(actorStage().hit(50, 300, true));
		device.tap(50, 500);
		assertEquals(0, ZData.ComboCount);
		tap(next(ZombieActor.class));
		assertEquals(31, ZData.gamescore);

		// one that walks off breaks a heart
		for (int i = 0; ZData.lives == 3; i++) {
			assertTrue(i < 100);
			device.frames(10);
		}
		device.frames(30);
		assertEquals(2, hearts());

		int[] before = { ZData.smashBlueZombie, ZData.smashGreenZombie, ZData.smashPurpleZombie, ZData.smashDog };
		for (int games = 0; ZData.currentLevelIndex == 0; ) {
			if (device.screenName().equals("GameScreen")) smash();
			else {
				assertTrue(++games < 10);
				playAgain();
			}
		}
		assertTrue(ZData.passLevelNum >= 2);
		device.find("Label \"level " + (ZData.currentLevelIndex + 1) + "\"");
		for (int i = 0; i < 4; i++) before[i] += smashed[i];
		assertArrayEquals(before, new int[] { ZData.smashBlueZombie, ZData.smashGreenZombie, ZData.smashPurpleZombie, ZData.smashDog });
	}

	// Past game over: on to a new game in survival.
	private void playAgain() {
		device.frames(60);
		if (device.screenName().equals("RateScreen")) {
			rateLater("GameOverScreen");
			device.frames(60);
		}
		device.tap("Button retry");
		device.until("GameScreen", 5);
	}

	@Test
	public void specialActorsDoAsTheirHelpPagesSay() {
		playMode(ZData.SURVIVAL_MODE);
		boolean fat = false, mom = false, teleport = false;
		ZActor z, baby = null;
		for (int games = 0; !(fat && mom && teleport); ) {
			if (!device.screenName().equals("GameScreen")) {
				assertTrue(++games < 40);
				playAgain();
			} else if (!fat && (z = reachable(FatZombieActor.class)) != null) {
				// a tap does not kill the boss; held for a second it bursts
				tap(z);
				assertFalse(z.isDead());
				int score = ZData.gamescore;
				if (!reaches(z)) continue;
				hold(z, 1.1f);
				// the last life may go while it is held
				if (ZData.isGameOver()) continue;
				assertTrue(z.isDead());
				assertEquals(score + ZData.ComboCount - 1 + ZData.FAT_SCORE, ZData.gamescore);
				fat = true;
			} else if (!mom && (z = reachable(MomActor.class)) != null && z != baby) {
				// with a combo running, both hits pop up their own combo
				ZData.ComboCount = 1;
				int score = ZData.gamescore;
				float speed = z.getSpeedY();
				tap(z);
				// the mother dies and her baby runs on twice as fast
				assertFalse(z.isDead());
				assertEquals(score + ZData.ComboCount - 1 + ZData.MOM_SCORE, ZData.gamescore);
				assertEquals(2 * speed, z.getSpeedY(), 0);
				// the baby may run in under another zombie
				baby = z;
				if (!reaches(z)) continue;
				tap(z);
				assertTrue(z.isDead());
				device.frames(40);
				// the game stands still once it is over
				if (ZData.isGameOver()) continue;
				assertFalse(device.show().toString().contains("Image combo"));
				mom = true;
			} else if (!teleport && (z = reachable(TeleportActor.class)) != null && !z.getFirstChangeSpeedX()) {
				float x = z.getX();
				// it jumps sideways once on its way down
				do
					device.frame();
				while (!z.getFirstChangeSpeedX() && z.getY() > 0 && device.screenName().equals("GameScreen"));
				if (z.getFirstChangeSpeedX() && reaches(z)) {
					assertEquals(150, Math.abs(z.getX() - x), 0.01);
					int score = ZData.gamescore;
					tap(z);
					assertTrue(z.isDead());
					assertEquals(score + ZData.ComboCount - 1 + ZData.TELE_SCORE, ZData.gamescore);
					teleport = true;
				}
			} else
				smash();
		}
	}

	@Test
	public void walkersPassWhatIsBesideThemAndLuredOnesTurnAtTheSide() {
		playMode(ZData.SURVIVAL_MODE);
		while (actorStage().getSortChildren().size < 2)
			device.frame();
		ZActor low = (ZActor) actorStage().getSortChildren().get(0), high = (ZActor) actorStage().getSortChildren().get(1);
		// one further up and wholly to the right does not stop a step aside
		low.setPosition(50, 300);
		high.setPosition(300, 320);
		low.move(2, -1);
		assertEquals(52, low.getX(), 0.01);
		// meat far to the right: the zombie walks to the side, turns there and walks back
		ZData.meatPosY = 0;
		low.setPosition(400, 500);
		((ZombieActor) low).changeSpeedToward(1000, 100);
		device.frames(120);
		assertTrue(low.getX() < 350);
	}

	@Test
	public void survivorsAndGameOverWithScoreSavedThenRetryOrMenu() {
		playMode(ZData.SURVIVAL_MODE);
		// a survivor that walks off costs nothing
		ZActor passer = null;
		for (int games = 0; passer == null || passer.getStage() != null; ) {
			if (!device.screenName().equals("GameScreen")) {
				assertTrue(++games < 20);
				playAgain();
				passer = null;
			} else if (passer == null && (passer = reachable(SurvivorActor.class)) == null || passer.getY() >= 0) {
				smash();
			} else {
				int lives = ZData.lives;
				for (Actor a : actorStage().getSortChildren())
					if (!(a instanceof SurvivorActor) && a.getY() < -150) lives--;
				device.frame();
				if (passer.getStage() == null) assertEquals(lives, ZData.lives);
			}
		}

		// games end by tapping a survivor or out of lives; the rate prompt comes first once a day
		// for scores over 3500
		boolean rated = false, direct = false;
		for (int games = 0; !(rated && direct); games++) {
			assertTrue(games < 30);
			int target = direct ? 3500 : 0;
			smashUntil(() -> ZData.lives == 0 || ZData.gamescore > target && reachable(SurvivorActor.class) != null, 900);
			if (ZData.lives > 0) {
				tap(reachable(SurvivorActor.class));
				assertEquals(0, ZData.lives);
				device.frames(5);
				assertEquals(0, hearts());
			}
			int score = ZData.gamescore, brains = settings().getBrainNum();
			boolean rate = !rated && score > 3500;
			device.until(rate ? "RateScreen" : "GameOverScreen", 10);
			if (rate) rateLater("GameOverScreen");
			rated |= rate;
			direct |= !rate;
			device.frames(60);
			device.find("Label \"" + score + "\"");
			assertTrue(Arrays.stream(settings().getSurvivalHighScore()).anyMatch(high -> high == score));
			assertEquals(brains + score / 2000, settings().getBrainNum());
			if (rated && direct) break;
			device.tap("Button retry");
			device.until("GameScreen", 5);
			assertEquals(ZData.SURVIVAL_MODE, ZData.gameMode);
			assertEquals(3, ZData.lives);
			assertEquals(0, ZData.gamescore);
		}
		device.tap("Button menu");
		device.until("ChooseModeScreen", 5);
	}
}
