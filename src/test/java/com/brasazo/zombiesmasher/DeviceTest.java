package com.brasazo.zombiesmasher;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brasazo.zombiesmasher.actor.FatZombieActor;
import com.brasazo.zombiesmasher.actor.SurvivorActor;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.actor.ZombieActor;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.screen.GameScreen;
import com.brasazo.zombiesmasher.stages.ActorStage;
import com.brasazo.zombiesmasher.utils.GameSettings;
import com.doodlemobile.gamecenter.Platform;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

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

	/** From the main menu to the mode chooser, tapping the given mode's button there. */
	protected void chooseMode(String button) {
		device.frames(60);
		device.tap("playup");
		device.until("ChooseModeScreen", 5);
		device.frames(60);
		device.tap(button);
	}

	/** From the main menu through the mode chooser (and the first level of the list) to the shop. */
	protected void toShop(String button) {
		chooseMode(button);
		if (button.equals("storymode")) {
			device.until("ChooseLevelScreen", 5);
			device.frames(60);
			device.tap("Image cubestar at");
		}
		device.until("ShopScreen", 5);
		device.frames(60);
	}

	/** From the main menu through the mode chooser (and level list) and the shop into a game. */
	protected void playMode(int mode) {
		if (mode != ZData.STORY_MODE) clearStoryLevels(10);
		toShop(mode == ZData.STORY_MODE ? "storymode" : mode == ZData.SURVIVAL_MODE ? "survivalmode" : "timemode");
		device.tap("Button play");
		device.until("GameScreen", 5);
	}

	protected ActorStage actorStage() {
		return ((GameScreen) device.screen()).getActorStage();
	}

	protected boolean reaches(Actor a) {
		float x = a.getX() + a.getWidth() / 2, y = a.getY() + a.getHeight() / 2;
		return y > 0 && y < 640 && x > 0 && x < Device.WIDTH && actorStage().hit(x, y, true) == a;
	}

	/** The lowest living actor of that kind that a tap on its centre reaches, on screen below the top bar; or null. */
	protected ZActor reachable(Class<? extends ZActor> kind) {
		for (Actor a : actorStage().getSortChildren())
			if (kind.isInstance(a) && reaches(a)) return (ZActor) a;
		return null;
	}

	/** Waits, at most 10 game seconds, for an actor of that kind to come in reach. */
	protected ZActor next(Class<? extends ZActor> kind) {
		for (int i = 0; i < 600; i++) {
			ZActor z = reachable(kind);
			if (z != null) return z;
			device.frame();
		}
		throw new AssertionError("no " + kind.getSimpleName() + " comes");
	}

	/** Touches the centre of an actor of the game's stages (y up) for the given seconds. */
	protected void hold(Actor a, float seconds) {
		device.hold(a.getX() + a.getWidth() / 2, Device.HEIGHT - a.getY() - a.getHeight() / 2, seconds);
		device.frames(3);
	}

	protected void tap(Actor a) {
		hold(a, 0.05f);
	}

	/** ZombieActors smashed by smash(): blue, green, purple zombies and dogs (ActorType ordinal / 3). */
	protected final int[] smashed = new int[4];

	/** A user's move: smashes the lowest zombie in reach (holding a fat one), never a survivor. */
	protected void smash() {
		for (Actor a : actorStage().getSortChildren())
			if (!(a instanceof SurvivorActor) && reaches(a)) {
				ZActor z = (ZActor) a;
				hold(z, z instanceof FatZombieActor ? 1.1f : 0.05f);
				if (z instanceof ZombieActor && z.isDead()) smashed[z.getZType().ordinal() / 3]++;
				return;
			}
		device.frames(6);
	}

	/** Answers the rate prompt "later" and waits for the screen that it goes on to. */
	protected void rateLater(String next) {
		device.frames(30);
		device.tap("later1");
		device.until(next, 5);
	}

	/** Smashes zombies until done holds or the game ends; fails after about the given game seconds. */
	protected void smashUntil(BooleanSupplier done, float seconds) {
		for (int i = 0; !done.getAsBoolean() && device.screenName().equals("GameScreen"); i++) {
			if (i > seconds * 10) throw new AssertionError("still playing after " + seconds + " s");
			smash();
		}
	}

	/** Wraps a sound of Assets so that each play is counted in plays[0]. */
	protected static Sound counted(final Sound sound, final int[] plays) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play")) plays[0]++;
					return method.invoke(sound, args);
				});
	}
}
