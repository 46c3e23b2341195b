package com.brasazo.zombiesmasher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.brasazo.zombiesmasher.ui.ScaleButton;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone: builds ZombieSmasherActivity under Robolectric, plays Android's GL thread
 * with a do-nothing GL10 on a 480x800 screen, and sends taps and the back key to the game's view.
 * Each frame advances the game by 1/60 s.
 */
public class Device {
	public static final int WIDTH = 480, HEIGHT = 800;
	public final ActivityController<ZombieSmasherActivity> controller;
	public final ZombieSmasherActivity activity;
	final AndroidGraphics graphics;
	final GL10 gl = NullGL.create();

	/** A new process: the settings are read again from the preferences. */
	public Device() {
		try {
			Field settings = GameSettings.class.getDeclaredField("instance");
			settings.setAccessible(true);
			settings.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Tracks long enough never to end in a test: a looping track that ends doubles its events.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
		controller = Robolectric.buildActivity(ZombieSmasherActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		try {
			Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
			setupGL.setAccessible(true);
			setupGL.invoke(graphics, gl);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/** Starts the game and runs it, in real time, until the main menu shows. */
	public static Device toMainMenu() {
		Device device = new Device();
		device.until("MainMenuScreen", 20);
		return device;
	}

	public Screen screen() {
		return ZombieSmasherActivity.getGlobalGame().getScreen();
	}

	public String screenName() {
		Screen screen = screen();
		return screen == null ? "none" : screen.getClass().getSimpleName();
	}

	/** One frame, 1/60 s of game time after the last one. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(1000000000L / 60));
		try {
			Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			last.setAccessible(true);
			last.setLong(graphics, System.nanoTime() - 1000000000L / 60);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** Runs frames for the given seconds, the wall clock keeping pace (assets load in real time). */
	public void wait(float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		for (int i = 0; i < seconds * 60; i++) {
			frame();
			pause(Math.max(0, Math.min(16, end - System.currentTimeMillis())));
		}
	}

	/** Runs frames, in real time, until the named screen shows; fails after the given seconds. */
	public void until(String screen, float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		while (!screenName().equals(screen)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("expected " + screen + " but the screen is " + screenName());
			frame();
			pause(5);
		}
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Touches (x, y) in Android screen coordinates (origin top left) for the given seconds. */
	public void hold(float x, float y, float seconds) {
		drag(x, y, x, y, seconds);
	}

	public void tap(float x, float y) {
		hold(x, y, 0.05f);
		frames(3);
	}

	public void drag(float x1, float y1, float x2, float y2, float seconds) {
		View view = graphics.getView();
		long t = SystemClock.uptimeMillis();
		touch(view, t, MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		int steps = Math.max(1, (int) (seconds * 60));
		for (int i = 1; i <= steps; i++) {
			touch(view, t, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frame();
		}
		touch(view, t, MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	private static void touch(View view, long downTime, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(2);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	/** Plays Android's GL thread while step runs: AndroidGraphics.pause()/destroy() wait for a frame. */
	public void glThreadDuring(Runnable step) {
		AtomicBoolean done = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			try {
				Field pause = AndroidGraphics.class.getDeclaredField("pause");
				Field destroy = AndroidGraphics.class.getDeclaredField("destroy");
				pause.setAccessible(true);
				destroy.setAccessible(true);
				while (!done.get()) {
					if (pause.getBoolean(graphics) || destroy.getBoolean(graphics)) graphics.onDrawFrame(gl);
					else Thread.sleep(1);
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, "GLThread stand-in");
		glThread.start();
		try {
			step.run();
		} finally {
			done.set(true);
			try {
				glThread.join(5000);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** What the stages taking input show: one line per visible actor, in screen coordinates. */
	public List<String> show() {
		List<String> lines = new ArrayList<String>();
		collect(Gdx.input.getInputProcessor(), lines);
		return lines;
	}

	/** The first visible actor whose description contains the given word, in screen coordinates. */
	public float[] find(String word) {
		for (String line : show())
			if (line.contains(word)) {
				String[] b = line.substring(line.lastIndexOf(" at ") + 4).split("[ ,x]+");
				return new float[] { Float.parseFloat(b[0]) + Float.parseFloat(b[2]) / 2,
						Float.parseFloat(b[1]) + Float.parseFloat(b[3]) / 2 };
			}
		throw new AssertionError("nothing shows " + word + " on " + screenName() + ": " + show());
	}

	public void tap(String word) {
		float[] p = find(word);
		tap(p[0], p[1]);
	}

	private void collect(InputProcessor processor, List<String> lines) {
		if (processor instanceof InputMultiplexer) {
			for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) collect(p, lines);
		} else if (processor instanceof Stage) {
			for (Actor actor : ((Stage) processor).getActors()) collect(actor, lines);
		}
	}

	private void collect(Actor actor, List<String> lines) {
		if (!actor.isVisible()) return;
		String what = describe(actor);
		if (what != null) {
			Vector2 a = actor.localToStageCoordinates(new Vector2(0, 0));
			Vector2 b = actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));
			float x = Math.min(a.x, b.x), top = HEIGHT - Math.max(a.y, b.y);
			lines.add(what + " at " + (int) x + "," + (int) top + " " + (int) Math.abs(b.x - a.x) + "x"
					+ (int) Math.abs(b.y - a.y));
		}
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) collect(child, lines);
	}

	private static String describe(Actor actor) {
		String kind = actor.getClass().getSimpleName();
		if (actor instanceof Label) return kind + " \"" + ((Label) actor).getText() + "\"";
		if (actor instanceof ScaleButton) return kind + " " + name(((ScaleButton) actor).normal_texture_region);
		if (actor instanceof Button) return kind + " " + name(((Button) actor).getStyle().up);
		if (actor instanceof Image) return kind + " " + name(((Image) actor).getDrawable());
		if (actor instanceof Group) return null;
		return kind + (actor.getName() == null ? "" : " " + actor.getName());
	}

	private static String name(Drawable drawable) {
		return drawable instanceof TextureRegionDrawable ? name(((TextureRegionDrawable) drawable).getRegion()) : "-";
	}

	/** The atlas region name, also for a TextureRegion copied from an atlas region. */
	private static String name(TextureRegion region) {
		if (region instanceof AtlasRegion) return ((AtlasRegion) region).name;
		for (String asset : Assets.manager.getAssetNames())
			if (Assets.manager.getAssetType(asset) == TextureAtlas.class)
				for (AtlasRegion r : Assets.manager.get(asset, TextureAtlas.class).getRegions())
					if (r.getTexture() == region.getTexture() && r.getRegionX() == region.getRegionX()
							&& r.getRegionY() == region.getRegionY()) return r.name;
		return "texture";
	}
}
