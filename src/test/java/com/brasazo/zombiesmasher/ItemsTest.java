package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.screen.GameScreen;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The first survival game: Level1 sends a zombie straight down every 2.5 s at 1.3 per frame. */
public class ItemsTest extends DeviceTest {
	private SnapshotArray<Actor> living() {
		return ((GameScreen) device.screen()).getActorStage().getSortChildren();
	}

	private int kept(String key) {
		return device.activity.getSharedPreferences("settings", 0).getInt(key, -1);
	}

	private List<String> meatIcons() {
		return device.show().stream().filter(line -> line.startsWith("Image meat")).collect(Collectors.toList());
	}

	private boolean shows(String word) {
		return device.show().toString().contains(word);
	}

	@Test
	public void lightningAndBombKillWhatTheyReach() {
		settings().setMineNum(1);
		playMode(ZData.SURVIVAL_MODE);
		device.frames(60);
		float[] slot = device.find("Image lighting");
		// released 40 higher than the slot (the icon drifts 1 down per move): the strike spans y 482 to 582
		device.drag(slot[0], slot[1], 240, slot[1] - 40, 0.3f);
		assertEquals(2, kept("lightningstr"));
		assertEquals(1, settings().getUseLight());
		assertTrue(settings().getAchieve(23));
		device.frames(100);
		// the first zombie is gone, the second has just come in
		assertTrue(ZData.gamescore > 0);
		assertTrue(living().get(0).getY() > 700);
		assertFalse(shows("Image lighting"));
		int score = ZData.gamescore;
		device.frames(300);
		// the second zombie reached the strike after its 3 s and walked through unharmed
		assertTrue(shows("Image lighting"));
		assertTrue(living().get(0).getY() < 440);
		assertEquals(score, ZData.gamescore);

		int inRange = living().size;
		slot = device.find("Image bomb");
		device.drag(slot[0], slot[1], 240, 400, 0.3f);
		device.frame();
		assertEquals(3, inRange);
		assertEquals(0, living().size);
		assertEquals(inRange, ZData.ComboCount);
		assertEquals(score + 10 + 11 + 12, ZData.gamescore);
		assertEquals(0, kept("minestr"));
		assertEquals(1, settings().getUseMine());
		assertTrue(settings().getAchieve(26));
		device.frames(60);
		slot = device.find("Image nobomb");
		device.drag(slot[0], slot[1], 240, 400, 0.3f);
		device.frame();
		assertEquals(1, settings().getUseMine());
		assertTrue(shows("Image nobomb"));
	}

	@Test
	public void meatFromTheVideoLuresTheZombiesAboveIt() {
		playMode(ZData.SURVIVAL_MODE);
		device.frames(60);
		String video = meatIcons().get(1);
		String[] b = video.substring(video.lastIndexOf(" at ") + 4).split("[ ,x]+");
		device.tap(Float.parseFloat(b[0]) + Float.parseFloat(b[2]) / 2, Float.parseFloat(b[1]) + Float.parseFloat(b[3]) / 2);
		assertEquals(4, kept("meatstr"));

		float[] slot = device.find("Image meat");
		// released 60 higher than the slot (the icon drifts 1 down per move): the line is at y 632
		device.drag(slot[0], slot[1], 240, slot[1] - 60, 0.3f);
		assertEquals(3, kept("meatstr"));
		assertEquals(1, settings().getUseMeat());
		assertTrue(settings().getAchieve(20));
		device.frames(150);
		// without the meat the first zombie would be at y 500 by now
		assertTrue(ZData.meatPosY > 600);
		assertEquals(ZData.meatPosY, living().get(0).getY(), 2);
		device.frames(150);
		assertTrue(living().get(0).getY() < ZData.meatPosY - 50);

		device.tap("Button pause");
		device.frames(2);
		assertTrue(shows("Video Reward"));
		device.tap("Image ok");
		assertFalse(shows("Video Reward"));
		device.tap("Button restart");
		device.frames(30);
		// the video is offered once a day
		assertEquals(1, meatIcons().size());
	}
}
