package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brasazo.zombiesmasher.utils.Assets;
import com.doodlemobile.gamecenter.Platform;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends DeviceTest {
	/** The menu buttons slide in after the screen shows. */
	@Before
	public void menuSettles() {
		// 60 frames are one second of game time, enough for the slide-in to end so the taps land
		// on the buttons' final positions.
		device.frames(60);
	}

	@Test
	public void settingsToggleTakeEffectAndAreKeptAcrossARestart() {
		device.tap("settingframe");
		device.frames(20);
		device.tap("soundicon");
		device.tap("musicicon");
		device.tap("vibicon");
		assertFalse(Assets.mainmenubgmusic.isPlaying());
		assertFalse(settings().soundEnabled);
		// With vibration switched off this call must leave the shadow vibrator idle.
		device.activity.Vibrator(500);
		assertFalse(shadowOf(device.activity.vibrator).isVibrating());
		SharedPreferences prefs = device.activity.getSharedPreferences("settings", 0);
		assertFalse(prefs.getBoolean("SoundOn", true) || prefs.getBoolean("MusicOn", true)
				|| prefs.getBoolean("vibrator", true));

		// A new Device reloads the settings from the preferences, so the three toggles must
		// survive it.
		device = Device.toMainMenu();
		menuSettles();
		assertFalse(settings().soundEnabled || settings().musicEnabled || settings().getVibrator());
		assertFalse(Assets.mainmenubgmusic.isPlaying());
		// Each switched-off toggle shows its own turnoff image, so three are expected, and two
		// once music is back on.
		assertEquals(3, count("turnoff"));
		device.tap("settingframe");
		device.frames(20);
		device.tap("musicicon");
		assertTrue(Assets.mainmenubgmusic.isPlaying());
		assertEquals(2, count("turnoff"));
	}

	@Test
	public void helpAchievementsAndHighScoresShowTheirPagesAndGoBack() throws Exception {
		device.tap("Button help");
		device.until("HelpScreen", 5);
		device.frames(30);
		for (int i = 0; i < 10; i++) {
			// The back button (drawn with a plain texture) is absent on the first page and shown
			// on every later one.
			assertEquals(i == 0 ? 0 : 1, count("Button texture"));
			device.tap("Button arrow");
			device.frames(20);
		}
		assertEquals(0, count("Button arrow"));
		// Each arrow tap slides the pages 330 to the left, so ten taps from 73 end at 73 - 3300 =
		// -3227, where the arrow is gone.
		assertEquals(73 - 330 * 10, helpPages().getX(), 0.5f);
		for (int i = 0; i < 10; i++) device.tap("Button texture");
		device.frames(20);
		assertEquals(0, count("Button texture"));
		assertEquals(1, count("Button arrow"));
		assertEquals(73, helpPages().getX(), 0.5f);
		backToMainMenu();

		// Unlocking just the first achievement leaves 32 of the 33 with a lock image.
		settings().setAchieve(0, true);
		device.tap("achi");
		device.until("AchievementScreen", 5);
		device.frames(30);
		String all = device.show().toString().toLowerCase();
		for (int i = 0; i < 33; i++) {
			String describe = Assets.achieveDescribes[i].toLowerCase();
			assertTrue(all.contains("\"" + Assets.achieveTitles[i].toLowerCase() + "\""));
			// Only the first 16 characters of each description are matched, as the start of a
			// quoted label.
			assertTrue(all.contains("\"" + describe.substring(0, Math.min(16, describe.length()))));
		}
		assertEquals(32, count("Image lock"));
		List<String> lines = device.show();
		// The actor listed right after a title's label tells whether that achievement shows a
		// lock.
		assertFalse(lines.get(lines.indexOf(line("First blood")) + 1).contains("lock"));
		assertTrue(lines.get(lines.indexOf(line("Green killer")) + 1).contains("lock"));
		float top = device.find("Spender")[1];
		// Dragging up by 400 scrolls the list, so the label's top edge rises by more than 300.
		device.drag(240, 600, 240, 200, 0.3f);
		device.frames(60);
		assertTrue(device.find("Spender")[1] < top - 300);
		backToMainMenu();

		// Scores 300, 1200 and 50 must be listed from highest to lowest and padded with zeros to
		// ten rows.
		for (int score : new int[] { 300, 1200, 50 }) settings().saveSurvivalScore(score);
		settings().saveTimeScore(900);
		device.tap("highscoren");
		device.until("HighScoreScreen", 5);
		device.frames(30);
		StringBuilder labels = new StringBuilder();
		for (String line : device.show())
			if (line.startsWith("Label")) labels.append(line, 7, line.indexOf("\" at")).append(' ');
		assertEquals("SURVIVAL 1200 300 50 0 0 0 0 0 0 0 TIME RUSH 900 0 0 0 0 0 0 0 0 0 ", labels.toString());
		backToMainMenu();
	}

	@Test
	public void moreGamesRateAndBackLeaveTheMainMenu() {
		device.tap("moregames");
		// The more-games button sends platform message 2.
		assertTrue(Platform.received.contains(2));

		device.tap("ScaleButton rate");
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.brasazo.zombiesmasher", intent.getDataString());
		// From here an intent that no activity resolves makes starting it throw, and the second
		// tap is expected to answer with a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		device.frames(20);
		device.tap("ScaleButton rate");
		assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());

		device.back();
		// Back on the main menu finishes the activity.
		assertTrue(device.activity.isFinishing());
	}

	private int count(String word) {
		int n = 0;
		// A plain substring match, so a word may count lines of several actor kinds.
		for (String line : device.show()) if (line.contains(word)) n++;
		return n;
	}

	private String line(String label) {
		for (String line : device.show()) if (line.startsWith("Label \"" + label + "\"")) return line;
		throw new AssertionError(label);
	}

	private Actor helpPages() throws ReflectiveOperationException {
		// Reads the private groupup field of the current screen, which only HelpScreen is expected
		// to have.
		Field pages = device.screen().getClass().getDeclaredField("groupup");
		pages.setAccessible(true);
		return (Actor) pages.get(device.screen());
	}

	private void backToMainMenu() {
		device.back();
		device.until("MainMenuScreen", 5);
		device.frames(60);
	}
}
