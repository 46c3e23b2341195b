/*
 * Shows the stored survival and time-rush high scores as two label columns inside a frame that
 * slides up on entry. Back slides the frame out again and then returns to the main menu. hide
 * disposes the stage, so the screen is used once.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class HighScoreScreen implements Screen {
	boolean BackHasTouched=false;
	ZombieSmasherActivity zombieSmasherActivity;
	SpriteBatch batch;
	Stage stage;
	Group group;

	public HighScoreScreen(ZombieSmasherActivity zombieSmasherActivity){
		this.zombieSmasherActivity=zombieSmasherActivity;
		batch = ((ZombieSmasher)ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();
		// A fixed 480 by 800 stage on the game's shared batch takes input as soon as the screen is
		// built.
		stage=new Stage(480,800,false,batch);
		Gdx.input.setInputProcessor(stage);
		stage.addActor(new Image(Assets.bgTextureRegion));
		if(Assets.atlasMenu == null)
			Assets.atlasMenu = new TextureAtlas("images/mainmenumenu");
		group=new Group();
		group.addActor(new Image(Assets.atlasMenu.findRegion("highscoreframe")));
		// The columns sit at x 25 and 180 inside the frame's group, so they move with it.
		createList("SURVIVAL",GameSettings.getInstance().getSurvivalHighScore(),25);
		createList("TIME RUSH",GameSettings.getInstance().getTimeHighScore(),180);
		// The frame slides up from below and settles at (73,160), like the help frame.
		group.setPosition(73,-480);
		MoveByAction mb=new MoveByAction();
		mb.setDuration(0.3f);
		mb.setAmountY(640);
		group.addAction(mb);
		stage.addActor(group);
	}

	// A title and the ten scores under it, best first; slots never filled read 0.
	private void createList(String title,int[] scores,float x) {
		// The title sits at y=420 and row i at 370-36i, so the tenth row (i=9) lands at 46; the
		// number of rows follows the array length.
		addLabel(title,x,420);
		for(int i=0;i<scores.length;i++)
			addLabel(scores[i]+"",x,370-i*36);
	}

	private void addLabel(String text,float x,float y) {
		Label label=new Label(text,ZData.globalLabelStyle);
		// Scaling before pack lets pack size the label to the smaller text.
		label.setFontScale(0.6f);
		label.pack();
		label.setPosition(x,y);
		group.addActor(label);
	}

	@Override
	public void render(float delta) {
		// The latch stops a held Back, which is polled each frame, from queueing more slides;
		// moving down 640 returns the frame to y=-480 before the switch.
		if(!BackHasTouched&&Gdx.input.isKeyPressed(Keys.BACK)){
			BackHasTouched=true;
			MoveByAction mb=new MoveByAction();
			mb.setDuration(0.3f);
			mb.setAmountY(-640);
			RunnableAction runaction=new RunnableAction();
			runaction.setRunnable(new Runnable() {
				public void run() {
					ZombieSmasherActivity.getGlobalGame().setScreen(new MainMenuScreen(zombieSmasherActivity));
				}
			});
			SequenceAction seqAction=new SequenceAction();
			seqAction.addAction(mb);
			seqAction.addAction(runaction);
			group.addAction(seqAction);
		}
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Posts SET_FEATURE_VIS to the activity's handler and logs the visit to Flurry.
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		FlurryAgent.logEvent("HighScoreScreen-------show");
	}

	@Override
	public void hide() {
		// Disposing on hide frees the stage when the main menu replaces this screen.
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
		Log.w("ZombieSmasher HighScoreScreen--------------------","dispose");
	}

}
