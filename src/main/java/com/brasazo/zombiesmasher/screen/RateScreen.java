/*
 * Shows a prompt asking the player to rate the game, sliding it in over a background, with buttons
 * to open the app's store page or skip. Both buttons lead to the same next screen: level clear or
 * level fail in story mode, depending on remaining lives, otherwise game over. Skipping slides the
 * panel out and then switches screens. Rating opens the store, and the switch happens in resume
 * once the app returns. Hiding the screen disposes its stage.
 */
package com.brasazo.zombiesmasher.screen;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class RateScreen implements  Screen {
	
	
	ZombieSmasherActivity zombieSmasherActivity;
	
	Stage stage;
	Group rategroup;
	
	OrthographicCamera guiCam;
	SpriteBatch batch;
	
	Vector2 screensize;
	
	/**
	 * Set only after the store activity has started. Checked by resume() to decide whether to
	 * leave this screen.
	 */
	boolean haverate = false;
	
	public RateScreen(ZombieSmasherActivity zombieSmasherActivity)
	{
		this.zombieSmasherActivity = zombieSmasherActivity;
		
		screensize = new Vector2(480.0f, 800.0f);
		guiCam = new OrthographicCamera(screensize.x,screensize.y);
		guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);
		
		batch = ((ZombieSmasher)ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();
		// The stage is 480x800, matching screensize, and draws with the game's shared sprite batch
		// rather than creating its own.
		stage = new Stage(480f, 800f, false, batch);
		
		Image bgimage = new Image(Assets.bgTextureRegion);
		
		stage.addActor(bgimage);
		
		// The stage must receive input or neither button's click listener fires.
		Gdx.input.setInputProcessor(stage);
		
		createRateGroup();
	}
	
	@Override
	public void render(float deltaTime) {
		
		// Acting before drawing means animations advanced this frame, such as the panel slide, are
		// visible in the same frame.
		update(deltaTime);	
		draw(deltaTime);
		
	}

	private void draw(float deltaTime) {
		
		stage.draw();
	}

	private void update(float deltaTime) {
		stage.act(deltaTime);
		
	}
	
	private void createRateGroup()
	{
		Image ratebg =  new Image(Assets.atlasHelp.findRegion("ratebg"));
		// The two regions are the button's up and down drawables.
		Button ratebtn = new Button(new TextureRegionDrawable(Assets.atlasHelp.findRegion("rate1")),new TextureRegionDrawable(Assets.atlasHelp.findRegion("rate2")));
		Button laterbtn = new Button(new TextureRegionDrawable(Assets.atlasHelp.findRegion("later1")),new TextureRegionDrawable(Assets.atlasHelp.findRegion("later2")));
		
		ratebtn.addListener(new ClickListener()
		{

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clicks arrive on the libGDX render thread, so the intent and the Toast are
				// posted to the Android UI thread.
				ZombieSmasherActivity.getActivity().runOnUiThread(new Runnable() {
		            public void run() {
		              Intent intent = new Intent(Intent.ACTION_VIEW);
		              String marketUrl = "market://details?id=" + ZombieSmasherActivity.getActivity().getPackageName();
		              intent.setData(Uri.parse(marketUrl));
		              try {
		            	  // If no app can handle the store URI, startActivity throws. The catch
		            	  // shows a Toast, and haverate stays false, so resume() will not move on.
		            	  ZombieSmasherActivity.getActivity().startActivity(intent);
		            	  haverate = true;
		            	  GameSettings.getInstance().setRate(true);
		            	  FlurryAgent.logEvent("RateInGame-----------------------------");
		              } catch (Exception e) 
		              {
		                Toast t = Toast.makeText(ZombieSmasherActivity.getActivity().getBaseContext(), "Market Not Work", Toast.LENGTH_LONG);
		                t.show();
		              }
		            }
		            });
				// Runs on the render thread right after posting, so this event is logged whether
				// or not the store opens.
				FlurryAgent.logEvent("RateScreen-------Rate");
			}
			
		});
		
		laterbtn.addListener(new ClickListener()
		{

			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				MoveByAction mb = new MoveByAction();
				mb.setDuration(0.3f);
				// The panel rests at y=280 after sliding in. Moving it by -600 takes it to y=-320,
				// below the 800-high stage, before the switch runs.
				mb.setAmountY(-600);
				
				RunnableAction runaction = new RunnableAction();
				runaction.setRunnable(new Runnable(){
					@Override
					public void run() {
						// Mode 103 continues to LevelClearScreen, or to LevelFailScreen when the run
						// lost its lives; every other mode goes to GameOverScreen. resume() uses the
						// same rule.
						if(ZData.gameMode == ZData.STORY_MODE)
						{
							ZombieSmasherActivity.getGlobalGame().setScreen(ZData.lives > 0 ? new LevelClearScreen(zombieSmasherActivity) : new LevelFailScreen(zombieSmasherActivity));
						}else
						{
							ZombieSmasherActivity.getGlobalGame().setScreen(new GameOverScreen(zombieSmasherActivity));
						}
					}});
				
				SequenceAction seqAction = new SequenceAction();
				seqAction.addAction(mb);
				seqAction.addAction(runaction);
				// In a sequence, the screen switch runs only after the slide-out finishes.
				rategroup.addAction(seqAction);
				FlurryAgent.logEvent("RateScreen-------Later");
			}
			
		});
		
		// Negative y places both buttons below the group's origin, so they sit under the bottom
		// edge of ratebg.
		ratebtn.setPosition(0, -60);
		laterbtn.setPosition(245, -60);
		
		rategroup = new Group();
		rategroup.addActor(ratebg);
		rategroup.addActor(ratebtn);
		rategroup.addActor(laterbtn);
		// Starting at y=800 puts the panel just above the visible stage. The -520 move below
		// brings it down to y=280 over 0.3 seconds.
		rategroup.setPosition(30, 800);
		
		MoveByAction mb = new MoveByAction();
		mb.setDuration(0.3f);
		mb.setAmountY(-520);
		rategroup.addAction(mb);
		
		stage.addActor(rategroup);
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		FlurryAgent.logEvent("RateScreen-------show");
	}

	@Override
	public void hide() {
		// setScreen calls hide on the outgoing screen, so leaving this screen frees its stage.
		dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		// back from the market after rating: move on to the next screen
		if(haverate)
		{
			if(ZData.gameMode == ZData.STORY_MODE)
			{
				ZombieSmasherActivity.getGlobalGame().setScreen(ZData.lives > 0 ? new LevelClearScreen(zombieSmasherActivity) : new LevelFailScreen(zombieSmasherActivity));
			}else
			{
				ZombieSmasherActivity.getGlobalGame().setScreen(new GameOverScreen(zombieSmasherActivity));
			}
		}		
	}

	@Override
	public void dispose() {
		Log.w("ZombieSmasher RateScreen--------------------", "dispose");
		stage.dispose();
	}

}
