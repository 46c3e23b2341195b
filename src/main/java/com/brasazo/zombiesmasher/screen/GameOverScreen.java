/*
 * Shows the end-of-round results: the constructor saves smash data, checks the round's score
 * against the current mode's best, saves it, and credits the brain bonus before building any
 * actors. It then builds a 480x800 stage with the background, a full-screen shadow, the title, the
 * two buttons and a frame group of score labels, and starts their slide-in actions. Leaving
 * mirrors this: the actors slide out, then a RunnableAction queued after the frame's move switches
 * the game to GameScreen (retry) or ChooseModeScreen (menu or BACK). Input goes through a
 * multiplexer with the stage first and the BACK handler second, and hide disposes the stage.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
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

public class GameOverScreen implements Screen {

	BackInputProcess backInputProcess;
	boolean BackHasTouched = false;
	Stage stage;
	OrthographicCamera guiCam;
	Vector2 screensize;
	SpriteBatch batch;
	Button menuBtn;
	Button retryBtn;
	Image gameoverframe;
	Image gameovertitle;
	Group framegroup;
	/**
	 * Set by initData and read by createLabel, which adds the new-record badge only when it is
	 * true.
	 */
	boolean newhighscore = false;
	Label scoreNumLabel;
	Label highscoreNumLabel;
	Label bonusNumLabel;
	Label.LabelStyle labelstyle;
	ZombieSmasherActivity zombieSmasherActivity;
	int bonus;

	public GameOverScreen(ZombieSmasherActivity zombieSmasherActivity) {
		this.zombieSmasherActivity = zombieSmasherActivity;
		// initData must run before createLabel, since the new-record badge and the labels read
		// what it computes.
		ZData.saveSmashData();
		initData();
		screensize = new Vector2(480, 800);
		guiCam = new OrthographicCamera(screensize.x, screensize.y);
		guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);
		batch = ((ZombieSmasher) ZombieSmasherActivity.m_globalGame)
				.getGameSpriteBatch();
		stage = new Stage(480, 800, false, batch);
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		backInputProcess = new BackInputProcess();
		inputMultiplexer.addProcessor(backInputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Image image = new Image(Assets.bgTextureRegion);
		stage.addActor(image);

		// creatButtons creates gameoverframe, which createLabel positions and puts into the frame
		// group, so this order is required. Actors draw in the order they are added, so the frame
		// group added by createLabel draws on top of everything.
		creatButtons();
		createLabel();
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);

	}

	private void draw(float delta) {
		stage.draw();
	}

	private void update(float delta) {
		stage.act(delta);
	}

	/**
	 * Type 0 is retry and type 1 returns to the mode menu; both slide the buttons below the
	 * screen, the title above it, and the frame group 660 down, back to where it started.
	 */
	private void buttonleave(final int type) {
		MoveToAction menumoto = new MoveToAction();
		menumoto.setPosition(227, -150);
		menumoto.setDuration(0.2f);
		menuBtn.addAction(menumoto);

		MoveToAction retrymoto = new MoveToAction();
		retrymoto.setPosition(37, -150);
		retrymoto.setDuration(0.2f);
		retryBtn.addAction(retrymoto);

		MoveToAction titlemoto = new MoveToAction();
		titlemoto.setPosition(240 - gameovertitle.getWidth() * 0.5f, 900);
		titlemoto.setDuration(0.5f);
		gameovertitle.addAction(titlemoto);

		MoveByAction mb = new MoveByAction();
		mb.setAmountY(-660);
		mb.setDuration(0.3f);
		RunnableAction runaction = new RunnableAction();
		switch (type) {
		case 0:
			runaction.setRunnable(new Runnable() {
				@Override
				public void run() {
					System.gc();
					ZombieSmasherActivity.getGlobalGame().setScreen(
							new GameScreen(zombieSmasherActivity));
				}
			});
			break;
		case 1:
			runaction.setRunnable(new Runnable() {
				@Override
				public void run() {
					// Swaps to the looping menu music before leaving.
					Assets.stopMusic(Assets.gameoverbgmusic);
					Assets.playMusic(Assets.mainmenubgmusic, true);
					System.gc();
					ZombieSmasherActivity.getGlobalGame().setScreen(
							new ChooseModeScreen(zombieSmasherActivity));
				}
			});
			break;

		default:
			break;
		}
		// The sequence delays the screen switch until the 0.3 s frame move has finished.
		SequenceAction seqAction = new SequenceAction();
		seqAction.addAction(mb);
		seqAction.addAction(runaction);
		framegroup.addAction(seqAction);

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		Assets.stopMusic(Assets.gamebgmusic);
		Assets.playMusic(Assets.gameoverbgmusic, false);
		// Each show sends SET_FEATURE_VIS to the activity's handler.
		ZombieSmasherActivity.m_globalactivity.mHandler
				.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		FlurryAgent.logEvent("GameOverScreen-------show");
		// The counter grows once per game over and is reset when it reaches
		// GAME_SURVIVAL_TIME_LIMIT, so the full-screen message goes out once every that many game
		// overs; with a limit of 3 it is sent on the 3rd, 6th and so on.
		ZData.gameOtherTimes++;
		if (ZData.gameOtherTimes == ZData.GAME_SURVIVAL_TIME_LIMIT) {
			ZData.gameOtherTimes = 0;
			ZombieSmasherActivity.m_globalactivity.mHandler
					.sendEmptyMessage(ZombieSmasherActivity.SHOW_FULL_SCREEN);
		}
	}

	private void initData() {
		// The comparison comes before the save, so it is made against the best score from earlier
		// rounds.
		if (ZData.gameMode == ZData.SURVIVAL_MODE) {
			if (ZData.gamescore > GameSettings.getInstance()
					.getHighestSurvivalScore())
				newhighscore = true;
			GameSettings.getInstance().saveSurvivalScore(ZData.gamescore);
		} else if (ZData.gameMode == ZData.TIME_MODE) {
			if (ZData.gamescore > GameSettings.getInstance()
					.getHighestTimeScore())
				newhighscore = true;
			GameSettings.getInstance().saveTimeScore(ZData.gamescore);
		}
		// Integer division truncates, so any score below Bonus_Brain earns no brains. The bonus is
		// added to the stored brain count each time a GameOverScreen is constructed.
		bonus = ZData.gamescore / ZData.Bonus_Brain;
		GameSettings.getInstance().setBrainNum(
				GameSettings.getInstance().getBrainNum() + bonus);
		
	}

	private void createLabel() {
		labelstyle = new Label.LabelStyle(new BitmapFont(
				Gdx.files.internal("font/number48.fnt"),
				Assets.atlasTexture1.findRegion("number48"), false), null);
		// Label positions are relative to the frame group, which starts 660 below its resting
		// place; the score label at -190 rests at 470 after the slide.
		scoreNumLabel = new Label("" + ZData.gamescore, labelstyle);
		scoreNumLabel.setPosition(250, -190);
		// Any mode other than survival shows the time-mode best score.
		if (ZData.gameMode == ZData.SURVIVAL_MODE)
			highscoreNumLabel = new Label(""
					+ GameSettings.getInstance().getSurvivalHighestScore(),
					labelstyle);
		else
			highscoreNumLabel = new Label(""
					+ GameSettings.getInstance().getTimeHighestScore(),
					labelstyle);
		highscoreNumLabel.setPosition(250, -290);

		// Computed the same way as the bonus in initData, so the label matches the brains that
		// were credited.
		bonusNumLabel = new Label("" + ZData.gamescore / ZData.Bonus_Brain, labelstyle);
		bonusNumLabel.setPosition(250, -360);

		// Centred horizontally; y -400 plus the 660 slide puts the frame at 260.
		gameoverframe.setPosition(240 - gameoverframe.getWidth() * 0.5f, -400);
		framegroup = new Group();
		framegroup.addActor(gameoverframe);
		framegroup.addActor(scoreNumLabel);
		framegroup.addActor(highscoreNumLabel);
		framegroup.addActor(bonusNumLabel);
		Image brain = new Image(Assets.atlasTexture2.findRegion("brain"));
		brain.setPosition(290, -360);
		framegroup.addActor(brain);
		if(newhighscore){
			Image image = new Image(Assets.atlasTexture1.findRegion("newrecord"));
			image.setPosition(335, -165);
			framegroup.addActor(image);
		}
		stage.addActor(framegroup);

		// The slide-in starts as soon as the stage is acted; the matching -660 move in the leave
		// paths undoes it.
		MoveByAction mb = new MoveByAction();
		mb.setAmountY(660);
		mb.setDuration(0.3f);
		framegroup.addAction(mb);
	}

	private void creatButtons() {
		menuBtn = new Button(new TextureRegionDrawable(Assets.gameovermenu),
				new TextureRegionDrawable(Assets.gameovermenupress));
		retryBtn = new Button(new TextureRegionDrawable(Assets.gameoverretry),
				new TextureRegionDrawable(Assets.gameoverretrypress));
		gameoverframe = new Image(Assets.gameoverframe);
		gameovertitle = new Image(Assets.gameovertitle);

		Gdx.app.error("createButtons", "atlasTexture2=" + Assets.atlasTexture2);
		// The shadow image below needs atlasTexture2. If the atlas is loaded in the manager, it is
		// taken from there; otherwise it is loaded synchronously, and finishLoading blocks until
		// every queued asset has loaded.
		if (Assets.atlasTexture2 != null) {
			Gdx.app.error("createButtons", ""
					+ Assets.atlasTexture2.findRegion("uiShadow"));
		} else if (Assets.manager.isLoaded("images/texture2")) {
			Assets.atlasTexture2 = Assets.manager.get("images/texture2",
					TextureAtlas.class);
		} else {
			Assets.manager.load("images/texture2", TextureAtlas.class);
			Assets.manager.finishLoading();
			Assets.atlasTexture2 = Assets.manager.get("images/texture2",
					TextureAtlas.class);

		}
		Image pausebg = new Image(Assets.atlasTexture2.findRegion("uishadow"));
		pausebg.setHeight(800);
		pausebg.setWidth(480);

		retryBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				// The retry path requests a GC before GameScreen is constructed.
				buttonleave(0);
			}

		});
		// Performs the same animation and switch as buttonleave(1), without the System.gc call.
		menuBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				MoveToAction menumoto = new MoveToAction();
				menumoto.setPosition(227, -150);
				menumoto.setDuration(0.2f);
				menuBtn.addAction(menumoto);

				MoveToAction retrymoto = new MoveToAction();
				retrymoto.setPosition(37, -150);
				retrymoto.setDuration(0.2f);
				retryBtn.addAction(retrymoto);

				MoveToAction titlemoto = new MoveToAction();
				titlemoto.setPosition(240 - gameovertitle.getWidth() * 0.5f,
						900);
				titlemoto.setDuration(0.5f);
				gameovertitle.addAction(titlemoto);
				MoveByAction mb = new MoveByAction();
				mb.setAmountY(-660);
				mb.setDuration(0.3f);
				RunnableAction runaction = new RunnableAction();
				runaction.setRunnable(new Runnable() {

					@Override
					public void run() {
						Assets.stopMusic(Assets.gameoverbgmusic);
						Assets.playMusic(Assets.mainmenubgmusic, true);
						ZombieSmasherActivity.getGlobalGame().setScreen(
								new ChooseModeScreen(zombieSmasherActivity));
					}
				});
				SequenceAction seqAction = new SequenceAction();
				seqAction.addAction(mb);
				seqAction.addAction(runaction);
				framegroup.addAction(seqAction);
			}
		});

		// Buttons start below the screen and the title above it; the actions that follow bring the
		// buttons up and move the title down to y 600 over 0.5 s.
		menuBtn.setPosition(230f, -100f);
		retryBtn.setPosition(40f, -100f);
		gameovertitle.setPosition(240 - gameovertitle.getWidth() * 0.5f, 900);

		MoveToAction menumoto = new MoveToAction();
		menumoto.setPosition(227, 155);
		menumoto.setDuration(0.5f);

		MoveToAction retrymoto = new MoveToAction();
		retrymoto.setPosition(37, 147);
		retrymoto.setDuration(0.5f);

		MoveToAction titlemoto = new MoveToAction();
		titlemoto.setPosition(240 - gameovertitle.getWidth() * 0.5f, 600);
		titlemoto.setDuration(0.5f);
		menuBtn.addAction(menumoto);
		retryBtn.addAction(retrymoto);
		gameovertitle.addAction(titlemoto);

		// Disabled so the full-screen shadow is never returned as a touch target.
		pausebg.setTouchable(Touchable.disabled);

		stage.addActor(pausebg);
		stage.addActor(gameovertitle);
		stage.addActor(menuBtn);
		stage.addActor(retryBtn);

	}

	@Override
	public void hide() {
		// Disposing on hide means this instance cannot be shown again; each game over builds a new
		// one.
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
		Log.w("ZombieSmasher GameOverScreen--------------------", "dispose");
	}

	/**
	 * Handles only the BACK key; it is added after the stage, so the stage sees each event first.
	 */
	class BackInputProcess implements InputProcessor {

		@Override
		public boolean keyDown(int keycode) {
			boolean ret = false;

			if (keycode == Input.Keys.BACK) {
				// BACK is always consumed. If the platform's small full-screen view is showing,
				// message 16 is sent to the platform handler instead of leaving the screen.
				ret = true;
				if (Platform.isFullScreenSmallShowing()) {
					Platform.getHandler(zombieSmasherActivity).sendEmptyMessage(
							16);
				} else
					buttonleave(1);
			}
			return ret;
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
		public boolean touchDown(int screenX, int screenY, int pointer,
				int button) {
			return false;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			return false;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			return false;
		}

		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}

		@Override
		public boolean scrolled(int amount) {
			return false;
		}

	}

}
