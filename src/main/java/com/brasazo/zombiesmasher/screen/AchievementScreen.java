/*
 * Shows the achievement list on a 480x800 stage drawn with the game's shared sprite batch. The
 * constructor builds the stage in layer order: background first, then a title that slides down and
 * a vertical scroll pane that slides up, one panel per achievement, with a lock icon where
 * GameSettings reports the achievement unearned. Each frame render runs update and then draw. On
 * the first Back press update reverses both slides and switches to MainMenuScreen only after the
 * pane's slide ends. hide disposes the stage, so an instance is used once.
 */
package com.brasazo.zombiesmasher.screen;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.ui.PanelGroup;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class AchievementScreen implements Screen {
    /**
     * Latch: isKeyPressed stays true on every frame the key is held, so without it the exit
     * animation and screen switch would be queued again each frame.
     */
    boolean BackHasTouched=false;
	ZombieSmasherActivity zombieSmasherActivity;
	Vector2 screensize;
    OrthographicCamera guiCam;
    SpriteBatch batch;
	Stage stage;
	ScrollPane pane;
	Image title;
	Label.LabelStyle labelstyle;
	public AchievementScreen(ZombieSmasherActivity zombieSmasherActivity){
		this.zombieSmasherActivity=zombieSmasherActivity;
		screensize=new Vector2(480,800);
        guiCam = new OrthographicCamera(screensize.x, screensize.y);
        guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);
        batch = ((ZombieSmasher)ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();		
		// Virtual 480x800 stage without kept aspect ratio; making it the input processor lets its
		// actors, including the scroll pane, receive touches.
		stage=new Stage(480,800,false,batch);
	    Gdx.input.setInputProcessor(stage);
		// Added first so it is drawn behind every actor added later.
		Image image=new Image(Assets.bgTextureRegion);
		stage.addActor(image);	
		createImage();
	}	

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}
	private void update(float delta) {
		if(!BackHasTouched&&Gdx.input.isKeyPressed(Keys.BACK)){
			BackHasTouched=true;
			MoveByAction mbtitle=new MoveByAction();
			mbtitle.setDuration(0.3f); 
			// Undoes the -130 entry slide from createImage, taking the title back to y=800 above
			// the visible area.
			mbtitle.setAmountY(130);
			title.addAction(mbtitle);
			
			MoveByAction mb=new MoveByAction();
			mb.setDuration(0.3f); 
			// Undoes the +700 entry slide, taking the pane back to y=-600 below the screen.
			mb.setAmountY(-700);
			
			RunnableAction runaction=new RunnableAction();
			runaction.setRunnable(new Runnable() {
				public void run() {
					 ZombieSmasherActivity.getGlobalGame().setScreen(new MainMenuScreen(zombieSmasherActivity));
				}
			});
			// The runnable follows the 0.3 s move in a sequence, so the switch to the main menu
			// waits until the pane has left the screen.
			SequenceAction seqAction=new SequenceAction();
			seqAction.addAction(mb);
			seqAction.addAction(runaction);
			pane.addAction(seqAction);
		}
		// act() with no argument takes its time step from Gdx.graphics, so the delta passed to
		// render is not used here.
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
		// Posts SET_FEATURE_VIS to the activity's handler, so the activity handles it on that
		// handler's thread rather than inside this render-thread call.
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		FlurryAgent.logEvent("AchievementScreen-------show");
	}
	
	private void createImage() {
		title = new Image(Assets.atlasHelp.findRegion("achievetitle"));
		// Starts at y=800, the top edge of the stage, and the -130 move below brings it down to
		// y=670.
		title.setPosition(60,800);
		MoveByAction mbtitle=new MoveByAction();
		mbtitle.setDuration(0.3f); 
		mbtitle.setAmountY(-130);
		title.addAction(mbtitle);
		stage.addActor(title);
		// One font and style shared by every title and description label in the list.
		labelstyle=new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"),Assets.atlasTexture1.findRegion("number48"),false),null);
		PanelGroup group=new PanelGroup();
		for(int i=0;i<Assets.ACHI_NUM;i++){
			Image image=new Image(Assets.atlasHelp.findRegion("achievement"));
			image.setPosition(30,-140);
			Label titlelabel=new Label(Assets.achieveTitles[i],labelstyle);
			titlelabel.setPosition(195, -70);
			titlelabel.setFontScale(0.6f);
			Label deslabel=new Label(Assets.achieveDescribes[i],labelstyle);
			deslabel.setFontScale(0.5f);
			deslabel.setPosition(165, -100);
			deslabel.setWidth(270);
			deslabel.setWrap(true);		
			Group localgroup=new Group();
			// Rows are 100 apart, with index 0 highest; the last index gets y=150, and because the
			// children use negative offsets its panel image sits at 150-140=10.
			localgroup.setPosition(0,(Assets.ACHI_NUM-i)*100+50);
			localgroup.addActor(image);
			localgroup.addActor(titlelabel);
			// Only achievements not yet earned get the lock icon over the panel.
			if(!GameSettings.getInstance().getAchieve(i)){
				Image lockimage=new Image(Assets.atlasHelp.findRegion("lock"));
				lockimage.setPosition(84,-105);
				localgroup.addActor(lockimage);
			}
			localgroup.addActor(deslabel);
			group.addActor(localgroup);
			// long descriptions are split over two lines
			if(i==3){
				// These overrides replace achieveDescribes text for fixed indexes, so editing
				// those array entries has no effect here. The first line moves up to -90 and a
				// second label goes at -110.
				deslabel.setText("smash 1000 Green");
				deslabel.setPosition(165, -90);
				Label deslabel2=new Label("zombies",labelstyle);
				deslabel2.setFontScale(0.5f);
				deslabel2.setPosition(165, -110);
				deslabel2.setWidth(270);
				deslabel2.setWrap(true);				
				localgroup.addActor(deslabel2);
			}
			else if(i==9){
				deslabel.setText("smash 1000 Purple");
				deslabel.setPosition(165, -90);
				Label deslabel2=new Label("zombies",labelstyle);
				deslabel2.setFontScale(0.5f);
				deslabel2.setPosition(165, -110);
				deslabel2.setWidth(270);
				deslabel2.setWrap(true);				
				localgroup.addActor(deslabel2);
			}
			else if(i==16){
				deslabel.setText("score over 2000 in");
				deslabel.setPosition(165, -90);
				Label deslabel2=new Label("survial mode",labelstyle);
				deslabel2.setFontScale(0.5f);
				deslabel2.setPosition(165, -110);
				deslabel2.setWidth(270);
				deslabel2.setWrap(true);				
				localgroup.addActor(deslabel2);
			}
			else if(i==17){
				deslabel.setText("score over 20000 in");
				deslabel.setPosition(165, -90);
				Label deslabel2=new Label("survial mode",labelstyle);
				deslabel2.setFontScale(0.5f);
				deslabel2.setPosition(165, -110);
				deslabel2.setWidth(270);
				deslabel2.setWrap(true);				
				localgroup.addActor(deslabel2);
			}
			else if(i==18){
				deslabel.setText("score over 3000 in");
				deslabel.setPosition(165, -90);
				Label deslabel2=new Label("time mode",labelstyle);
				deslabel2.setFontScale(0.5f);
				deslabel2.setPosition(165, -110);
				deslabel2.setWidth(270);
				deslabel2.setWrap(true);				
				localgroup.addActor(deslabel2);
			}
			else if(i==19){
				deslabel.setText("score over 9000 in");
				deslabel.setPosition(165, -90);
				Label deslabel2=new Label("time mode",labelstyle);
				deslabel2.setFontScale(0.5f);
				deslabel2.setPosition(165, -110);
				deslabel2.setWidth(270);
				deslabel2.setWrap(true);				
				localgroup.addActor(deslabel2);
			}
			else if(i==32){
				deslabel.setText("spend 2000 Brains in");
				deslabel.setPosition(165, -90);
				Label deslabel2=new Label("total",labelstyle);
				deslabel2.setFontScale(0.5f);
				deslabel2.setPosition(165, -110);
				deslabel2.setWidth(270);
				deslabel2.setWrap(true);				
				localgroup.addActor(deslabel2);
			}
		}
		// Group is not a Layout, so the ScrollPane takes this fixed height as the scrollable
		// content size instead of measuring the rows.
		group.setHeight(3350);
		group.setPosition(0, 0);
		pane = new ScrollPane(group);
		pane.setWidth(480);
		pane.setHeight(580-10);
		// Starts at y=-600 and the +700 move lifts it to y=100; its 570 px height then spans 100
		// to 670, ending where the title settles.
		pane.setPosition(0, -600);
		// Horizontal scrolling off, vertical on.
		pane.setScrollingDisabled(true,false);
		MoveByAction mb=new MoveByAction();
		mb.setDuration(0.3f); 
		mb.setAmountY(700);
		pane.addAction(mb);
		stage.addActor(pane);		
	}

	@Override
	public void hide() {
		// Disposing on hide means this instance can't be shown again; a fresh screen has to be
		// constructed, as the Back handler does for the main menu.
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
		Log.w("ZombieSmasher AchievementScreen--------------------","dispose");
	}

}
