/*
 * Lets the player pick a story level from a grid of cells spread over three 480 px pages.
 * createGroup puts the page backgrounds, shadows and every level cell into one group, and the
 * arrow buttons slide that whole group by a page width while currPageNum tracks the page. A cell
 * shows a lock, its earned stars, or neither for the current unlock level. Tapping a scored level
 * or the unlock level records it in ZData.storycurLevelNum and opens ShopScreen. The first Back
 * press shrinks the cells, slides the buttons down and then switches to ChooseModeScreen. hide
 * posts SET_FEATURE_INVIS and disposes the stage.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class ChooseLevelScreen implements Screen {
    /**
     * Latch so the exit animations and screen switch are queued only once while Back stays pressed
     * across frames.
     */
    boolean BackHasTouched=false;
	ZombieSmasherActivity zombieSmasherActivity;
	Vector2 screensize;
    OrthographicCamera guiCam;
    SpriteBatch batch;
    Stage stage;
    Group groupalllevels;
    /**
     * One group per level, indexed by level number; update needs the array to shrink every cell on
     * exit.
     */
    Group grouplevels[];
	/**
	 * Index of the one level that can be entered without a recorded score.
	 */
	int unlocklevel;
	Button nextBtn,preBtn;
	Label.LabelStyle labelstyle;
	
	private final int LevelNum=ZData.storyLevelNums;
	private final int Cell_W=102;
	private final int Cell_H=100;
	private final int BeginX=50;
	private final int BeginY=570;
	private final int PageWidth=480;
	/**
	 * Carries the loop index into each anonymous listener; the listener copies it into its own
	 * field when created, so later writes to this field don't change earlier listeners.
	 */
	int groupindex=0;
	/**
	 * Page shown, kept within 0 to 2 by the arrow handlers, one page per background image.
	 */
	private int currPageNum = 0;

	public ChooseLevelScreen(ZombieSmasherActivity zombieSmasherActivity){
		this.zombieSmasherActivity=zombieSmasherActivity;
		screensize=new Vector2(480,800);
        guiCam = new OrthographicCamera(screensize.x, screensize.y);
        guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);
        batch = ((ZombieSmasher)ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();		
		stage=new Stage(480,800,false,batch);
	    Gdx.input.setInputProcessor(stage);
	    createGroup();
	    createButton();
	}	

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}
	private void update(float delta) {
		if(!BackHasTouched&&Gdx.input.isKeyPressed(Keys.BACK)){
			BackHasTouched=true;
			// Scaling to 0 shrinks each cell toward the centre origin set in createGroup.
			for(int i=0;i<LevelNum;i++){
				ScaleToAction st=new ScaleToAction();
				st.setScale(0);
				st.setDuration(0.4f);
				grouplevels[i].addAction(st);
			}
			
			MoveByAction mb=new MoveByAction();
			mb.setDuration(0.4f); 			
		    mb.setAmountY(-200);
			preBtn.addAction(mb);
			MoveByAction mb2=new MoveByAction();
			mb2.setDuration(0.4f); 			
		    // A second action object is needed because an action is owned by one actor at a time;
		    // this one drives nextBtn.
		    mb2.setAmountY(-200);

			RunnableAction runaction=new RunnableAction();
			runaction.setRunnable(new Runnable() {
				public void run() {
					 ZombieSmasherActivity.getGlobalGame().setScreen(new ChooseModeScreen(zombieSmasherActivity));
				}
			});
			// The screen switch runs after nextBtn's 0.4 s slide, the same length as the shrink,
			// so every exit animation finishes first.
			SequenceAction seqAction=new SequenceAction();
			seqAction.addAction(mb2);
			seqAction.addAction(runaction);
			nextBtn.addAction(seqAction);	
		}
		stage.act();	
	}
	
	private void draw(float delta) {
		stage.draw();	
	}
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		FlurryAgent.logEvent("ChooseLevelScreen-------show");
	}
	private void createGroup() {	
		unlocklevel=GameSettings.getInstance().getUnlockLevel();
		grouplevels = new Group[LevelNum];
		groupalllevels=new Group();

		Image bg1 = new Image(Assets.mainmenubg1Region);
		Image bg2 = new Image(Assets.mainmenubg2Region);
		Image bg3 = new Image(Assets.mainmenubg3Region);
		// Loads the atlas on first use if nothing has loaded it yet, because the shadow images
		// below need it.
		if (Assets.atlasTexture2 == null) {
			Assets.atlasTexture2 = new TextureAtlas("images/texture2");
		}
		Image shadow1 = new Image(Assets.atlasTexture2.findRegion("uishadow"));
		// Each shadow is stretched to cover a whole 480x800 page.
		shadow1.setHeight(800);
		shadow1.setWidth(480);
		Image shadow2 = new Image(Assets.atlasTexture2.findRegion("uishadow"));
		shadow2.setHeight(800);
		shadow2.setWidth(480);
		Image shadow3 = new Image(Assets.atlasTexture2.findRegion("uishadow"));
		shadow3.setHeight(800);
		shadow3.setWidth(480);
		groupalllevels.addActor(bg1);
		groupalllevels.addActor(bg2);
		groupalllevels.addActor(bg3);
		// Backgrounds sit side by side at x=0, 480 and 960, one per page, and move together with
		// the level cells.
		bg2.setPosition(480, 0);
		bg3.setPosition(960, 0);
		// Added after the backgrounds and before the cells, so the shadows draw over the
		// backgrounds and under the levels.
		groupalllevels.addActor(shadow1);
		groupalllevels.addActor(shadow2);
		groupalllevels.addActor(shadow3);
		shadow2.setPosition(480, 0);
		shadow3.setPosition(960, 0);
		labelstyle=new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"),Assets.atlasTexture1.findRegion("number48"),false),null);
		for(int i = 0; i < LevelNum; i++){	
			Image levelbg = new Image(Assets.atlasMenu.findRegion("cubestar"));
		    Label labelnum=new Label((i+1)+"",labelstyle);
			
			grouplevels[i]=new Group();
			grouplevels[i].addActor(levelbg);
			grouplevels[i].addActor(labelnum);
		    // Indexes 0 to 8 show one-digit numbers 1 to 9 at x=37; two-digit numbers start 10 px
		    // further left at x=27.
		    if(i<9)
		    	labelnum.setPosition(37,34);
		    else
		      labelnum.setPosition(27,34);
		    
			// The unlock level shows neither lock nor stars; any other level with score 0 gets a
			// lock, and a scored one gets getLevelStar stars spaced 27 px from x=7.
			if(i!=unlocklevel){
				if(GameSettings.getInstance().getLevelScore(i)==0){
					Image lock=new Image(Assets.atlasMenu.findRegion("cubestarlocked"));
					grouplevels[i].addActor(lock);
				}else{
				  int starnum = GameSettings.getInstance().getLevelStar(i);
				  for (int j = 0; j < starnum; j++) {
				    	Image star = new Image(Assets.atlasMenu.findRegion("tinystar"));
				    	star.setPosition(j*27+7, 16);
				    	grouplevels[i].addActor(star);
						}
				}
			}
			// Size and centre origin let the scale actions and the tap feedback grow or shrink the
			// cell about its middle.
			grouplevels[i].setWidth(levelbg.getWidth());
			grouplevels[i].setHeight(levelbg.getHeight());
			grouplevels[i].setOrigin(levelbg.getWidth()*0.5f, levelbg.getHeight()*0.5f);
			// 20 levels per page, laid out in rows of 4
			grouplevels[i].setPosition(i/20*PageWidth+i % 20 % 4 * Cell_W + BeginX, BeginY - i % 20 / 4 * Cell_H);
			ScaleToAction st=new ScaleToAction();
			st.setScale(1f);
			st.setDuration(0.6f);
			// Cells start invisible at scale 0 and grow to full size over 0.6 s.
			grouplevels[i].setScale(0);
			grouplevels[i].addAction(st);
			groupalllevels.addActor(grouplevels[i]);	
			groupindex=i;
			grouplevels[i].addListener(new InputListener(){
				int index=groupindex;
				public boolean touchDown(InputEvent event,float x,float y,int pointer, int button){
					Assets.playSound(Assets.clickSound);
					grouplevels[index].setScale(1.1f);
					// Returning true claims the touch, so this listener also gets the matching
					// touchUp.
					return true;
				}
				public void touchUp(InputEvent event,float x,float y,int pointer, int button){
					grouplevels[index].setScale(1.0f);
					// The index is stored and logged before the check; only a level with a score
					// above 0, or the unlock level, opens ShopScreen.
					ZData.storycurLevelNum=index;
					FlurryAgent.logEvent("ChooseLevelScreen-------click Level"+(ZData.storycurLevelNum+1));
					if((GameSettings.getInstance().getLevelScore(index)>0)||(index==unlocklevel))
						ZombieSmasherActivity.getGlobalGame().setScreen(new ShopScreen(zombieSmasherActivity));
				}
			});
		}	
		stage.addActor(groupalllevels);	
	}
	private void createButton() {
		nextBtn = new Button(
				new TextureRegionDrawable(Assets.atlasHelp.findRegion("arrow")),new TextureRegionDrawable(Assets.atlasHelp.findRegion("arrow1")));
		nextBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			    Assets.playSound(Assets.clickSound);
				// Page is capped at 2; past page 0 the back arrow appears and on page 2 the next
				// arrow hides, so it can't push the group beyond the third page.
				if(currPageNum<2)
				  currPageNum+=1;
				if(currPageNum>0)
				  preBtn.setVisible(true);
				if(currPageNum==2)
				  nextBtn.setVisible(false);
			    
			    MoveByAction mb=new MoveByAction();
				mb.setDuration(0.3f); 
				// Each click slides all pages 480 px left, e.g. from page 0 to page 1 the group
				// moves from x=0 to x=-480.
				mb.setAmountX(-PageWidth);
				groupalllevels.addAction(mb);			    
			}
		});
		// The next button starts at y=-130, below the screen, and rises 210 to settle at y=80.
		MoveByAction mb=new MoveByAction();
		mb.setDuration(0.4f); 
		mb.setAmountY(210);
		nextBtn.addAction(mb);
		
		// the previous button uses the arrow regions mirrored
		TextureRegion preup=new TextureRegion(Assets.atlasHelp.findRegion("arrow"));
		// Swapping both u with u2 and v with v2 flips the region on both axes, turning the arrow
		// image 180 degrees.
		preup.setRegion(preup.getU2(), preup.getV2(), preup.getU(), preup.getV());
		TextureRegion predown=new TextureRegion(Assets.atlasHelp.findRegion("arrow1"));
		predown.setRegion(predown.getU2(), predown.getV2(), predown.getU(), predown.getV());
		
		preBtn = new Button(
				new TextureRegionDrawable(preup),new TextureRegionDrawable(predown));
		preBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			    Assets.playSound(Assets.clickSound);
				// Mirrors the next handler: page floor is 0, the next arrow reappears below page
				// 2, and the back arrow hides again on page 0.
				if (currPageNum>0)
					currPageNum-=1;
				if(currPageNum<2)
				  nextBtn.setVisible(true);
				if(currPageNum==0)
				  preBtn.setVisible(false);

				MoveByAction mb=new MoveByAction();
				mb.setDuration(0.3f); 
				mb.setAmountX(PageWidth);
				groupalllevels.addAction(mb);
			}
		});
		
		
		// Hidden because the screen opens on page 0; unlike the next button it is placed directly
		// at y=95 with no entry slide.
		preBtn.setVisible(false);
		nextBtn.setPosition(380,-130);
		preBtn.setPosition(20,95);
		stage.addActor(nextBtn);
		stage.addActor(preBtn);
	}
	@Override
	public void hide() {
		// Posts SET_FEATURE_INVIS before disposing; hiding also disposes the stage, so this
		// instance can't be shown again.
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);	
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
		Log.w("ZombieSmasher ChooseLevelScreen--------------------","dispose");
	}

}
