package com.brasazo.zombiesmasher;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brasazo.zombiesmasher.screen.GameScreen;
import com.brasazo.zombiesmasher.screen.LoadScreen;
import com.brasazo.zombiesmasher.utils.Assets;

/**
 * Owns the shared SpriteBatch and replaces the static asset manager on each create.
 */
public class ZombieSmasher extends Game {

	private SpriteBatch batch;

	ZombieSmasherActivity zombieSmasherActivity;

	public ZombieSmasher(Context context,
			ZombieSmasherActivity zombieSmasherActivity) {
		this.zombieSmasherActivity = zombieSmasherActivity;
		ZombieSmasherActivity.m_globalGame = this;
	}

	public SpriteBatch getGameSpriteBatch() {
		return batch;
	}

	@Override
	public void create() {
		Gdx.app.log("ZombieSmasher-----------------ZombieSmasher", "create " + System.currentTimeMillis());
		batch = new SpriteBatch();
		Gdx.input.setCatchBackKey(true);
		// A manager left from an earlier create is disposed before it is replaced, which releases
		// its loaded assets.
		if (Assets.manager != null) {
			Assets.manager.dispose();
		}
		Assets.manager = new AssetManager();

		// 加载资源
		Assets.load();

		this.setScreen(new LoadScreen(this, zombieSmasherActivity));
	}

	@Override
	public void dispose() {
		Log.w("ZombieSmasherScreen----------------------", "ZombieSmasher dispose");
		// super.dispose hides the current screen before the batch and assets it may use are
		// released. The batch is null if create never ran.
		super.dispose();
		batch.dispose();
		Assets.dispose();
	}

	@Override
	public void render() {
		super.render(); // important!

	}

	@Override
	public void pause() {
		super.pause();
		Log.w("ZombieSmasher------------", "pause");
	}

	@Override
	public void resume() {
		super.resume();
		zombieSmasherActivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_LOADING_INVIS);
		// With focus, the game track stops only on GameScreen. Without focus, both tracks stop.
		if (ZombieSmasherActivity.bHasFocus) {

			if (getScreen() instanceof GameScreen) {
				Assets.stopMusic(Assets.gamebgmusic);
			}
		} else {
			Assets.stopMusic(Assets.gamebgmusic);
			Assets.stopMusic(Assets.mainmenubgmusic);
		}

		Log.w("ZombieSmasher------------", "resume");

	}

	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
	}

}
