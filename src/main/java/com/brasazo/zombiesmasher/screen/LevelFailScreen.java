/*
 * Shows the level-failed panel: a top group with a banner and a counting score slides down, and a
 * bottom group with menu and retry buttons slides up. When a video can be played, a pulsing relive
 * image is also placed in the bottom group. Each render counts the score label toward
 * ZData.gamescore, runs the stage's actions, and reacts once to GameSettings.IsGameRelive. Every
 * way out (menu, retry, Back, relive) goes through buttonleave, which slides both groups away and
 * switches screen only from a RunnableAction queued after the bottom group's slide.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.doodlemobile.gamecenter.Platform;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class LevelFailScreen implements Screen {

	TextureRegion failanim;

	/**
	 * Handles only the Back key and returns false for every other event, so those events stay with
	 * the stage. On Back, if Platform reports its small full-screen view showing, message 16 goes
	 * to the Platform handler and the screen stays; otherwise it leaves to the level chooser.
	 */
	class BackInputProcess implements InputProcessor {

		@Override
		public boolean keyDown(int keycode) {
			if (keycode == Keys.BACK) {
				if (Platform.isFullScreenSmallShowing()) {
					Platform.getHandler(zombieSmasherActivity).sendEmptyMessage(16);
				} else {
					buttonleave(0);
				}
				// Returning true tells the multiplexer that Back was handled.
				return true;
			}
			return false;
		}

		@Override
		public boolean keyUp(int keycode) {

			return false;
		}

		@Override
		public boolean keyTyped(char character) {

			return false;
		}

		@Override
		public boolean touchDown(int x, int y, int pointer, int button) {

			return false;
		}

		@Override

		public boolean touchUp(int x, int y, int pointer, int button) {

			return false;
		}

		@Override
		public boolean touchDragged(int x, int y, int pointer) {

			return false;
		}

		@Override
		public boolean mouseMoved(int x, int y) {

			return false;
		}

		@Override
		public boolean scrolled(int amount) {

			return false;
		}

	}

	/**
	 * Score currently shown on the label, counted up from 0 by update until it passes
	 * ZData.gamescore.
	 */
	private int currentScore = 0;
	boolean BackHasTouched = false;
	Stage stage;

	SpriteBatch batch;
	BackInputProcess backInputProcess;
	Image relive;
	float stateTime = 0;
	Group groupup, groupdown;
	Button retryBtn, menuBtn;
	Label scorelabel;
	ZombieSmasherActivity zombieSmasherActivity;
	Vector2 screensize;
	OrthographicCamera guiCam;

	public LevelFailScreen(ZombieSmasherActivity zombieSmasherActivity) {
		this.zombieSmasherActivity = zombieSmasherActivity;
		// Data is saved when the screen is built, before the player can pick any way out.
		ZData.saveSmashData();

		// Fixed 480x800 virtual size; centring the camera at (240, 400) makes the batch draw in
		// 0..480 by 0..800 coordinates.
		screensize = new Vector2(480, 800);
		guiCam = new OrthographicCamera(screensize.x, screensize.y);
		guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);

		batch = ((ZombieSmasher) ZombieSmasherActivity.m_globalGame)
				.getGameSpriteBatch();
		stage = new Stage(480, 800, false, batch);

		backInputProcess = new BackInputProcess();
		// The stage is added first, so it sees each event before the Back processor does.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		backInputProcess = new BackInputProcess();
		inputMultiplexer.addProcessor(backInputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer);

		createGroup();

	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	private void update(float delta) {
		// The step shrinks as the gap closes. For example, with gamescore 250 the count goes 0,
		// 10, ... 150 in steps of 10, because a gap of 100 is not above 100, and then rises by 1.
		// The label is set before each step, so it shows 250; currentScore then becomes 251 and
		// counting stops.
		if (currentScore <= ZData.gamescore) {
			scorelabel.setText("" + currentScore);
			if (ZData.gamescore - currentScore > 10000) {
				currentScore = currentScore + 1000;
			} else if (ZData.gamescore - currentScore > 1000) {
				currentScore = currentScore + 100;
			} else if (ZData.gamescore - currentScore > 100) {
				currentScore = currentScore + 10;
			} else {
				currentScore = currentScore + 1;
			}

		}
		stage.act();


		// The flag is used once: it is cleared, startFromLastPlay is set, and the screen leaves
		// the same way as retry, to a new GameScreen.
		if (GameSettings.IsGameRelive) {
			GameSettings.IsGameRelive = false;
			GameSettings.startFromLastPlay = true;
			buttonleave(1);
		}
	}

	private void draw(float delta) {
		// Draw order is background, then the stage (shadow and groups), then the fail animation on
		// top.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();
		batch.draw(Assets.bgTextureRegion, 0, 0, 480, 800);
		batch.end();
		stage.draw();
		// The key frame is looked up before stateTime advances, so the first frame uses time 0;
		// looping is on, so the animation repeats.
		failanim = Assets.levelfailAnim.getKeyFrame(stateTime, true);
		stateTime += delta;
		batch.begin();
		batch.draw(failanim, 160, 350);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Each mode has its own failure counter. When the pre-incremented counter equals that mode's
	 * limit, it is reset to 0 and SHOW_FULL_SCREEN is sent. With a limit of 3, for example, every
	 * third failure sends it.
	 */
	@Override
	public void show() {
			Assets.stopMusic(Assets.gamebgmusic);
			Assets.playMusic(Assets.gameoverbgmusic, false);
		FlurryAgent.logEvent("LevelFailScreen-------show");
		ZombieSmasherActivity.m_globalactivity.mHandler
				.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);

		if (ZData.gameMode == ZData.STORY_MODE) {
			
			Gdx.app.error("LevelFailScreen", "1 ZData.gameStoryTimes = " + ZData.gameStoryTimes);
			if (++ZData.gameStoryTimes == ZData.GAME_STORY_TIME_LIMIT) {
				ZData.gameStoryTimes = 0;
				ZombieSmasherActivity.m_globalactivity.mHandler
						.sendEmptyMessage(ZombieSmasherActivity.SHOW_FULL_SCREEN);
				
				Gdx.app.error("LevelFailScreen", " 2 ZData.gameStoryTimes = " + ZData.gameStoryTimes);
			}
		} else {
			if (++ZData.gameOtherTimes == ZData.GAME_SURVIVAL_TIME_LIMIT) {
				ZData.gameOtherTimes = 0;
				ZombieSmasherActivity.m_globalactivity.mHandler
						.sendEmptyMessage(ZombieSmasherActivity.SHOW_FULL_SCREEN);
			}
		}
	}

	/**
	 * groupup starts at y=800, above the view, and moves down 485 in 0.3s to y=315. groupdown
	 * starts at y=-120 and moves up 350 to y=230. Actors are added to the stage in drawing order,
	 * so the full-screen shadow lies under both groups; its touch is disabled so it never takes
	 * clicks.
	 */
	private void createGroup() {
		groupup = new Group();
		groupdown = new Group();
		Image failedimage = new Image(
				Assets.atlasTexture3.findRegion("failed"));  

		// The score label gets its own BitmapFont built from number48.fnt and the atlas region of
		// the same name.
		scorelabel = new Label("0", new Label.LabelStyle(new BitmapFont(
				Gdx.files.internal("font/number48.fnt"),
				Assets.atlasTexture1.findRegion("number48"), false), null));
		scorelabel.setPosition(146, 185);

		failedimage.setPosition(30, 235);
		groupup.addActor(failedimage);
		groupup.addActor(scorelabel);
		groupup.setPosition(90, 800);
		MoveByAction mbup = new MoveByAction();
		mbup.setDuration(0.3f);
		mbup.setAmountY(-485);
		groupup.addAction(mbup);

		menuBtn = new Button(new TextureRegionDrawable(
				Assets.atlasTexture3.findRegion("menuicon")),
				new TextureRegionDrawable(
						Assets.atlasTexture3.findRegion("menuiconp")));

		retryBtn = new Button(new TextureRegionDrawable(
				Assets.atlasTexture3.findRegion("retryicon")),
				new TextureRegionDrawable(
						Assets.atlasTexture3.findRegion("retryiconp")));


		retryBtn.setPosition(190, 0);
		menuBtn.setPosition(25, 0);

	
		groupdown.addActor(retryBtn);
		groupdown.addActor(menuBtn);
		MoveByAction mbdown = new MoveByAction();
		mbdown.setDuration(0.3f);
		mbdown.setAmountY(350);
		groupdown.addAction(mbdown);

		groupdown.setPosition(90, -120);
		Image pausebg = new Image(
				Assets.atlasTexture2.findRegion("uishadow"));
		pausebg.setHeight(800);
		pausebg.setWidth(480);
		pausebg.setTouchable(Touchable.disabled);
		stage.addActor(pausebg);
		stage.addActor(groupup);
		stage.addActor(groupdown);

		menuBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				buttonleave(0);
			}
		});

		retryBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				buttonleave(1);
			}
		});

		relive=new Image(Assets.videoTextureAtlas.findRegion("life"));
		// The position is relative to groupdown, so the image sits 100 units below the buttons'
		// row.
		relive.setPosition(100, -100);
		// touchDown returns true so this image also receives the matching touchUp, which is where
		// the video starts if the finger is still over the image.
		relive.addListener(new InputListener(){
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				return;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Coordinates are local to the image; a release outside its bounds does nothing.
				if (relive.hit(x, y, true) == null) return;
				GameSettings.videoType = GameSettings.VideoRelive;
				GameSettings.getInstance().PlayVideo(GameSettings.PlayVideoTime.GameRelive);
			}

			
		});
		// The image is added only when a video can be played, shouldHaveVideo is set, and the
		// image has no actions yet.
		if (GameSettings.getInstance().CanPlayVideo()&&relive.getActions().size==0&&ZombieSmasherActivity.shouldHaveVideo) {
			groupdown.addActor(relive);
			
			// The origin is set to the centre so scaling pulses in place. Each cycle grows to 1.1
			// over 1s, shrinks to 0.9 over 1s, pauses 0.2s, and repeats forever.
			ScaleToAction bigAction = new ScaleToAction();
			relive.setOrigin(
					relive.getWidth() / 2, relive.getHeight() * 0.5f);
			bigAction.setDuration(1f);
			bigAction.setScale(1.1f);
			
			ScaleToAction smallAction = new ScaleToAction();
			smallAction.setDuration(1f);
			smallAction.setScale(0.9f);
			
			SequenceAction sequenceAction = new SequenceAction();
			sequenceAction.addAction(bigAction);
			sequenceAction.addAction(smallAction);
			
			DelayAction delayAction = new DelayAction();
			delayAction.setDuration(0.2f);
			sequenceAction.addAction(delayAction);
			
			RepeatAction repeatAction = new RepeatAction();
			repeatAction.setAction(sequenceAction);
			repeatAction.setCount(RepeatAction.FOREVER);
			
			relive.addAction(repeatAction);
			groupdown.addActor(relive);
		}
		
	}

	/**
	 * type 0 returns to ChooseLevelScreen with main menu music, and type 1 starts a new
	 * GameScreen. The top group moves up 435 in 0.3s. The bottom group moves down 450 in 0.35s and
	 * then runs the switch, so the change waits for the longer slide.
	 */
	private void buttonleave(int type) {
		MoveByAction mbup = new MoveByAction();
		mbup.setDuration(0.3f);
		mbup.setAmountY(435);
		groupup.addAction(mbup);
		MoveByAction mbgroup = new MoveByAction();
		mbgroup.setAmountY(-450);
		mbgroup.setDuration(0.35f);
		RunnableAction runaction = new RunnableAction();
		switch (type) {
		case 0:

			runaction.setRunnable(new Runnable() {

				public void run() {
					Assets.stopMusic(Assets.gameoverbgmusic);
					Assets.playMusic(Assets.mainmenubgmusic, true);

					ZombieSmasherActivity.getGlobalGame().setScreen(
							new ChooseLevelScreen(zombieSmasherActivity));
				}
			});
			break;
		case 1:
			runaction.setRunnable(new Runnable() {

				@Override
				public void run() {

					System.gc();

					ZombieSmasherActivity.getGlobalGame().setScreen(
							new GameScreen(zombieSmasherActivity));
				}
			});

			break;

		}

		SequenceAction seqAction = new SequenceAction();
		seqAction.addAction(mbgroup);
		seqAction.addAction(runaction);
		groupdown.addAction(seqAction);

	}

	/**
	 * Hiding disposes the stage, so this instance cannot be shown again; a new one is built for
	 * each failure.
	 */
	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
		Log.w("ZombieSmasher LevelFailScreen--------------------", "dispose");
	}
}
