/*
 * Shows the game-mode menu: three buttons on a 480 by 800 stage that slide in from the right, with
 * modes locked by the stored unlock level. A tap on an open mode, or Back, goes through leave,
 * which slides the buttons out and only then builds the next screen and hands it to the game.
 * Leaving hides this screen, and hide disposes its stage, so each visit needs a new instance.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.ui.ScaleButton;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class ChooseModeScreen implements Screen {
	boolean BackHasTouched=false;
	ZombieSmasherActivity zombieSmasherActivity;
	SpriteBatch batch;
	Stage stage;
	Group groupall;

	public ChooseModeScreen(ZombieSmasherActivity zombieSmasherActivity){
		this.zombieSmasherActivity=zombieSmasherActivity;
		// The stage draws with the game's shared SpriteBatch and takes over input at once, so
		// touches reach its buttons.
		batch = ((ZombieSmasher)ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();
		stage=new Stage(480,800,false,batch);
		Gdx.input.setInputProcessor(stage);
		stage.addActor(new Image(Assets.bgTextureRegion));
		// The menu atlas is loaded on first use and kept in Assets for later screens.
		if(Assets.atlasMenu == null)
			Assets.atlasMenu = new TextureAtlas("images/mainmenumenu");
		groupall=new Group();
		int unlocklevel=GameSettings.getInstance().getUnlockLevel();
		// Buttons stack 120 apart from y=480 down; story is never locked, while survival and time
		// rush stay locked while the unlock level is below their thresholds.
		createMode("storymode",ZData.STORY_MODE,480,false);
		createMode("survivalmode",ZData.SURVIVAL_MODE,360,unlocklevel<ZData.UNLOCK_SURVIVAL_MODE);
		createMode("timemode",ZData.TIME_MODE,240,unlocklevel<ZData.UNLOCK_TIME_MODE);
		// The buttons slide in from the right and settle centred at x=240.
		groupall.setPosition(480,0);
		MoveByAction mb=new MoveByAction();
		mb.setDuration(0.3f);
		mb.setAmountX(-480);
		groupall.addAction(mb);
		stage.addActor(groupall);
	}

	// A locked mode gets no listener, only a lock over the button's right end.
	private void createMode(String region,final int mode,float y,boolean locked) {
		ScaleButton button=new ScaleButton(Assets.atlasMenu.findRegion(region));
		button.setPosition(240-button.getWidth()/2,y);
		groupall.addActor(button);
		if(locked){
			Image lock=new Image(Assets.atlasMenu.findRegion("cubestarlocked"));
			lock.setPosition(button.getRight()-lock.getWidth(),y+(button.getHeight()-lock.getHeight())/2);
			// The lock ignores touches, and the button under it has no listener.
			lock.setTouchable(Touchable.disabled);
			groupall.addActor(lock);
		}else{
			button.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Assets.playSound(Assets.clickSound);
					leave(mode);
				}
			});
		}
	}

	// mode 0 is Back to the main menu. The latch keeps a second tap or Back from queueing
	// another slide-out and screen switch.
	private void leave(final int mode) {
		if(BackHasTouched)
			return;
		BackHasTouched=true;
		// Back leaves ZData.gameMode as it was; a chosen mode is stored before the slide-out
		// starts.
		if(mode!=0)
			ZData.gameMode=mode;
		MoveByAction mb=new MoveByAction();
		mb.setDuration(0.3f);
		mb.setAmountX(480);
		RunnableAction runaction=new RunnableAction();
		runaction.setRunnable(new Runnable() {
			public void run() {
				Screen next;
				// Story goes on to the level choice, while survival and time rush go to the shop.
				if(mode==0)
					next=new MainMenuScreen(zombieSmasherActivity);
				else if(mode==ZData.STORY_MODE)
					next=new ChooseLevelScreen(zombieSmasherActivity);
				else
					next=new ShopScreen(zombieSmasherActivity);
				// Game.setScreen hides this screen, which disposes the stage this action is
				// running on.
				ZombieSmasherActivity.getGlobalGame().setScreen(next);
			}
		});
		// The switch runs once the buttons are off screen.
		SequenceAction seqAction=new SequenceAction();
		seqAction.addAction(mb);
		seqAction.addAction(runaction);
		groupall.addAction(seqAction);
	}

	@Override
	public void render(float delta) {
		// isKeyPressed is polled, so a held Back calls leave every frame; the latch turns away all
		// but the first call.
		if(Gdx.input.isKeyPressed(Keys.BACK))
			leave(0);
		// act with no argument takes the frame time from Gdx.graphics.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Posts SET_FEATURE_VIS to the activity's Android handler, which handles it on its own
		// thread, and logs the visit to Flurry.
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		FlurryAgent.logEvent("ChooseModeScreen-------show");
	}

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
		Log.w("ZombieSmasher ChooseModeScreen--------------------","dispose");
	}

}
