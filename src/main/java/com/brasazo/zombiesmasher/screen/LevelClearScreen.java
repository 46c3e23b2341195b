/*
 * Shows the result screen after a story level is cleared. The constructor records the level's best
 * score and best star count in GameSettings, builds a stage with a top score panel that slides
 * down and a bottom row of buttons that slides up, and sends input first to the stage and then to
 * a back-key handler. Each frame, update counts the shown score up to ZData.gamescore and then
 * starts the star chain once. Each star's landing callback shakes shakeGroup, spawns a pooled
 * particle and may start the next star. buttonleave slides both panels away and then switches
 * screens, and hide disposes this screen.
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
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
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

import java.util.ArrayList;

public class LevelClearScreen implements Screen{
	/**
	 * Score shown in scorelabel, moved toward ZData.gamescore in shrinking steps by update.
	 */
	private int currentScore = 0;
	boolean BackHasTouched=false;
	/**
	 * One-shot flag so that addStar runs only once, after the count-up ends.
	 */
	boolean baddstar=true;
	/**
	 * Star result from 1 to 3, set in the constructor; the star landing callbacks read it to
	 * decide whether to chain the next star.
	 */
	int starNum=0;
	ZombieSmasherActivity zombieSmasherActivity;
	Vector2 screensize;
	OrthographicCamera guiCam;
	SpriteBatch batch;
	Stage stage; 
	Label scorelabel;
	Group groupup;
	Group groupdown;
	Button menuBtn;
	Button retryBtn;
	Button nextBtn;
	ParticleEffect particle;
	ParticleEffectPool particlepool;
	/**
	 * Effects that are playing; draw renders them and then removes finished ones.
	 */
	ArrayList<ParticleEffect> particlelist;
	/**
	 * Most recently obtained pooled effect; dispose releases it.
	 */
	ParticleEffect tem;
	/**
	 * Parent of both panels, so a shake moves them together while the shadow image outside it
	 * stays still.
	 */
	Group shakeGroup;
	BackInputProcess backInputProcess;
	
	public LevelClearScreen(ZombieSmasherActivity zombieSmasherActivity) {
		this.zombieSmasherActivity = zombieSmasherActivity;
		ZData.saveSmashData();
		// The stored best is replaced only when the new score is strictly higher; an equal score
		// leaves it unchanged.
		if (ZData.gamescore>GameSettings.getInstance().getLevelScore(ZData.storycurLevelNum)) {
			GameSettings.getInstance().setLevelScore(ZData.storycurLevelNum, ZData.gamescore);
		}
		
		Log.w("levelclear---------------", "storystarscore  "+ZData.storyStarScore);
		// The rule is 3 stars when all 3 lives remain and the score reaches storyStarScore. It is
		// 2 stars with 3 lives but a lower score, and 1 star otherwise. The stored count is
		// replaced only by a higher one, so a replay never lowers the best result.
		if (ZData.lives==3) {
			if (ZData.gamescore>=ZData.storyStarScore) {
				starNum=3;
			}else {
				starNum=2;
			}
		}else {
			starNum=1;
		}
		if (starNum>GameSettings.getInstance().getLevelStar(ZData.storycurLevelNum)) {
			GameSettings.getInstance().setLevelStar(ZData.storycurLevelNum, starNum);
		}
		
		// Fixed virtual size of 480x800, with the camera centred on (240, 400), so world (0,0) is
		// the screen's bottom-left.
		screensize = new Vector2(480, 800);
		guiCam= new OrthographicCamera(screensize.x, screensize.y);
		guiCam.position.set(screensize.x / 2, 400,0);
		// The game's shared batch is passed to the Stage, so the stage draws with it and does not
		// own it.
		batch = ((ZombieSmasher) ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();
		stage = new Stage(480,800,false,batch);
		shakeGroup=new Group();
		
		

		// The stage gets each event first; a back-key press it does not handle then reaches
		// BackInputProcess.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		//如果返回键进来从这里
		backInputProcess = new BackInputProcess();
		inputMultiplexer.addProcessor(backInputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		// Panels must exist before the first update, which writes to scorelabel; particles are
		// needed before the first star lands.
		createGroup();
		
		initParticle();

	}
	@Override
    public void render(float delta){
        update(delta);
        draw(delta);
    }
	private void update(float delta) {
		//分数
		if (currentScore<=ZData.gamescore) {
			scorelabel.setText(""+currentScore);
			if (ZData.gamescore-currentScore>10000) {
				currentScore+=5000;
			}else if (ZData.gamescore-currentScore>1000) {
				currentScore+=300;
			}else if (ZData.gamescore-currentScore>100) {
				currentScore+=20;
			}else if (ZData.gamescore-currentScore>10) {
				currentScore+=2;
			}else {
				currentScore+=1;
			}
		}else if(baddstar==true){
			baddstar=false;
			addStar();
		}
		
		// With no argument, act takes its frame time from Gdx.graphics.
		stage.act();
		}
	/**
	 * Third star: it starts to the right at scale 5 and, over 0.2 s, flies to its slot while
	 * shrinking to scale 1. The shake and particle run only after the star arrives.
	 */
	private void addStar3(){
		Image starimage=new Image(Assets.atlasTexture3.findRegion("star"));
		groupup.addActor(starimage);
		// Slots are 70 apart in groupup (61, 131, 201). With groupup ending at (90, 365), this
		// slot is at world x 291, and the particle at x 331 sits 40 to its right.
		starimage.setPosition(531, 170);
		starimage.setScale(5);
		MoveToAction mt=new MoveToAction();
		mt.setPosition(201, 139);
		mt.setDuration(0.2f);
		RunnableAction ra=new RunnableAction();
		ra.setRunnable(new Runnable() {
			
			@Override
			public void run() {
				//shakeScreen Action
				MoveByAction mb=new MoveByAction();
				mb.setDuration(0.05f);
				mb.setAmount(0, -10);
				MoveByAction mb2=new MoveByAction();
				mb2.setDuration(0.05f);
				mb2.setAmount(0, 15);
				MoveByAction mb3=new MoveByAction();
				mb3.setDuration(0.03f);
				mb3.setAmount(0, -5);
				MoveByAction mb4=new MoveByAction();
				mb4.setDuration(0.15f);
				mb4.setAmount(0, 0);
				RunnableAction ra=new RunnableAction();
				ra.setRunnable(new Runnable() {
					@Override
					public void run() {
					}
				});
				SequenceAction seqa=new SequenceAction();
				seqa.addAction(mb);
				seqa.addAction(mb2);
				seqa.addAction(mb3);
				seqa.addAction(mb4);
				seqa.addAction(ra); 
				RunnableAction ra1=new RunnableAction();
				ra1.setRunnable(new Runnable() {
					
					@Override
					public void run() {
						// The effect is drawn and advanced in draw, not through the stage.
						tem=particlepool.obtain(); 
						tem.setPosition(331, 535);
						particlelist.add(tem); 
						Assets.playSound(Assets.star3Sound);
					}
				});
				// The particle and star sound start 0.04 s into the shake, in parallel with it.
				DelayAction da=new DelayAction();
				da.setDuration(0.04f);
				SequenceAction sqpar=new SequenceAction();
				sqpar.addAction(da);
				sqpar.addAction(ra1);
				ParallelAction pa=new ParallelAction();
				pa.addAction(seqa);
				pa.addAction(sqpar);
				shakeGroup.addAction(pa);
 			} 
		});
		SequenceAction seqa=new SequenceAction(); 
		seqa.addAction(mt);
		seqa.addAction(ra);
		
		ScaleToAction st=new ScaleToAction();
		st.setScale(1);
		st.setDuration(0.2f);
		ParallelAction pa=new ParallelAction();
		pa.addAction(seqa);
		pa.addAction(st);
		starimage.addAction(pa);
	}
	/**
	 * Second star: it drops from above into slot x 131, using the same timing and shake as the
	 * other stars.
	 */
	private void addStar2(){
		Image starimage=new Image(Assets.atlasTexture3.findRegion("star"));
		groupup.addActor(starimage);
		starimage.setPosition(131, 370);
		starimage.setScale(5);
		MoveToAction mt=new MoveToAction();
		mt.setPosition(131, 139);
		mt.setDuration(0.2f);
		RunnableAction ra=new RunnableAction();
		ra.setRunnable(new Runnable() {
			
			@Override
			public void run() {
				//shakeScreen Action
				MoveByAction mb=new MoveByAction();
				mb.setDuration(0.05f);
				mb.setAmount(0, -10);
				MoveByAction mb2=new MoveByAction();
				mb2.setDuration(0.05f);
				mb2.setAmount(0, 15);
				MoveByAction mb3=new MoveByAction();
				mb3.setDuration(0.03f);
				mb3.setAmount(0, -5);
				MoveByAction mb4=new MoveByAction();
				mb4.setDuration(0.15f);
				mb4.setAmount(0, 0);
				RunnableAction ra=new RunnableAction();
				ra.setRunnable(new Runnable() {
					@Override
					public void run() {
						// Runs when this star's shake ends, so the third star starts only after
						// the second has fully landed, and only for a 3-star result.
						if(starNum>2){
							addStar3();
						}
					}
				});
				SequenceAction seqa=new SequenceAction();
				seqa.addAction(mb);
				seqa.addAction(mb2);
				seqa.addAction(mb3);
				seqa.addAction(mb4);
				seqa.addAction(ra); 
				RunnableAction ra1=new RunnableAction();
				ra1.setRunnable(new Runnable() {
					
					@Override
					public void run() {
						tem=particlepool.obtain(); 
						tem.setPosition(261, 535);
						particlelist.add(tem);
						Assets.playSound(Assets.star2Sound);
					}
				});
				DelayAction da=new DelayAction();
				da.setDuration(0.04f);
				SequenceAction sqpar=new SequenceAction();
				sqpar.addAction(da);
				sqpar.addAction(ra1);
				ParallelAction pa=new ParallelAction();
				pa.addAction(seqa);
				pa.addAction(sqpar);
				shakeGroup.addAction(pa);
 			} 
		});
		SequenceAction seqa=new SequenceAction(); 
		seqa.addAction(mt);
		seqa.addAction(ra);
		
		ScaleToAction st=new ScaleToAction();
		st.setScale(1);
		st.setDuration(0.2f);
		ParallelAction pa=new ParallelAction();
		pa.addAction(seqa);
		pa.addAction(st);
		starimage.addAction(pa);
	}
	/**
	 * First star: it enters from the left, off-screen, and is always shown, because starNum is at
	 * least 1.
	 */
	private void addStar(){
		Image starimage=new Image(Assets.atlasTexture3.findRegion("star"));
		groupup.addActor(starimage);
		starimage.setPosition(-269, 170);
		starimage.setScale(5);
		MoveToAction mt=new MoveToAction();
		mt.setPosition(61, 139);
		mt.setDuration(0.2f);
		RunnableAction ra=new RunnableAction();
		ra.setRunnable(new Runnable() {
			
			@Override
			public void run() {
				//shakeScreen Action
				MoveByAction mb=new MoveByAction();
				mb.setDuration(0.05f);
				mb.setAmount(0, -10);
				MoveByAction mb2=new MoveByAction();
				mb2.setDuration(0.05f);
				mb2.setAmount(0, 15);
				MoveByAction mb3=new MoveByAction();
				mb3.setDuration(0.03f);
				mb3.setAmount(0, -5);
				MoveByAction mb4=new MoveByAction();
				mb4.setDuration(0.15f);
				mb4.setAmount(0, 0);
				RunnableAction ra=new RunnableAction();
				ra.setRunnable(new Runnable() {
					@Override
					public void run() {
							// The second star is chained after the first star's 0.28 s shake, for
							// results of 2 or 3 stars.
							if(starNum>1){
								addStar2();
							}
					}
				});
				SequenceAction seqa=new SequenceAction();
				seqa.addAction(mb);
				seqa.addAction(mb2);
				seqa.addAction(mb3);
				seqa.addAction(mb4);
				seqa.addAction(ra); 
				RunnableAction ra1=new RunnableAction();
				ra1.setRunnable(new Runnable() {
					
					@Override
					public void run() {
						tem=particlepool.obtain(); 
						tem.setPosition(191, 535);
						particlelist.add(tem); 
						Assets.playSound(Assets.star1Sound);
					}
				});
				DelayAction da=new DelayAction();
				da.setDuration(0.04f);
				SequenceAction sqpar=new SequenceAction();
				sqpar.addAction(da);
				sqpar.addAction(ra1);
				ParallelAction pa=new ParallelAction();
				pa.addAction(seqa);
				pa.addAction(sqpar);
				shakeGroup.addAction(pa);
 			} 
		});
		SequenceAction seqa=new SequenceAction(); 
		seqa.addAction(mt);
		seqa.addAction(ra);
		
		ScaleToAction st=new ScaleToAction();
		st.setScale(1);
		st.setDuration(0.2f);
		ParallelAction pa=new ParallelAction();
		pa.addAction(seqa);
		pa.addAction(st);
		starimage.addAction(pa);
	}
	
	
	/**
	 * Draw order is background, then stage (shadow and panels), then particles, so particles
	 * appear on top of the panels.
	 */
	private void draw(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();
		batch.draw(Assets.bgTextureRegion, 0, 0,480,800);
		batch.end();
		stage.draw();
		batch.begin();
		for(int i=0;i<particlelist.size();i++){
			// The delta passed to draw also advances each effect's simulation.
			particlelist.get(i).draw(batch,Gdx.graphics.getDeltaTime());
		}
		batch.end();
		
		for(int i=0;i<particlelist.size();i++){
			// Finished effects leave the list, so it holds only effects that are still running.
			if(particlelist.get(i).isComplete()){
				particlelist.remove(i);
			}
		}
	}
	@Override
	public void resize(int width, int height) { } 
	@Override
	public void show() {
		// Counts shows across levels; when the counter reaches GAME_STORY_TIME_LIMIT it resets to
		// 0 and asks the activity's handler for SHOW_FULL_SCREEN.
		if (++ZData.gameStoryTimes==ZData.GAME_STORY_TIME_LIMIT) {
			ZData.gameStoryTimes=0;
			ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SHOW_FULL_SCREEN);
		}
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		FlurryAgent.logEvent("LevelClearScreen-------show");
	} 
	private void initParticle(){
		particle=new ParticleEffect();
		particle.load(Gdx.files.internal("particle/star.p"), Gdx.files.internal("particle/"));
		// The pool copies the loaded effect; 3 is the initial capacity and 10 is the most free
		// effects it keeps.
		particlepool=new ParticleEffectPool(particle,3,10);
		particlelist=new ArrayList<ParticleEffect>();
	}
	private void createGroup(){
		//上面的group
		groupup=new Group();
		groupdown=new Group();
		// Atlases are loaded lazily into Assets' static fields, so other screens that use them
		// share them.
		if(Assets.atlasTexture3==null){
			Assets.atlasTexture3=new TextureAtlas("images/texture3");
		}

		Image clearframeimage=new Image(Assets.atlasTexture3.findRegion("clearframe"));
		Image levelclearimage=new Image(Assets.atlasTexture3.findRegion("levelclear"));
		Image scoreimage=new Image(Assets.atlasTexture3.findRegion("levelscore"));
		if(Assets.atlasTexture1==null){
			Assets.atlasTexture1=new TextureAtlas("images/texture1");
		}
		// The digit font takes its glyph image from a region of texture1 rather than from its own
		// file.
		Label.LabelStyle labelstyle=new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"), Assets.atlasTexture1.findRegion("number48"), false), null);
		scorelabel=new Label("0",labelstyle);
		scorelabel.setPosition(146,50);
		
		levelclearimage.setPosition(30, 235);
		scoreimage.setPosition(30, 50);
		groupup.addActor(clearframeimage);
		groupup.addActor(levelclearimage);
		groupup.addActor(scoreimage);
		groupup.addActor(scorelabel);
		// The panel starts at y 800, just above the view, and slides down 435 to y 365 over 0.3 s.
		groupup.setPosition(90, 800);
		
		MoveByAction mbup=new MoveByAction();
		mbup.setDuration(0.3f);
		mbup.setAmountY(-435);
		groupup.addAction(mbup);
		
		//下面的group
		menuBtn=new Button(new TextureRegionDrawable(Assets.atlasTexture3.findRegion("menuicon")),new TextureRegionDrawable(Assets.atlasTexture3.findRegion("menuiconp")));
		retryBtn=new Button(new TextureRegionDrawable(Assets.atlasTexture3.findRegion("retryicon")),new TextureRegionDrawable(Assets.atlasTexture3.findRegion("retryiconp")));
		nextBtn=new Button(new TextureRegionDrawable(Assets.atlasTexture3.findRegion("nexticon")),new TextureRegionDrawable(Assets.atlasTexture3.findRegion("nexticonp")));
		retryBtn.setPosition(107, 0);
		nextBtn.setPosition(215, 0);
		menuBtn.setPosition(0, 0);
		groupdown.addActor(retryBtn);
		groupdown.addActor(nextBtn);
		groupdown.addActor(menuBtn);
		
		MoveByAction mbdown=new MoveByAction();
		mbdown.setDuration(0.3f);
		mbdown.setAmountY(350);
		groupdown.addAction(mbdown);
		
		// The button row starts at y -85, below the view, and rises 350 to y 265.
		groupdown.setPosition(90, -85);
		
		if(Assets.atlasTexture2==null){
			Assets.atlasTexture2=new TextureAtlas("images/texture2");
		} 
		Image pausebg=new Image(Assets.atlasTexture2.findRegion("uishadow"));
		pausebg.setHeight(800);
		pausebg.setWidth(480);
		// The full-screen shadow cannot be touched, so taps pass through it. It is added before
		// shakeGroup, so it draws underneath.
		pausebg.setTouchable(Touchable.disabled);
		
		stage.addActor(pausebg);
		shakeGroup.addActor(groupdown);
		shakeGroup.addActor(groupup);
		stage.addActor(shakeGroup);
		
		
		menuBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				buttonleave(0);
			}
			
		});
		retryBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				buttonleave(1);
			}
			
		});
		nextBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				// The last level has no next one, so next goes back to the level list.
				buttonleave(ZData.storycurLevelNum + 1 < ZData.storyLevelNums ? 2 : 0);
				
			}
			
		});
		
	}
	/**
	 * Reverses the entrance: the top panel rises 435 over 0.3 s, and the button row drops 450 over
	 * 0.35 s and then runs the chosen action. The screen therefore changes only after the
	 * slide-out ends. Type 0 returns to level selection, 1 replays the same level and 2 plays the
	 * next one; any other value only slides the panels away.
	 */
	private void buttonleave(int type){
		MoveByAction mbup=new MoveByAction();
		mbup.setDuration(0.3f);
		mbup.setAmountY(435);
		groupup.addAction(mbup);
		
		MoveByAction mbgroup=new MoveByAction();
		mbgroup.setAmountY(-450);
		mbgroup.setDuration(0.35f);
		RunnableAction runaction=new RunnableAction();
		switch (type) {
		case 0:
			runaction.setRunnable(new Runnable() {
				
				@Override
				public void run() {
					// Leaving the game flow swaps the game music for the menu music.
					Assets.stopMusic(Assets.gamebgmusic);
					Assets.playMusic(Assets.mainmenubgmusic,true);

					ZombieSmasherActivity.getGlobalGame().setScreen(new ChooseLevelScreen(zombieSmasherActivity));
				}
			});
			break;
		case 1:
			runaction.setRunnable(new Runnable() {
				
				@Override
				public void run() {
					//清除全部动画资源,然后进入新game
					System.gc();
					ZombieSmasherActivity.getGlobalGame().setScreen(new GameScreen(zombieSmasherActivity));
				}
			});
			break;
		case 2:
			runaction.setRunnable(new Runnable() {
				
				@Override
				public void run() {
					// The index is raised just before GameScreen is built, so the new game reads
					// the next level.
					ZData.storycurLevelNum=ZData.storycurLevelNum+1;
					//清除全部动画资源,然后进入新game
					System.gc();
					ZombieSmasherActivity.getGlobalGame().setScreen(new GameScreen(zombieSmasherActivity));
				}
			});
			break;

		default:
			break;
		}
		SequenceAction seqAction=new SequenceAction();
		seqAction.addAction(mbgroup);
		seqAction.addAction(runaction);
		groupdown.addAction(seqAction);
	}
	/**
	 * Game.setScreen calls hide on the outgoing screen, so switching away disposes this screen's
	 * particles and stage.
	 */
	@Override
	public void hide() {
		dispose();
	} 
	@Override
	public void pause() { } 
	@Override
	public void resume() { } 
	@Override
	public void dispose() {
		particle.dispose();
		if(tem!=null){
			tem.dispose();
		}
		particlepool.clear();
		stage.dispose();
		Log.w("ZombieSmasher LevelClearScreen--------------------", "dispose");
		
	}
	
	
	/**
	 * Handles only the back key and leaves every other event unhandled by returning false.
	 */
	class BackInputProcess implements InputProcessor{
		@Override
		public boolean keyDown(int keycode) {
			if (keycode == Keys.BACK) {
				// 如果大图显示中，不进行后面的操作
				if (Platform.isFullScreenSmallShowing()) {
					Platform.getHandler(zombieSmasherActivity).sendEmptyMessage(16);
				} else {
					buttonleave(0);
				}
				// Marks the back key as handled.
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
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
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
