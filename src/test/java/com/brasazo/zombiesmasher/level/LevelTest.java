/*
 * Builds story levels from the ZData state and checks their laid-out objects against the counts
 * and speeds the levels report. The Before step sets story mode with no passed levels, and each
 * test then sets the story level before building.
 */
package com.brasazo.zombiesmasher.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZActorInfo.ActorType;
import com.brasazo.zombiesmasher.data.ZData;

import org.junit.Before;
import org.junit.Test;

/** The story waves that the levels lay out, built as ActorStage builds them. */
public class LevelTest {
	@Before
	public void storyMode() {
		ZData.gameMode = ZData.STORY_MODE;
		ZData.passLevelNum = 0;
	}

	private static int count(Level level, ActorType type) {
		int n = 0;
		for (ZActorInfo info : level.Objects)
			if (info.getType() == type) n++;
		return n;
	}

	@Test
	public void survivorsAndMomsAreCountedAsTheyArePlaced() {
		// Each level is built 30 times for each of the 60 story levels. Every build's
		// numberOfSurvivals and numberOfMom must match the SURVIVOR and MOM entries it actually
		// placed.
		for (int story = 0; story < 60; story++)
			for (int i = 0; i < 30; i++) {
				ZData.storycurLevelNum = story;
				for (Level level : new Level[] { new Level8(null), new Level23(null), new Level63(null),
						new Level71(null), new Level80(null) })
					assertEquals(level.getClass().getSimpleName() + " at " + story, count(level, ActorType.SURVIVOR),
							level.numberOfSurvivals);
				Level level = new Level71(null);
				assertEquals(count(level, ActorType.MOM), level.numberOfMom);
			}
	}

	@Test
	public void laterStoryLevelsGoByTheStoryLevel() {
		ZData.storycurLevelNum = 25;
		ZData.passLevelNum = 35;
		// At story level 25 with 35 passed levels, Level23 starts at speed -4.5, and Level3 holds
		// a group at that speed.
		assertEquals(-4.5f, new Level23(null).Objects.get(0).getSpeedY(), 0.001);
		boolean slowGroup = false;
		for (ZActorInfo info : new Level3(null).Objects)
			slowGroup |= Math.abs(info.getSpeedY() + 4.5f) < 0.001;
		assertTrue(slowGroup);
		// past the row of five, each of the ten comes a span after the one before
		Level level = new Level24(null);
		assertEquals(10, level.Objects.size);
		// Only entries 8 and 9 are checked, and each must come later than the one before.
		for (int i = 8; i < 10; i++)
			assertTrue(level.Objects.get(i).getTime() > level.Objects.get(i - 1).getTime());
	}
}
