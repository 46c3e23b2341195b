/*
 * Builds and runs a brain-purchase screen on a 480x800 scene2d stage. Six cards, each with a
 * frame, icon, amount, price and buy button, slide into place when the screen is built. A back-key
 * press slides them out again before switching to ShopScreen. Buy clicks post fixed message codes
 * to the activity's billingHandler, and an optional pulsing image starts a reward video through
 * GameSettings. A hidden overlay is shown whenever GameSettings.IsShopBrainRewardShow is true
 * during render; its OK image clears that flag and refreshes brainNumLabel. hide disposes the
 * stage, so an instance cannot be shown again after it is hidden.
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class CashScreen implements Screen{
	Image videoBgImage,videoBrainImage;
	Label videoTitle,videoYougain,videoRewardNumber;
	Group videoGroup;
	/**
	 * Set on the first back-key press so the exit animation is queued only once; nothing resets
	 * it, so later presses on this instance are ignored.
	 */
	boolean BackHasTouched=false;
	Image getmoreImage,getframeImage1,getframeImage2,getframeImage3
	,getframeImage4,getframeImage5,getframeImage6
	,icon1,icon2,icon3,icon4,icon5,icon6;
	Button buy0199,buy0499,buy0999,buy1999,buy4999,buy9999;
	Label numLabel0199,numLabel0499,numLabel0999,numLabel1999,numLabel4999,numLabel9999;
	Label priceLabel0199,priceLabel0499,priceLabel0999,priceLabel1999,priceLabel4999,priceLabel9999;
	Image videoImage;
	Vector2 screensize;
	SpriteBatch batch;
	
	Stage stage;
	OrthographicCamera guiCam;
	Group labelGroup=new Group();
	LabelStyle labelstyle,bluelabelstyle;
	Group g0199,g0499,g0999,g1999,g4999,g9999;
	public Label brainNumLabel;
	Image brain;
	/**
	 * One brain icon per card, indexed 0..5 in the same order as the groups g0199 through g9999.
	 */
	Image[] brainicons;
	/**
	 * The label text is read from GameSettings' current brain count. brainNumLabel stays null
	 * until createLabel runs inside the constructor, hence the check.
	 */
	public void setCashScreenBrainNum(int number){
		if(brainNumLabel!=null){
			brainNumLabel.setText(""+GameSettings.getInstance().getBrainNum());
		}
	}
	/**
	 * Order matters here: the background image is added first so it draws behind everything.
	 * createGroup runs before InitVideo so the overlay group is the last actor and draws, and
	 * takes touches, above the cards.
	 */
	public CashScreen(){
		// Publishes this instance globally before any actors exist, which is why
		// setCashScreenBrainNum must tolerate a null label.
		ZData.globalCashScreen=this;
		screensize=new Vector2(480,800);
		guiCam=new OrthographicCamera(screensize.x,screensize.y);
		guiCam.position.set(screensize.x/2,screensize.y/2,0);
		
		// Reuses the game's SpriteBatch for the stage instead of creating a new one.
		batch=((ZombieSmasher) ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();
		stage=new Stage(480,800,false,batch);		
		// Makes the stage the input processor; without this none of the buttons or touch listeners
		// receive events.
		Gdx.input.setInputProcessor(stage);
		Image image=new Image(Assets.bgTextureRegion);
		stage.addActor(image);		
		createGroup();
		
		InitVideo();

	}
	
	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
		// Polled every frame, so the overlay stays visible until the OK handler clears the flag.
		if(GameSettings.IsShopBrainRewardShow ){
			if(!videoGroup.isVisible()){
				videoGroup.setVisible(true);
			}
			
		}
	}
	private void update(float delta) {
		// back key: slide everything off screen, then return to the shop
		if(BackHasTouched==false && Gdx.input.isKeyPressed(Keys.BACK)){
			BackHasTouched=true;
			// labelGroup rests at y 740 after the entry move (840 - 100), so +160 takes it to 900,
			// above the 800-high stage.
			MoveByAction mblabel=new MoveByAction();
			mblabel.setAmountY(+160);
			mblabel.setDuration(0.2f);
			labelGroup.addAction(mblabel);
		
			// getmoreImage rests at 650 (900 - 250); +300 moves it to 950, off the top.
			MoveByAction mbgetmore=new MoveByAction();
			mbgetmore.setAmountY(+300);
			mbgetmore.setDuration(0.2f);
			getmoreImage.addAction(mbgetmore);
						
			
			
			// The top-row cards rest at y 450, so +350 returns them to their starting 800.
			MoveByAction mbgroup199=new MoveByAction();
			mbgroup199.setAmountY(+350);
			mbgroup199.setDuration(0.4f);
			g0199.addAction(mbgroup199);
			
			MoveByAction mbgroup499=new MoveByAction();
			mbgroup499.setAmountY(+350);
			mbgroup499.setDuration(0.4f);
			g0499.addAction(mbgroup499);
			
			
			// Middle-row cards rest at 240; -350 drops them to -110. The bottom row rests at 50,
			// and -550 sends it back to its start at -500.
			MoveByAction mbgroup1999=new MoveByAction();
			mbgroup1999.setAmountY(-350);
			mbgroup1999.setDuration(0.4f);
			g1999.addAction(mbgroup1999);
			
			MoveByAction mbgroup4999=new MoveByAction();
			mbgroup4999.setAmountY(-550);
			mbgroup4999.setDuration(0.4f);
			g4999.addAction(mbgroup4999);
			
			MoveByAction mbgroup9999=new MoveByAction();
			mbgroup9999.setAmountY(-550);
			mbgroup9999.setDuration(0.4f);
			g9999.addAction(mbgroup9999);
			
			// This move is not added to g0999 directly. It becomes the first step of the sequence
			// below, so the screen switch waits for it.
			MoveByAction mbgroup999=new MoveByAction();
			mbgroup999.setAmountY(-350);
			mbgroup999.setDuration(0.4f);
			
			RunnableAction runaction=new RunnableAction();
			runaction.setRunnable(new Runnable(){
				 
				@Override
				public void run() {
					// Replacing the screen triggers this screen's hide, which disposes the stage.
					ZombieSmasherActivity.getGlobalGame().setScreen(new ShopScreen(ZombieSmasherActivity.m_globalactivity));
				}			
			});
			// The runnable follows g0999's 0.4 s move, which is as long as the longest of the
			// other exit moves, so the switch to ShopScreen comes after the cards have slid out.
			SequenceAction seqAction=new SequenceAction();
			seqAction.addAction(mbgroup999);
			seqAction.addAction(runaction);
		    g0999.addAction(seqAction);
		    
		}
		// The no-argument act() takes its time step from Gdx.graphics rather than from the delta
		// passed to render.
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
		FlurryAgent.logEvent("CashScreen-------show");
		
	}
	
	private void createImage(){
		getframeImage1=new Image(Assets.shopTextureAtlas.findRegion("getframe"));
		getframeImage2=new Image(Assets.shopTextureAtlas.findRegion("getframe"));
		getframeImage3=new Image(Assets.shopTextureAtlas.findRegion("getframe"));
		getframeImage4=new Image(Assets.shopTextureAtlas.findRegion("getframe"));
		getframeImage5=new Image(Assets.shopTextureAtlas.findRegion("getframe"));
		getframeImage6=new Image(Assets.shopTextureAtlas.findRegion("getframe"));
		getmoreImage=new Image(Assets.shopTextureAtlas.findRegion("getmore"));
		icon1=new Image(Assets.shopTextureAtlas.findRegion("gmicon1"));
		icon2=new Image(Assets.shopTextureAtlas.findRegion("gmicon2"));
		icon3=new Image(Assets.shopTextureAtlas.findRegion("gmicon3"));
		icon4=new Image(Assets.shopTextureAtlas.findRegion("gmicon4"));
		icon5=new Image(Assets.shopTextureAtlas.findRegion("gmicon5"));
		icon6=new Image(Assets.shopTextureAtlas.findRegion("gmicon6"));
		// All six icons use the same atlas region; they are separate Image instances because an
		// actor can belong to only one group.
		brainicons=new Image[6];
		for(int i=0;i<6;i++){
			brainicons[i]=new Image(Assets.shopTextureAtlas.findRegion("brainicon"));
		}
		
		// One pair of drawables is shared by all six buttons: "buy1" as the up image and "buy" as
		// the pressed image.
		TextureRegionDrawable buybuttonDrawable=new TextureRegionDrawable(Assets.shopTextureAtlas.findRegion("buy1"));
		TextureRegionDrawable buypressbuttonDrawable=new TextureRegionDrawable(Assets.shopTextureAtlas.findRegion("buy"));	
		buy0199=new Button(buybuttonDrawable,buypressbuttonDrawable);
		buy0499=new Button(buybuttonDrawable,buypressbuttonDrawable);
		buy0999=new Button(buybuttonDrawable,buypressbuttonDrawable);
		buy1999=new Button(buybuttonDrawable,buypressbuttonDrawable);
		buy4999=new Button(buybuttonDrawable,buypressbuttonDrawable);
		buy9999=new Button(buybuttonDrawable,buypressbuttonDrawable);
		// each buy button sends its purchase message code (256..261) to the billing handler
		buy0199.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				FlurryAgent.logEvent("Buy1.99$------------------");
				Log.w("IAB------------","click 199");
				ZombieSmasherActivity.m_globalactivity.billingHandler.sendEmptyMessage(256);
			}
		});
		
		buy0499.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				FlurryAgent.logEvent("Buy4.99$------------------");
				ZombieSmasherActivity.m_globalactivity.billingHandler.sendEmptyMessage(257);
			}
		});
		
		buy0999.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				FlurryAgent.logEvent("Buy9.99$------------------");
				ZombieSmasherActivity.m_globalactivity.billingHandler.sendEmptyMessage(258);
			}
		});
		
		buy1999.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				FlurryAgent.logEvent("Buy19.99$------------------");
				ZombieSmasherActivity.m_globalactivity.billingHandler.sendEmptyMessage(259);
			}
		});
		
		buy4999.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				FlurryAgent.logEvent("Buy49.99$------------------");
				ZombieSmasherActivity.m_globalactivity.billingHandler.sendEmptyMessage(260);
			}
		});
		
		buy9999.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				FlurryAgent.logEvent("Buy99.99$------------------");
				ZombieSmasherActivity.m_globalactivity.billingHandler.sendEmptyMessage(261);
			}
		});
		
	}
	
	/**
	 * Must run after the stage exists, because it adds labelGroup to the stage directly.
	 */
	private void createLabel(){
		labelstyle=new LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"),	
				Assets.atlasTexture1.findRegion("number48"),false),null);
		bluelabelstyle=new LabelStyle(new BitmapFont(Gdx.files.internal("font/blue48.fnt"),	
				Assets.atlasTexture1.findRegion("blue48"),false),null);
		brain=new Image(Assets.atlasTexture2.findRegion("brain"));
		// Starts above the top edge at y 840; the move below brings the whole row down to 740.
		brain.setPosition(10, 840);
		brainNumLabel=new Label(""+GameSettings.getInstance().getBrainNum(),labelstyle);
		brainNumLabel.setFontScale(0.8f);
		brainNumLabel.setPosition(108,840);
		labelGroup=new Group();
		labelGroup.addActor(brain);
		labelGroup.addActor(brainNumLabel);
		// The "x" sits at x 80, between the brain icon at 10 and the count at 108.
		Label mutlabel=new Label("x",labelstyle);
		mutlabel.setFontScale(0.8f);
		mutlabel.setPosition(80, 840);
		labelGroup.addActor(mutlabel);
	
		
		MoveByAction mblabel=new MoveByAction();
		mblabel.setAmountY(-100);
		mblabel.setDuration(0.3f);
		labelGroup.addAction(mblabel);
		
		stage.addActor(labelGroup);
		
		// Amount and price texts are fixed strings. Their order matches the buy buttons and the
		// message codes 256..261.
		numLabel0199=new Label("x15",bluelabelstyle);
		numLabel0499=new Label("x40",bluelabelstyle);
		numLabel0999=new Label("x81",bluelabelstyle);
		numLabel1999=new Label("x162",bluelabelstyle);
		numLabel4999=new Label("x404",bluelabelstyle);
		numLabel9999=new Label("x808",bluelabelstyle);
		priceLabel0199=new Label("1.99",labelstyle);
		priceLabel0499=new Label("4.99",labelstyle);
		priceLabel0999=new Label("9.99",labelstyle);
		priceLabel1999=new Label("19.99",labelstyle);
		priceLabel4999=new Label("49.99",labelstyle);
		priceLabel9999=new Label("99.99",labelstyle);
	
	}
	/**
	 * createImage and createLabel must run first, because the groups below attach the images,
	 * buttons and labels they create.
	 */
	private void createGroup(){
		createImage();
		createLabel();
		// Enters from above: 900 - 250 leaves it at 650.
		getmoreImage.setPosition(70, 900);
		MoveByAction mbmore=new MoveByAction();
		mbmore.setAmountY(-250);
		mbmore.setDuration(0.4f);
		getmoreImage.addAction(mbmore);
		stage.addActor(getmoreImage);		
		
		g0199=new Group();
		g0199.addActor(getframeImage1);
		g0199.addActor(icon1);
		g0199.addActor(buy0199);
		g0199.addActor(numLabel0199);
		g0199.addActor(priceLabel0199);
		g0199.addActor(brainicons[0]);
		// Scaling uses the actor's default origin at its lower-left corner, so the icon shrinks
		// toward (75, 75).
		brainicons[0].setScale(0.6f);
		brainicons[0].setPosition(75, 75);
		
		// Child offsets repeat in every card. numLabel sits at (110, 78), price at (50,
		// 25), and the buy button at (95, -40), below the frame's origin.
		numLabel0199.setPosition(110,            78);
		priceLabel0199.setPosition(50,               25);
		priceLabel0199.setFontScale(0.8f);
		numLabel0199.setFontScale(0.7f);
		buy0199.setPosition(950/10f, -400/10f);
		icon1.setPosition(18, 85);
		// 105/7 gives x 15 and 1715/7 gives x 245 for the two columns. The card starts at y 800
		// and the move leaves it at 450.
		g0199.setPosition(105/7f, 800);
		MoveByAction mb0199=new MoveByAction();
		mb0199.setAmountY(-350);
		mb0199.setDuration(0.4f);
		g0199.addAction(mb0199);
		stage.addActor(g0199);
		
		
		g0499=new Group();
		g0499.addActor(getframeImage2);
		g0499.addActor(icon2);
		g0499.addActor(buy0499);
		g0499.addActor(numLabel0499);
		g0499.addActor(priceLabel0499);
		g0499.addActor(brainicons[1]);
		brainicons[1].setScale(0.6f);
		brainicons[1].setPosition(75, 75);		
		numLabel0499.setPosition(110,            78);
		priceLabel0499.setPosition(50,               25);
		priceLabel0499.setFontScale(0.8f);
		numLabel0499.setFontScale(0.7f);
		buy0499.setPosition(950/10f, -400/10f);
		icon2.setPosition(35, 560/7f);
		g0499.setPosition(1715/7f, 800);
		MoveByAction mb0499=new MoveByAction();
		mb0499.setAmountY(-350);
		mb0499.setDuration(0.4f);
		g0499.addAction(mb0499);
		stage.addActor(g0499);
		
		
		
		g0999=new Group();
		g0999.addActor(getframeImage3);
		g0999.addActor(icon3);
		// Starts below the screen at -210; +450 brings it to 240, the middle row.
		g0999.setPosition(105/7f, -210);
		g0999.addActor(buy0999);
		g0999.addActor(numLabel0999);
		g0999.addActor(priceLabel0999);
		g0999.addActor(brainicons[2]);
		brainicons[2].setScale(0.6f);
		brainicons[2].setPosition(75, 75);		
		numLabel0999.setPosition(110,            78);
		priceLabel0999.setPosition(50,               25);
		priceLabel0999.setFontScale(0.8f);
		numLabel0999.setFontScale(0.7f);
		buy0999.setPosition(950/10f, -400/10f);
		icon3.setPosition(210/7f, 525/7f);
		MoveByAction mb0999=new MoveByAction();
		mb0999.setAmountY(450);
		mb0999.setDuration(0.4f);
		g0999.addAction(mb0999);
		stage.addActor(g0999);
		
		
		g1999=new Group();
		g1999.addActor(getframeImage4);
		g1999.addActor(icon4);
		g1999.setPosition(1715/7f, -210);
		g1999.addActor(buy1999);
		g1999.addActor(numLabel1999);
		g1999.addActor(priceLabel1999);
		g1999.addActor(brainicons[3]);
		brainicons[3].setScale(0.6f);
		brainicons[3].setPosition(75, 75);		
		numLabel1999.setPosition(110,            78);
		priceLabel1999.setPosition(50,               25);
		priceLabel1999.setFontScale(0.8f);
		numLabel1999.setFontScale(0.7f);
		buy1999.setPosition(950/10f, -400/10f);
		icon4.setPosition(13, 630/7f);
		MoveByAction mb1999=new MoveByAction();
		mb1999.setAmountY(450);
		mb1999.setDuration(0.4f);
		g1999.addAction(mb1999);
		stage.addActor(g1999);
		
		
		g4999=new Group();
		g4999.addActor(getframeImage5);
		g4999.addActor(icon5);
		// Starts at -500; +550 brings it to 50, the bottom row.
		g4999.setPosition(105/7f, -500);
		g4999.addActor(buy4999);
		g4999.addActor(numLabel4999);
		g4999.addActor(priceLabel4999);
		g4999.addActor(brainicons[4]);
		brainicons[4].setScale(0.6f);
		brainicons[4].setPosition(75, 75);		
		numLabel4999.setPosition(110,           78);
		priceLabel4999.setPosition(50,               25);
		priceLabel4999.setFontScale(0.8f);
		numLabel4999.setFontScale(0.7f);
		buy4999.setPosition(950/10f, -400/10f);
		icon5.setPosition(140/7f, 525/7f);
		MoveByAction mb4999=new MoveByAction();
		mb4999.setAmountY(550);
		mb4999.setDuration(0.4f);
		g4999.addAction(mb4999);
		stage.addActor(g4999);
		
		

		g9999=new Group();
		g9999.addActor(getframeImage6);
		g9999.addActor(icon6);
		g9999.addActor(buy9999);
		g9999.addActor(numLabel9999);
		g9999.addActor(priceLabel9999);
		g9999.addActor(brainicons[5]);
		brainicons[5].setScale(0.6f);
		brainicons[5].setPosition(75, 75);		
		numLabel9999.setPosition(110,            78);
		priceLabel9999.setPosition(50,               25);
		priceLabel9999.setFontScale(0.8f);
		numLabel9999.setFontScale(0.7f);
		g9999.setPosition(1715/7f, -500);
		buy9999.setPosition(950/10f, -400/10f);
		icon6.setPosition(140/7f, 525/7f);
		MoveByAction mb9999=new MoveByAction();
		mb9999.setAmountY(550);
		mb9999.setDuration(0.4f);
		g9999.addAction(mb9999);
		stage.addActor(g9999);
		
		
		// Picks the animated region when a video can play now, otherwise the static "brain_hui"
		// region.
		if(GameSettings.getInstance().CanPlayVideo()){
			videoImage=new Image(Assets.videoTextureAtlas.findRegion("brain"));
			// Pulse cycle: grow to 1.1 over 1 s, shrink to 0.9 over 1 s, pause 0.2 s, and repeat
			// forever. The centre origin makes it scale in place.
			ScaleToAction bigAction=new ScaleToAction();
			videoImage.setOrigin(videoImage.getWidth()/2, videoImage.getHeight()*0.5f);
			bigAction.setDuration(1f);
			bigAction.setScale(1.1f);
			ScaleToAction smallAction=new ScaleToAction();
			smallAction.setDuration(1f);
			smallAction.setScale(0.9f);
			SequenceAction sequenceAction=new SequenceAction();
			sequenceAction.addAction(bigAction);
			sequenceAction.addAction(smallAction);
			DelayAction delayAction=new DelayAction();
			delayAction.setDuration(0.2f);
			sequenceAction.addAction(delayAction);
			RepeatAction repeatAction=new RepeatAction();
			repeatAction.setAction(sequenceAction);
			repeatAction.setCount(RepeatAction.FOREVER);
			videoImage.addAction(repeatAction);
		}else{	
			videoImage=new Image(Assets.videoTextureAtlas.findRegion("brain_hui"));
		}
		// Placed one image width plus 20 px from the left edge, with its top edge at y 790.
		videoImage.setPosition(10+videoImage.getWidth()+10, 790-videoImage.getHeight());
		videoImage.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so this listener also receives the matching
				// touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Re-checked at release, since availability can change after the image was
				// created.
				if(GameSettings.getInstance().CanPlayVideo()){
					GameSettings.videoType=GameSettings.VideoBrain;
					GameSettings.getInstance().PlayVideo(GameSettings.PlayVideoTime.CashBrain);
					// Once the play count reaches the limit, the image is hidden so it cannot
					// start another video on this screen.
					if(GameSettings.brainVideoPlayTime>=GameSettings.BRAIN_VIDEO_PLAY_TIME_LIMIT){
						Log.e("brain time"," GameSettings.brainVideoPlayTime="+GameSettings.brainVideoPlayTime);
						videoImage.setVisible(false);
					}
					
				}
				
				
				
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
			}			
		});
		// show the video button only if more than a day has passed since the last shop video
		if(System.currentTimeMillis()/1000-GameSettings.getInstance().getVideoShopTime()>24*3600
				&& ZombieSmasherActivity.shouldHaveVideo){
			stage.addActor(videoImage);
		}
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
		Log.w("ZombieSmasher CashScreen--------------------","dispose");
	}
	
	/**
	 * Builds the reward popup as one group, hidden until render sees IsShopBrainRewardShow.
	 */
	void InitVideo(){
		videoGroup=new Group();
		Image blackBg=new Image(Assets.atlasTexture2.findRegion("uishadow"));
		// A full 480x800 shadow that stays touchable, so while the popup is visible it catches
		// touches meant for the cards beneath.
		blackBg.setSize(480, 800);
		videoBgImage=new Image(Assets.atlasTexture2.findRegion("pauseframe1"));
		videoBgImage.setWidth(400);
		videoBgImage.setHeight(600);
		// Decorative parts ignore touches, letting them fall through to the shadow or the OK
		// image.
		videoBgImage.setTouchable(Touchable.disabled);
		videoBgImage.setOrigin(videoBgImage.getWidth()*0.5f, videoBgImage.getHeight()*0.5f);
		// Centred horizontally: 240 - 400/2 = 40, so the frame spans x 40..440 and y 50..650.
		videoBgImage.setPosition(240-videoBgImage.getWidth()*0.5f, 50);
		
		videoBrainImage=new Image(Assets.videoTextureAtlas.findRegion("brain_icon"));
		videoBrainImage.setPosition(200-videoBrainImage.getWidth()*0.5f,320);
		videoBrainImage.setTouchable(Touchable.disabled);
		LabelStyle labelstyle=new LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"),	
				Assets.atlasTexture1.findRegion("number48"),false),null);
		
		videoTitle=new Label("Video Reward",labelstyle);
		// Centres the label using the width it measured from its text at construction.
		videoTitle.setPosition(240-videoTitle.getWidth()*0.5f,500);
		videoTitle.setTouchable(Touchable.disabled);
		
		videoYougain=new Label("You Gain :",labelstyle);
		videoYougain.setPosition(240-videoYougain.getWidth()*0.5f,400);
		videoYougain.setTouchable(Touchable.disabled);
		
		// The displayed reward amount is fixed text, not read from GameSettings.
		videoRewardNumber=new Label("X 1",labelstyle);
		videoRewardNumber.setPosition(260,300);
		videoRewardNumber.setTouchable(Touchable.disabled);
		
		Image ok=new Image(Assets.videoTextureAtlas.findRegion("ok"));
		ok.setPosition(240-ok.getWidth()*0.5f,200);
		ok.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clearing the flag first stops render from showing the overlay again on the next
				// frame. The count is then re-read so the label includes the reward.
				GameSettings.IsShopBrainRewardShow=false;
				videoGroup.setVisible(false);
				brainNumLabel.setText(""+GameSettings.getInstance().getBrainNum());
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
			}
			
		});
		
		videoGroup.addActor(blackBg);
		videoGroup.addActor(videoBgImage);
		videoGroup.addActor(videoBrainImage);
		videoGroup.addActor(videoTitle);
		videoGroup.addActor(videoYougain);
		videoGroup.addActor(videoRewardNumber);
		videoGroup.addActor(ok);
		
		stage.addActor(videoGroup);
		// Added to the stage before hiding, so it keeps its top position in draw order for when
		// render reveals it.
		videoGroup.setVisible(false);
		
	}
	
	

}
