/*
 * Shows an animated loading head and word while Assets.manager loads its queued assets, then opens
 * MainMenuScreen. It leaves only when loading is complete and at least 5000 ms have passed since
 * show. At that point it may request SHOW_FULL_SCREEN, calls Assets.post_load, and builds the
 * shared label styles in ZData. An exception while loading the atlas or updating the manager asks
 * the app to exit.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.doodlemobile.gamecenter.Platform;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;

public class LoadScreen implements Screen {

	SpriteBatch batch;
	BitmapFont bf;

	TextureAtlas atlasLoading;
	/**
	 * Frames picked by the counters in render: HEAD_NUM heads and WORD_NUM words.
	 */
	TextureRegion loadingheads[];
	TextureRegion loadingwords[];
	final int HEAD_NUM = 3;
	final int WORD_NUM = 4;
	Game game;

	long loadingBeginTime;

	float time = 0;

	boolean haveShowFullScreen = false;
	

	/**
	 * Word frame counter; it only rises, once per render.
	 */
	int loadingindex = 0;
	/**
	 * Head frame counter; it bounces between 0 and 29 under the direction flag loadingturnright.
	 */
	int loadingheadindex = 0;

	boolean loadingturnright = true;
	String TAG = "LoadScreen";
	int loadingIndex = 0;
	
	ZombieSmasherActivity zombieSmasherActivity;

	public LoadScreen(Game game, final ZombieSmasherActivity zombieSmasherActivity) {
		this.zombieSmasherActivity=zombieSmasherActivity;
		this.game = game;
		Log.w("ZombieSmasher-----------------LoadScreen", "LoadScreen");
		batch = ((ZombieSmasher) ZombieSmasherActivity.m_globalGame)
				.getGameSpriteBatch();
		try {
			atlasLoading = new TextureAtlas(Gdx.files.internal("images/loading"));
		} catch (Exception e) {
			FlurryAgent.logEvent("ZombieSmasher-----------Failed to load images/loading");
			Gdx.app.exit();
		}

		loadingheads = new TextureRegion[HEAD_NUM];
		loadingwords = new TextureRegion[WORD_NUM];

		for (int i = 0; i < WORD_NUM; i++) {
			loadingwords[i] = new TextureRegion(
					atlasLoading.findRegion("loading" + (i + 1)));
		}
		for (int i = 0; i < HEAD_NUM; i++) {
			loadingheads[i] = new TextureRegion(
					atlasLoading.findRegion("loadinghead" + (i + 1)));
		}
		bf = new BitmapFont();


		// The projection is set once here to 480x800; render draws with this batch directly,
		// without a camera.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 480, 800);
	}

	@Override
	public void show() {
		Log.w("LoadScreen--------------------", "show");
		loadingBeginTime = System.currentTimeMillis();
		FlurryAgent.logEvent("LoadingScreen-------show");

	}

	@Override
	public void render(float delta) {
		loadingindex++;

		// The counter rises until it passes 28 (reaching 29), then falls until it goes below 1
		// (reaching 0). Divided by 10, that gives head frames 0, 1, 2, 1, 0 and so on.
		if (loadingturnright) {
			loadingheadindex++;
			if (loadingheadindex > 28) {
				loadingturnright = false;
			}
		} else {
			loadingheadindex--;
			if (loadingheadindex < 1) {
				loadingturnright = true;
			}

		}

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		boolean loaded = false;
		try {
			// update returns true once every queued asset has finished, so loaded true here
			// means loading is complete.
			loaded = Assets.manager.update();
		} catch (Exception e) {
			FlurryAgent.logEvent("ZombieSmasher-----------Failed to load Resource");
			ZombieSmasherActivity.m_globalactivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(ZombieSmasherActivity.m_globalactivity, "Failed to load Resource.", Toast.LENGTH_SHORT).show();
				}
			});
			Gdx.app.exit();
		}
		// Both conditions are needed: a fast load still shows the animation for the full 5
		// seconds.
		if (loaded
				 && System.currentTimeMillis()-loadingBeginTime >= 5000) {
									

			if (System.currentTimeMillis()-loadingBeginTime>= 5000) {

					if (Platform.isFullScreenSmallIsReady()) {
						ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SHOW_FULL_SCREEN);
					}
					
					
				
				// The label styles are built only after post_load, once the manager reports every
				// asset loaded.
				Assets.post_load();
				
				ZData.globalLabelStyle = new Label.LabelStyle(new BitmapFont(
						Gdx.files.internal("font/number48.fnt"),
						Assets.atlasTexture1.findRegion("number48"),
						false), null);  
				ZData.globalBlueLabelStyle = new Label.LabelStyle(new BitmapFont(
						Gdx.files.internal("font/blue48.fnt"),
						Assets.atlasTexture1.findRegion("blue48"),
						false), null);

				
				
				game.setScreen(new MainMenuScreen(zombieSmasherActivity));

			}
		} else {
			batch.begin();
			// Both images are centred on x=240 using frame 0's size. The word frame changes every
			// 10 renders and cycles through all 4 frames.
			batch.draw(
					loadingheads[(loadingheadindex / 10) % HEAD_NUM],
					240 - loadingheads[0].getRegionWidth() * 0.5f,
					420,
					loadingheads[0].getRegionWidth(),
					loadingheads[0].getRegionHeight());
			batch.draw(
					loadingwords[(loadingindex / 10) % WORD_NUM],
					240 - loadingwords[0].getRegionWidth() * 0.5f,
					300,
					loadingwords[0].getRegionWidth(),
					loadingwords[0].getRegionHeight());
			batch.end();

		}


	}


	/**
	 * Hiding disposes the atlas and font, so this screen is used once and cannot be shown again.
	 */
	@Override
	public void hide() {

		ZombieSmasherActivity.m_globalactivity.mHandler
		.sendEmptyMessage(ZombieSmasherActivity.INACTIVETHISTIME);
		dispose();

	}

	@Override
	public void dispose() {
		Log.w("LoadScreen--------------------", "dispose");
		atlasLoading.dispose();
		bf.dispose();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
		Log.w("LoadScreen--------------------", "pause");
	}

	@Override
	public void resume() {
		Log.w("LoadScreen--------------------", "resume");
	}

}
