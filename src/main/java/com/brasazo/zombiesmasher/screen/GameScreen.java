/*
 * Runs a play session. The constructor either keeps the previous ZData state (startFromLastPlay)
 * or resets it, sets lives for the mode, counts the session, and builds the actor, UI and pause
 * stages. Each frame, update polls BACK to toggle pause and acts the stages. draw then paints the
 * background, the actors, a dark gradient over the top of the screen, the UI and, while paused,
 * the pause stage. Input normally goes to a multiplexer of the actor and UI stages; pausing sends
 * all input to the pause stage until play resumes.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;
import com.brasazo.zombiesmasher.stages.PauseStage;
import com.brasazo.zombiesmasher.stages.UIStage;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class GameScreen implements Screen {

	ShapeRenderer renderer;
	boolean backHasTouched_pause = false;
	/**
	 * Used as the vertex colours of the gradient in draw: fully transparent at its bottom edge,
	 * rising to 0.95 alpha at the top of the screen.
	 */
	public final static Color TOPCOLOR = new Color(0.0f, 0.0f, 0.0f, 0.95f);
	public final static Color BOTTOMCOLOR = new Color(0.0f, 0.0f, 0.0f, 0.0f);
	public final static Color WHITE = new Color(1.0f, 1.0f, 1.0f, 0.5f);
	public final static Color BLACK = new Color(0.0f, 0.0f, 0.0f, 0.5f);
	public final static Color RED2 = new Color(1.0f, 0.0f, 0.0f, 0.1f);
	public final static Color GREEN2 = new Color(0.0f, 1.0f, 0.0f, 0.1f);
	public final static Color BLUE = new Color(0.0f, 0.0f, 1.0f, 0.5f);

	public Vector2 screensize;
	public OrthographicCamera guiCam;
	ActorStage actorstage;
	UIStage uistage;
	PauseStage pausestage;
	SpriteBatch batcher;
	ZombieSmasherActivity zombieSmasherActivity;
	InputMultiplexer inputMultiplexer;
	FPSLogger fps;
	public GameScreen(ZombieSmasherActivity zombieSmasherActivity) {
		this.zombieSmasherActivity = zombieSmasherActivity;
		screensize = new Vector2(480, 800);
		guiCam = new OrthographicCamera(screensize.x, screensize.y);
		guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);
		batcher = ((ZombieSmasher) ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();
		// When resuming, only the game-over flag is cleared, so score and other ZData state carry
		// over; deadindex is kept in that case too.
		if(GameSettings.startFromLastPlay){
			ZData.setGameOver(false);
		}else
			ZData.init();  
		// Survival and story start with 3 lives and time mode with 0; any other mode keeps
		// whatever ZData already holds.
		if (ZData.gameMode == ZData.SURVIVAL_MODE)
			ZData.lives = 3;
		else if(ZData.gameMode == ZData.STORY_MODE)
			ZData.lives = 3;
		else if (ZData.gameMode == ZData.TIME_MODE)
			ZData.lives = 0;
		if(!GameSettings.startFromLastPlay)
			ZData.deadindex =0;
		GameSettings.getInstance().setGameScreenNum(GameSettings.getInstance().getGameScreenNum()+1);
		initStage();
		
		inputMultiplexer = new InputMultiplexer();
		// The actor stage is added first, so it gets each input event before the UI stage.
		inputMultiplexer.addProcessor(actorstage);
		inputMultiplexer.addProcessor(uistage);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// The resume flag is cleared here, so the next GameScreen starts fresh unless it is set
		// again.
		GameSettings.startFromLastPlay = false;
		fps =  new FPSLogger();
	}

	@Override
	public void show() {
		Assets.stopMusic(Assets.mainmenubgmusic);
		Assets.stopMusic(Assets.gamebgmusic);
		Assets.playMusic(Assets.gamebgmusic, true);
		Log.w("GameScreen--------------------SurvivalMode", "show");
		if(ZData.gameMode == ZData.SURVIVAL_MODE)
			FlurryAgent.logEvent("GameScreen----------");
		else if(ZData.gameMode == ZData.STORY_MODE)
			FlurryAgent.logEvent("GameScreen----------StoryMode-----"+(ZData.storycurLevelNum+1));
		else if(ZData.gameMode == ZData.TIME_MODE)
			FlurryAgent.logEvent("GameScreen----------TimeMode");


		ZombieSmasherActivity.m_globalactivity.mHandler
				.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);
		FlurryAgent.logEvent("GameScreen-------show");
	}

	private void initStage() {
		// Per-session counters are cleared, and the smash counts stored in GameSettings are copied
		// into ZData for this session.
		ZData.TotalTouchDown = 0;
		ZData.ComboCount =0;
		actorstage = new ActorStage(this, 480, 800, false, batcher);

		uistage = new UIStage(zombieSmasherActivity, this, 480, 800, false,
				batcher, guiCam);
		uistage.init();
		pausestage = new PauseStage(zombieSmasherActivity,this, 480, 800, false,
				batcher);
		pausestage.init();
		renderer = new ShapeRenderer();
		ZData.smashBlueZombie = GameSettings.getInstance().getSmashBlueZombie();
		ZData.smashGreenZombie = GameSettings.getInstance().getSmashGreenZombie();
		ZData.smashPurpleZombie = GameSettings.getInstance().getSmashPurpleZombie();
		ZData.smashDog = GameSettings.getInstance().getSmashDog();
	}

	@Override
	public void render(float delta) {

		update(delta);
		draw();
		fps.log();
	}
	
	/**
	 * Resuming restores the multiplexer, the game music and SET_FEATURE_INVIS. Pausing clears both
	 * lightning flags, stops the music and routes input only to the pause stage.
	 */
	public void setGamePause(boolean b) {
		ZData.setGamePause(b);
		if (!b) {  
			Gdx.input.setInputProcessor(getInputMultiplexer());
			Assets.playMusic(Assets.gamebgmusic, true);
			ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);
		} else {
			actorstage.isLightning = false;
			uistage.isShowLightning = false;
			Assets.stopMusic(Assets.gamebgmusic);
			Gdx.input.setInputProcessor(getPauseStage());
			ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		}
	}

	public void update(float deltaTime) {
		// BACK is polled every frame, so backHasTouched_pause makes it act on the press edge: a
		// key held for 10 frames toggles pause once, and the flag resets only on a frame when BACK
		// is up.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {  
			if (ZData.isGamePause()) {
				if (!backHasTouched_pause) {
					backHasTouched_pause = true;
					setGamePause(false);
				}
			} else {
				if (!backHasTouched_pause) {
					backHasTouched_pause = true;
					setGamePause(true);
				}
			}
			// Any BACK press also dismisses the help overlay.
			ZData.setShowHelp(false);
            if(uistage!=null&&uistage.helpgroup!=null)
            uistage.helpgroup.remove();
		} else {
			backHasTouched_pause = false;
		}
		// The UI stage always acts. Game actors freeze while the game is over, paused or showing
		// help.
		uistage.act(deltaTime);
		if (!ZData.isGameOver() && !ZData.isGamePause() && !ZData.isShowHelp())
			actorstage.act(deltaTime);

	}

	public void draw() {
		GLCommon gl = Gdx.gl;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is opaque, so it is drawn with blending off; blending is turned back on
		// for the stages.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.bgTextureRegion, 0, 0, screensize.x, screensize.y);
		batcher.end();
		batcher.enableBlending();
		if (actorstage != null) {
			actorstage.draw();
		}

		// darkening gradient over the top of the screen
		gl.glEnable(GL20.GL_BLEND);
		gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.setProjectionMatrix(guiCam.combined);
		renderer.begin(ShapeRenderer.ShapeType.Filled);

		float x = 0;
		float y = 0;
		float width = 480;
		float height = 260;
		renderer.identity();
		// Translating to y 540 with a height of 260 makes the gradient cover the top 260 pixels,
		// up to y 800.
		renderer.translate(0, 540, 0);
		renderer.rect(x, y, width, height, BOTTOMCOLOR, BOTTOMCOLOR,
				TOPCOLOR, TOPCOLOR);
		renderer.end();
		gl.glDisable(GL20.GL_BLEND);

		if (uistage != null) {
			uistage.draw();
		}

		// The pause stage is drawn last, so it overlays the game and the UI.
		if (ZData.isGamePause()) {
			if (pausestage != null) {
				pausestage.draw();
			}
		}
	}

	/**
	 * setGamePause hands this stage to Gdx.input while paused.
	 */
	public Stage getPauseStage() {
		return pausestage;
	}

	public Stage getUIStage() {
		return uistage;
	}

	public InputMultiplexer getInputMultiplexer() {
		return inputMultiplexer;
	}
	public ActorStage getActorStage() {
		return actorstage;
	}

	@Override
	public void resize(int width, int height) {
		Log.w("GameScreen--------------------", "resize" + "   width: " + width
				+ "  height:" + height);

	}

	@Override
	public void hide() {
		Log.w("GameScreen--------------------", "hide");
		dispose();
	}

	@Override
	public void pause() {
		Log.w("GameScreen--------------------", "pause");

	}

	@Override
	public void resume() {
		// Only logs; stage state is left as it was.
		Log.w("GameScreen--------------------", "pause");

	}

	@Override
	public void dispose() {
		// The stages are nulled after dispose, and draw skips null stages. Since hide calls this, a
		// hidden GameScreen cannot be shown again.
		renderer.dispose();
		actorstage.dispose();
		actorstage = null;
		pausestage.dispose();
		pausestage = null;
		uistage.dispose();
		uistage = null;
		Log.w("ZombieSmasher GameScreen--------------------", "dispose");
	}

}
