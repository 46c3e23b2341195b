/*
 * Plays story mode through the level list, the shop and the game screen, and reads progress from
 * the saved settings and the ZData statics. The private helpers chain the usual steps. toLevelList
 * opens the list, and play enters a level through its shop. relive takes the life button on the
 * fail screen, and assertCleared waits for the clear screen and checks its stars. Each screen
 * change is awaited by name with until or runUntil before anything on the new screen is tapped.
 */
package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brasazo.zombiesmasher.actor.DiggerActor;
import com.brasazo.zombiesmasher.actor.ZombieActor;
import com.brasazo.zombiesmasher.data.ZData;

import org.junit.Test;

public class StoryTest extends DeviceTest {

	@Test
	public void levelListOpensScoredLevelsAndTheNextOneUpToTheLast() {
		clearStoryLevels(59);
		// With 59 levels cleared and level 30's score set back to 0, the list shows 60 level
		// cubes, one of them locked. It also shows four tiny stars, from the 3 and 1 set on levels
		// 1 and 2.
		settings().setLevelScore(29, 0);
		settings().setLevelStar(0, 3);
		settings().setLevelStar(1, 1);
		toLevelList();
		assertEquals(60, count("Image cubestar at"));
		assertEquals(1, count("cubestarlocked"));
		assertEquals(4, count("tinystar"));
		device.tap("Button arrow");
		device.frames(30);
		// A tap on level 30's label leaves the list on screen.
		device.tap("Label \"30\"");
		device.frames(30);
		assertEquals("ChooseLevelScreen", device.screenName());
		device.tap("Button arrow");
		device.frames(30);
		play("60");
		// Runs up to 20 rounds of 120 smash frames until level 60 is cleared; each round passes
		// any rate prompt and relives after a fail.
		for (int i = 0; i < 20 && !device.screenName().equals("LevelClearScreen"); i++) {
			smashUntil(() -> false, 120);
			if (device.screenName().equals("RateScreen")) rateLater(ZData.lives > 0 ? "LevelClearScreen" : "LevelFailScreen");
			if (device.screenName().equals("LevelFailScreen")) relive();
		}
		assertTrue(settings().getLevelScore(59) > 0);
		device.frames(180);
		// Next from the last level leads back to the level list.
		device.tap("nexticon");
		device.until("ChooseLevelScreen", 5);
		device.frames(60);
		device.back();
		device.until("ChooseModeScreen", 5);
	}

	@Test
	public void anOpenLevelPlaysItsNewActorAfterTheTutorial() {
		// With seven levels cleared, level 8 opens on the diger picture, and no actor enters for
		// 120 frames until highscoreframe is tapped. Then a DiggerActor comes, and the lane icon's
		// y grows.
		clearStoryLevels(7);
		toLevelList();
		play("8");
		assertEquals(3, ZData.lives);
		assertEquals(3, count("Image hb1"));
		float laneY = device.find("laneicon")[1];
		device.find("diger");
		device.frames(120);
		assertEquals(0, actorStage().getSortChildren().size);
		device.tap("highscoreframe");
		next(DiggerActor.class);
		assertTrue(device.find("laneicon")[1] > laneY);
	}

	@Test
	public void clearingALevelGivesStarsByLivesAndScore() {
		playMode(ZData.STORY_MODE);
		device.frames(30);
		device.tap("highscoreframe");
		smashUntil(() -> false, 60);
		// Level 1 cleared with all 3 lives gives 3 stars, and 3 is saved as the best.
		assertCleared(0, 3, 3);
		device.tap("nexticon");
		device.until("GameScreen", 5);
		assertEquals(1, ZData.storycurLevelNum);
		// a zombie of the second wave walks off
		smashUntil(() -> ZData.storycurLevelCulNum == 1, 60);
		// Frames run, up to 600, until a zombie that walks off costs a life; the clear of level 2
		// then gives and saves 1 star.
		for (int i = 0; i < 600 && ZData.lives == 3; i++) device.frame();
		smashUntil(() -> false, 60);
		assertCleared(1, 1, 1);
		// a replay with fewer stars keeps the best
		settings().setLevelStar(1, 3);
		device.tap("retryicon");
		device.until("GameScreen", 5);
		assertEquals(1, ZData.storycurLevelNum);
		// a tap on the empty ground before each smash breaks the combo
		smashUntil(() -> {
			device.tap(465, 790);
			return false;
		}, 60);
		// With the combo broken, the replay earns 2 stars while the saved best stays at 3.
		assertCleared(1, 2, 3);
		device.tap("menuicon");
		device.until("ChooseLevelScreen", 5);
		device.frames(60);
		// Levels 1 and 2 are cleared and level 3 is next, so 57 cubes are locked and 3 + 3 tiny
		// stars show.
		assertEquals(57, count("cubestarlocked"));
		assertEquals(6, count("tinystar"));
		device.tap("Label \"1\"");
		device.until("ShopScreen", 5);
	}

	@Test
	public void losingAllLivesOffersReliveRetryAndTheLevelList() {
		clearStoryLevels(3);
		toLevelList();
		play("4");
		// One smashed zombie gives a nonzero score to look for on the fail screen.
		tap(next(ZombieActor.class));
		int score = ZData.gamescore;
		assertTrue(score > 0);
		runUntil("LevelFailScreen");
		device.frames(60);
		device.find("Label \"" + score + "\"");
		relive();
		// Relive keeps the score and restores 3 lives; a retry later starts again from 0.
		assertEquals(score, ZData.gamescore);
		assertEquals(3, ZData.lives);
		runUntil("LevelFailScreen");
		device.frames(60);
		device.tap("retryicon");
		device.until("GameScreen", 5);
		assertEquals(0, ZData.gamescore);
		runUntil("LevelFailScreen");
		device.frames(60);
		device.tap("menuicon");
		device.until("ChooseLevelScreen", 5);
	}

	private void toLevelList() {
		chooseMode("storymode");
		device.until("ChooseLevelScreen", 5);
		device.frames(60);
	}

	private void play(String level) {
		device.tap("Label \"" + level + "\"");
		device.until("ShopScreen", 5);
		device.frames(60);
		device.tap("Button play");
		device.until("GameScreen", 5);
		device.frames(30);
	}

	private void relive() {
		device.frames(60);
		device.tap("life");
		device.until("GameScreen", 5);
		device.frames(30);
	}

	private void assertCleared(int level, int stars, int best) {
		// The score label is missing when the clear screen first comes and is found 180 frames
		// later. The saved score may be higher from an earlier run, and best is the saved star
		// count, which a worse replay does not lower.
		device.until("LevelClearScreen", 5);
		assertEquals(0, count("Label \"" + ZData.gamescore + "\""));
		device.frames(180);
		device.find("Label \"" + ZData.gamescore + "\"");
		assertEquals(stars, count("Image star at"));
		assertTrue(settings().getLevelScore(level) >= ZData.gamescore);
		assertEquals(best, settings().getLevelStar(level));
	}

	private void runUntil(String screen) {
		// Gives up after 1200 frames, 20 seconds at 60 frames a second, and then fails the assert.
		for (int i = 0; i < 1200 && !device.screenName().equals(screen); i++) device.frame();
		assertEquals(screen, device.screenName());
	}

	private int count(String word) {
		int n = 0;
		for (String line : device.show()) if (line.contains(word)) n++;
		return n;
	}
}
