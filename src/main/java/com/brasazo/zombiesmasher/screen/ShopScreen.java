/*
 * Runs the shop screen, where the player spends brains on meat, lightning and bombs. The
 * constructor builds a scene2d stage at a fixed 480x800 size. createImage makes the item rows and
 * the play button, then chains to createLabel for the brain bar and video button, and createLabel
 * chains to createBottleGroup for the stock counters; InitVideo then adds a hidden reward popup.
 * Each group starts off screen and slides in, and buttonLeave slides them all back out, then
 * switches to the game, cash, level or mode screen once the lightning row finishes. Counts and
 * achievements are read from and written to the GameSettings singleton, while update polls the
 * back key and a static flag that reveals the popup.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.ui.ScaleButton;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class ShopScreen implements Screen {

	Stage stage;
	OrthographicCamera guiCam;
	SpriteBatch batch;
	ZombieSmasherActivity zombieSmasherActivity;

	Group topgroup;
	Group lightninggroup;
	Group bombgroup;
	Group bottlegroup;
	Group meatgroup;

	ClickListener buymeatClickListener;
	ClickListener buylightningClickListener;
	ClickListener buybombClickListener;

	Image brain;
	Label brainNumLabel;
	Label meatNumLabel;
	Label bombNumLabel;
	Label lightningNumLabel;

	Button morebrainButton;

	Image lightningImage;// 闪电
	Image bombImage;// 炸弹
	Image bottleImage;// 瓶子
	Image meatImage;// 肉

	Button buymeatbutton;
	Button buylightningbutton;
	Button buybombbutton;

	Image shopImage;

	Button playbutton;

	/**
	 * Up-state image swapped into a buy button's style once its item count passes 33, so the
	 * button looks disabled; its click listener still runs and reports the upper limit.
	 */
	TextureRegionDrawable buygrayDrawable;

	/**
	 * Style shared by the counter labels; createLabel sets it and createBottleGroup reuses it, so
	 * createLabel has to run first.
	 */
	Label.LabelStyle labelstyle;

	/**
	 * Fixed virtual resolution; the stage is built at the same 480x800 size.
	 */
	Vector2 screensize;

	/**
	 * Set the first frame the back key is seen down, so a held key, which update polls every
	 * frame, starts the exit animation and screen change only once.
	 */
	boolean BackHasTouched = false;

	/**
	 * Codes passed to buttonLeave to pick the screen it opens after the exit animation.
	 */
	private final int PLAYBUTTON = 101;
	private final int BUYBUTTON = 102;
	private final int BACKBUTTON = 103;

	Button retryBtn;
	Button menuBtn;

	Image videoImage;
	
	Group videoGroup;
	Image videoBgImage;
	Image videoBrainImage;
	Label videoTitle;
	Label videoYougain;
	Label videoRewardNumber;
	/**
	 * Adding the video popup after createImage puts it above every other actor, so its full-screen
	 * shadow draws over the shop. The stage becomes the input processor so its buttons receive
	 * touches.
	 */
	public ShopScreen(ZombieSmasherActivity zombieSmasherActivity) {

		
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);
		
		this.zombieSmasherActivity = zombieSmasherActivity;
		screensize = new Vector2(480, 800);
		guiCam = new OrthographicCamera(screensize.x, screensize.y);
		guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);
		batch = ((ZombieSmasher) ZombieSmasherActivity.m_globalGame)
				.getGameSpriteBatch();
		stage = new Stage(480, 800, false, batch);

		Image bgimage = new Image(Assets.bgTextureRegion);

		stage.addActor(bgimage);

		Gdx.input.setInputProcessor(stage);

		createImage();
		
		InitVideo();

	}

	
	/**
	 * Builds the video-reward popup: a full-screen shadow, a 400x600 frame, the brain icon, three
	 * labels and an ok image. The frame, icon and labels are made untouchable; the shadow and the
	 * ok image are not.
	 */
	void InitVideo(){
		videoGroup = new Group();
		
		Image blackBg = new Image(Assets.atlasTexture2.findRegion("uishadow"));
		blackBg.setSize(480, 800);
		
		
		videoBgImage = new Image(Assets.atlasTexture2.findRegion("pauseframe1"));
		videoBgImage.setWidth(400);
		videoBgImage.setHeight(600);
		videoBgImage.setTouchable(Touchable.disabled);
		videoBgImage.setOrigin(videoBgImage.getWidth() * 0.5f, videoBgImage.getHeight() * 0.5f);
		// Centres horizontally: 240 - 400/2 = 40, so the frame spans x 40 to 440 and y 50 to 650.
		videoBgImage.setPosition(240 - videoBgImage.getWidth() * 0.5f, 50);
		
		videoBrainImage = new Image(Assets.videoTextureAtlas.findRegion("brain_icon"));
		videoBrainImage.setPosition(200 - videoBrainImage.getWidth() * 0.5f, 320);
		videoBrainImage.setTouchable(Touchable.disabled);
		
		
		BitmapFont font = new BitmapFont(Gdx.files.internal("font/number48.fnt"),
				Assets.atlasTexture1.findRegion("number48"), false);
		
		 // This local style shadows the labelstyle field, which stays unset here.
		 Label.LabelStyle labelstyle = new Label.LabelStyle(font, null);
		 
		 videoTitle = new Label("Video Reward" , labelstyle);
		 videoTitle.setPosition(240 - videoTitle.getWidth() * 0.5f, 500);
		 videoTitle.setTouchable(Touchable.disabled);
		 
		 videoYougain = new Label("You Gain :" , labelstyle);
		 videoYougain.setPosition(240 - videoYougain.getWidth() * 0.5f, 400);
		 videoYougain.setTouchable(Touchable.disabled);
		 
		 videoRewardNumber = new Label("X 1" , labelstyle);
		 videoRewardNumber.setPosition(260, 300);
		 videoRewardNumber.setTouchable(Touchable.disabled);
		 
		 
		 Image ok = new Image(Assets.videoTextureAtlas.findRegion("ok"));
		 ok.setPosition(240 - ok.getWidth() * 0.5f, 200);
		 // Closing on touchDown clears the static flag first; otherwise update would make the
		 // popup visible again on the next frame. The brain label is then re-read from the stored
		 // count.
		 ok.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				GameSettings.IsShopBrainRewardShow = false;
				videoGroup.setVisible(false);
				brainNumLabel.setText(GameSettings.getInstance()
						.getBrainNum() + "");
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
		// Starts hidden; update shows it when GameSettings.IsShopBrainRewardShow is true.
		videoGroup.setVisible(false);
	}
	
	
	public void update(float deltaTime) {

		if (!BackHasTouched && Gdx.input.isKeyPressed(Keys.BACK)) {
			BackHasTouched = true;
			buttonLeave(BACKBUTTON);

		}

		// Advances every slide, pulse and sequence action; without it the groups stay off screen
		// and buttonLeave never changes screens. The stage reads its own frame time, so deltaTime
		// is not used.
		stage.act();
		
		// Polled every frame because the flag is static and this file only ever clears it. Showing
		// happens only here, and hiding only in the ok handler.
		if(GameSettings.IsShopBrainRewardShow && videoGroup.isVisible() == false){
			videoGroup.setVisible(true);
		}
	}

	private void draw(float delta) {
		stage.draw();
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		FlurryAgent.logEvent("ShopScreen-------show");
	}

	@Override
	public void hide() {

		// Leaving this screen disposes its stage at once, so the object cannot be shown again;
		// each transition builds a new screen instead.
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

		Log.w("ZombieSmasher ShopScreen--------------------", "dispose");
	}

	/**
	 * Builds the meat, lightning and bomb rows and the play button, attaches the buy handlers and
	 * starts the slide-in moves, then calls createLabel. The shop atlas is loaded once and kept in
	 * Assets for later visits.
	 */
	private void createImage() {

		if (Assets.shopTextureAtlas == null) {
			Assets.shopTextureAtlas = new TextureAtlas("images/shop");
		}

		if (Assets.shopTextureAtlas != null) {

			lightningImage = new Image(Assets.shopTextureAtlas.findRegion("buylighting"));

			bombImage = new Image(Assets.shopTextureAtlas.findRegion("buybomb"));
			bottleImage = new Image(Assets.shopTextureAtlas.findRegion("ivn"));
			shopImage = new Image(Assets.shopTextureAtlas.findRegion("shop"));
			meatImage = new Image(Assets.shopTextureAtlas.findRegion("buymeat"));

		}

		TextureRegionDrawable buybuttonDrawable = new TextureRegionDrawable(
				Assets.shopTextureAtlas.findRegion("buy1"));

		TextureRegionDrawable buypressbuttonDrawable = new TextureRegionDrawable(
				Assets.shopTextureAtlas.findRegion("buy"));

		buygrayDrawable = new TextureRegionDrawable(
				Assets.shopTextureAtlas.findRegion("buygray"));
		
		buymeatbutton = new Button(buybuttonDrawable, buypressbuttonDrawable);
				
	
		buylightningbutton = new Button(buybuttonDrawable,
				buypressbuttonDrawable);
		
	
		buybombbutton = new Button(buybuttonDrawable, buypressbuttonDrawable);

		playbutton = new Button(
				new TextureRegionDrawable(Assets.shopTextureAtlas
						.findRegion("play")),
				new TextureRegionDrawable(Assets.shopTextureAtlas
						.findRegion("play1")));

		// A count above 33 means the next +3 purchase would pass the 36 shown as the cap, so the
		// button starts grey. A count of 33 can still be bought and reaches exactly 36.
		if (GameSettings.getInstance().getMeatNum() > 33) {

			buymeatbutton.getStyle().up = buygrayDrawable;
		}

		if (GameSettings.getInstance().getMineNum() > 33) {

			buybombbutton.getStyle().up = buygrayDrawable;
		}

		if (GameSettings.getInstance().getLightningNum() > 33) {

			buylightningbutton.getStyle().up = buygrayDrawable;
		}

		// Start positions lie outside the 0 to 800 stage height, and the moves below slide each
		// one in. For example, shopImage goes from 835 - 200 = 635 and playbutton from -190 + 200
		// = 10. A child placed in a group also moves with that group.
		shopImage.setPosition(168, 835);
		meatImage.setPosition(65, 810);
		lightningImage.setPosition(65, 870);
		bombImage.setPosition(65, -70);
		bottleImage.setPosition(65, -170);
		buymeatbutton.setPosition(320, 780);
		buylightningbutton.setPosition(320, 832);
		buybombbutton.setPosition(320, -105);
		playbutton.setPosition(250, -190);

		// Costs 5 brains for 3 meat. With fewer than 5 brains it leaves for the cash screen. At
		// the cap it asks the activity to show its upper-limit message and changes nothing. A
		// purchase also adds its cost to the lifetime spent total that achievements 31 and 32
		// check.
		buymeatClickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);
				if (GameSettings.getInstance().getBrainNum() >= 5) {
					if (GameSettings.getInstance().getMeatNum() > 33) {
						ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.UPPER_LIMIT);
					} else {

						GameSettings.getInstance().setBrainNum(
								GameSettings.getInstance().getBrainNum()
										- 5);
						GameSettings.getInstance().setMeatNum(
								GameSettings.getInstance().getMeatNum()
										+ 3);
						GameSettings.getInstance().setUseTotalBrain(
								GameSettings.getInstance().getUseTotalBrain()
										+ 5);

						// Runs before the labels are refreshed because an achievement can add
						// bonus brains to the count just reduced.
						checkAchieve(31, 32);
						brainNumLabel.setText(GameSettings.getInstance()
								.getBrainNum() + "");
						meatNumLabel.setText(GameSettings.getInstance()
								.getMeatNum() + "/36");

						if (GameSettings.getInstance().getMeatNum() > 33) {

							buymeatbutton.getStyle().up = buygrayDrawable;

						}
					}

				} else {
					buttonLeave(BUYBUTTON);

				}
			}

		};

		// Same flow as meat, at 10 brains for 3 lightning.
		buylightningClickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);
			
				if (GameSettings.getInstance().getBrainNum() >= 10) {
					if (GameSettings.getInstance().getLightningNum() > 33) {
						ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.UPPER_LIMIT);
					} else {

						GameSettings.getInstance().setBrainNum(
								GameSettings.getInstance().getBrainNum()
										- 10);
						GameSettings.getInstance().setLightningNum(
								GameSettings.getInstance().getLightningNum()
										+ 3);
						GameSettings.getInstance().setUseTotalBrain(
								GameSettings.getInstance().getUseTotalBrain()
										+ 10);

						checkAchieve(31, 32);
						brainNumLabel.setText(GameSettings.getInstance()
								.getBrainNum() + "");
						lightningNumLabel.setText(GameSettings.getInstance()
								.getLightningNum() + "/36");

						if (GameSettings.getInstance().getLightningNum() > 33) {

							buylightningbutton.getStyle().up = buygrayDrawable;

						}
					}
				} else {
					buttonLeave(BUYBUTTON);
				}
			}
		};

		// Same flow, at 15 brains for 3 bombs, which are stored as the mine count.
		buybombClickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);
				if (GameSettings.getInstance().getBrainNum() >= 15) {
					if (GameSettings.getInstance().getMineNum() > 33) {
						ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.UPPER_LIMIT);
					} else {
						GameSettings.getInstance().setBrainNum(
								GameSettings.getInstance().getBrainNum()
										- 15);
						GameSettings.getInstance().setMineNum(
								GameSettings.getInstance().getMineNum()
										+ 3);
						GameSettings.getInstance().setUseTotalBrain(
								GameSettings.getInstance().getUseTotalBrain()
										+ 15);

						checkAchieve(31, 32);
						brainNumLabel.setText(GameSettings.getInstance()
								.getBrainNum() + "");
						bombNumLabel.setText(GameSettings.getInstance()
								.getMineNum() + "/36");

						if (GameSettings.getInstance().getMineNum() > 33) {

							buybombbutton.getStyle().up = buygrayDrawable;

						}
					}
				} else {
					buttonLeave(BUYBUTTON);
				}

			}

		};

		buymeatbutton.addListener(buymeatClickListener);

		buylightningbutton.addListener(buylightningClickListener);
		buybombbutton.addListener(buybombClickListener);

		playbutton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				buttonLeave(PLAYBUTTON);
			}
		});

		// Entrance moves over 0.3 to 0.5 s. The title goes down 200, play goes up 200, and the
		// lightning row goes down 500 (image to y 370, button 332). The bomb row goes up 300 (to
		// 230 and 195), and the meat row goes down 300 (to 510 and 480).
		MoveByAction mbshop = new MoveByAction();
		mbshop.setAmountY(-200);
		mbshop.setDuration(0.5f);

		shopImage.addAction(mbshop);

		MoveByAction mbplaybutton = new MoveByAction();
		mbplaybutton.setAmountY(200);
		mbplaybutton.setDuration(0.5f);
		playbutton.addAction(mbplaybutton);

		lightninggroup = new Group();
		lightninggroup.addActor(lightningImage);
		lightninggroup.addActor(buylightningbutton);
		stage.addActor(lightninggroup);

		MoveByAction mblightning = new MoveByAction();
		mblightning.setAmountY(-500);
		mblightning.setDuration(0.3f);
		lightninggroup.addAction(mblightning);

		bombgroup = new Group();
		bombgroup.addActor(bombImage);
		bombgroup.addActor(buybombbutton);

		MoveByAction mbbomb = new MoveByAction();
		mbbomb.setAmountY(300);
		mbbomb.setDuration(0.3f);
		bombgroup.addAction(mbbomb);

		stage.addActor(bombgroup);

		meatgroup = new Group();
		meatgroup.addActor(meatImage);
		meatgroup.addActor(buymeatbutton);
		stage.addActor(meatgroup);

		MoveByAction mbmeat = new MoveByAction();
		mbmeat.setAmountY(-300);
		mbmeat.setDuration(0.4f);
		meatgroup.addAction(mbmeat);

		// Added after the rows so the title and play button draw above them.
		stage.addActor(shopImage);
		stage.addActor(playbutton);

		createLabel();

	}

	/**
	 * Reverses the entrance moves and queues the screen change chosen by buttonindex. The change
	 * runs in a sequence after the lightning row's 0.4 s move, which outlasts every other 0.2 to
	 * 0.3 s exit move, so all rows are off screen first. It uses topgroup and bottlegroup, which
	 * createLabel and createBottleGroup build.
	 */
	private void buttonLeave(int buttonindex) {

		MoveByAction mbshop = new MoveByAction();
		mbshop.setAmountY(200);
		mbshop.setDuration(0.2f);
		shopImage.addAction(mbshop);

		MoveByAction mbplaybutton = new MoveByAction();
		mbplaybutton.setAmountY(-200);
		mbplaybutton.setDuration(0.2f);
		playbutton.addAction(mbplaybutton);

		MoveByAction mbmorebrain = new MoveByAction();
		mbmorebrain.setAmountY(200);
		mbmorebrain.setDuration(0.2f);
		topgroup.addAction(mbmorebrain);

		// Moving down 500 exceeds its +300 entrance, so the bomb row ends near y -270, below the
		// screen.
		MoveByAction mbbomb = new MoveByAction();
		mbbomb.setAmountY(-500);
		mbbomb.setDuration(0.3f);
		bombgroup.addAction(mbbomb);

		// Re-adding an actor that is already on the stage moves it to the end of the draw order,
		// so the bomb row draws on top while it leaves.
		stage.addActor(bombgroup);

		MoveByAction mbmeat = new MoveByAction();
		mbmeat.setAmountY(300);
		mbmeat.setDuration(0.3f);
		meatgroup.addAction(mbmeat);

		MoveByAction mbbottle = new MoveByAction();
		mbbottle.setAmountY(-400);
		mbbottle.setDuration(0.3f);
		bottlegroup.addAction(mbbottle);

		MoveByAction mblightning = new MoveByAction();
		mblightning.setAmountY(500);
		mblightning.setDuration(0.4f);

		RunnableAction runaction = new RunnableAction();
		switch (buttonindex) {
		case PLAYBUTTON:

			runaction.setRunnable(new Runnable() {
				@Override
				public void run() {
					System.gc();
					ZombieSmasherActivity.getGlobalGame().setScreen(
							new GameScreen(zombieSmasherActivity));
				}
			});
			break;
		case BUYBUTTON:
			runaction.setRunnable(new Runnable() {
				@Override
				public void run() {
					ZombieSmasherActivity.getGlobalGame().setScreen(
							new CashScreen());
				}
			});
			break;
		case BACKBUTTON:
			runaction.setRunnable(new Runnable() {
				@Override
				public void run() {
					// Back returns to level selection in story mode and to mode selection
					// otherwise.
					if(ZData.gameMode == ZData.STORY_MODE){
						ZombieSmasherActivity.getGlobalGame().setScreen(
								new ChooseLevelScreen(zombieSmasherActivity));
					}
					else{
						ZombieSmasherActivity.getGlobalGame().setScreen(
								new ChooseModeScreen(zombieSmasherActivity));
					}
					
				}
			});
			break;

		}

		SequenceAction seqAction = new SequenceAction();

		seqAction.addAction(mblightning);
		seqAction.addAction(runaction);

		lightninggroup.addAction(seqAction);

	}

	/**
	 * Builds the top bar (brain icon, "x", brain count, video button and more-brain button) and
	 * slides it down 200, from y 940 to 740. It then checks achievements 29 and 30 and calls
	 * createBottleGroup. The texture atlas is loaded here if Assets does not hold it yet.
	 */
	private void createLabel() {

		if (Assets.atlasTexture1 == null) {

			Assets.atlasTexture1 = new TextureAtlas("images/texture1");

		}

		BitmapFont font = new BitmapFont(Gdx.files.internal("font/number48.fnt"),
				Assets.atlasTexture1.findRegion("number48"), false);

		labelstyle = new Label.LabelStyle(font, null);

		brainNumLabel = new Label(GameSettings.getInstance().getBrainNum()
				+ "", labelstyle);
		brainNumLabel.setFontScale(0.8f);
		morebrainButton = new ScaleButton(
				Assets.shopTextureAtlas.findRegion("morebrain"));

		// Takes the same path as a purchase with too few brains and opens the cash screen.
		morebrainButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				Assets.playSound(Assets.clickSound);
				buttonLeave(BUYBUTTON);
			}
		});

		brain = new Image(Assets.atlasTexture2.findRegion("brain"));
		brain.setPosition(10, 940);

		brainNumLabel.setPosition(108, 940);
		morebrainButton.setPosition(390, 920);
		

		Log.e(" is ready ="," rrrr"+ZombieSmasherActivity.myIncent.isAdReadyToDisplay());

 // An available video gets a pulsing icon: it grows to 1.1 over 1 s, shrinks to 0.9 over 1 s and
 // pauses 0.2 s, repeating forever. The centred origin makes it scale in place. Otherwise a grey
 // icon is used.
 if(GameSettings.getInstance().CanPlayVideo())
	{
	videoImage = new Image(Assets.videoTextureAtlas.findRegion("brain"));
	ScaleToAction bigAction = new ScaleToAction();
	videoImage.setOrigin(videoImage.getWidth()/ 2, videoImage.getHeight() * 0.5f);
	bigAction.setDuration(1);
	bigAction.setScale(1.1f );
	
	ScaleToAction smallAction = new ScaleToAction();
	smallAction.setDuration(1);
	smallAction.setScale(0.9f);
	
	SequenceAction sequenceAction = new SequenceAction();
	sequenceAction.addAction(bigAction);
	sequenceAction.addAction(smallAction);
	DelayAction delayAction = new DelayAction();
	delayAction.setDuration(0.2f);
	sequenceAction.addAction(delayAction);
	
	RepeatAction repeatAction = new RepeatAction();
	repeatAction.setAction(sequenceAction);
	repeatAction.setCount(RepeatAction.FOREVER);
	videoImage.addAction(repeatAction);
	}
	else{
	videoImage = new Image(Assets.videoTextureAtlas.findRegion("brain_hui"));
	}

// Leaves a block of the icon's own width from x 10 plus a 10 gap, so it sits after the brain icon.
videoImage.setPosition(10 + videoImage.getWidth() + 10, 920);
		

// touchDown must return true or touchUp is never delivered. touchUp checks CanPlayVideo again, so
// tapping the grey icon does nothing. Once the brain video play count reaches its limit, the icon
// is hidden.
videoImage.addListener(new InputListener() {
	@Override
	public boolean touchDown(InputEvent event, float x,
			float y, int pointer, int button) {
		return true;
	}
	@Override
	public void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		
		if(GameSettings.getInstance().CanPlayVideo())
		{
			GameSettings.videoType = GameSettings.VideoBrain;
			GameSettings.getInstance().PlayVideo(GameSettings.PlayVideoTime.ShopBrain);
			if(GameSettings.brainVideoPlayTime >= GameSettings.BRAIN_VIDEO_PLAY_TIME_LIMIT)
			{
				videoImage.setVisible(false);
			}
		}
		
	}
	@Override
	public void touchDragged(InputEvent event, float x, float y,
			int pointer) {
	}
});


		topgroup = new Group();
		topgroup.addActor(brain);

		// the video button is offered at most once a day
		if(System.currentTimeMillis()/1000 - GameSettings.getInstance().getVideoShopTime() > 86400L && ZombieSmasherActivity.shouldHaveVideo) {	
			// The check above compares seconds (currentTimeMillis/1000) with the stored shop video
			// time, and 86400 is one day in seconds. When it fails, videoImage keeps its listener
			// but is never drawn.
			topgroup.addActor(videoImage);
		}

		 // "x" sits at x 80, between the icon at 10 and the count at 108.
		 Label mutlabel = new Label("x", labelstyle);
		 mutlabel.setFontScale(0.8f);
	       mutlabel.setPosition(80, 940);
	      topgroup.addActor(mutlabel); 
	       
		topgroup.addActor(brainNumLabel);
		topgroup.addActor(morebrainButton);

		stage.addActor(topgroup);

		MoveByAction mbmorebrain = new MoveByAction();
		mbmorebrain.setAmountY(-200);
		mbmorebrain.setDuration(0.3f);
		topgroup.addAction(mbmorebrain);

		stage.addActor(topgroup);

		// Can add the achievement bonus to the brain count, so the label is set again right after.
		checkAchieve(29, 30);
		brainNumLabel.setText(GameSettings.getInstance().getBrainNum() + "");

		createBottleGroup();

	}

	/**
	 * Builds the stock panel: the bottle image with meat, lightning and bomb counts shown as
	 * "n/36" at x 125, 230 and 333. It needs the labelstyle field from createLabel. The panel
	 * slides up 300, bringing the labels from y -147 to 153, and the buy handlers update them in
	 * place.
	 */
	private void createBottleGroup() {

		meatNumLabel = new Label(
				GameSettings.getInstance().getMeatNum() + "/36", labelstyle);

		meatNumLabel.setPosition(125, -147);
		meatNumLabel.setFontScale(0.6f);

		lightningNumLabel = new Label(GameSettings.getInstance()
				.getLightningNum() + "/36", labelstyle);

		lightningNumLabel.setPosition(230, -147);
		lightningNumLabel.setFontScale(0.6f);

		bombNumLabel = new Label(
				GameSettings.getInstance().getMineNum() + "/36", labelstyle);
		bombNumLabel.setPosition(333, -147);
		bombNumLabel.setFontScale(0.6f);

		bottlegroup = new Group();
		bottlegroup.addActor(bottleImage);
		bottlegroup.addActor(meatNumLabel);
		bottlegroup.addActor(lightningNumLabel);
		bottlegroup.addActor(bombNumLabel);

		MoveByAction mbbottle = new MoveByAction();
		mbbottle.setAmountY(300f);
		mbbottle.setDuration(0.4f);
		bottlegroup.addAction(mbbottle);
		stage.addActor(bottlegroup);
	}

	/**
	 * Checks achievements beginindx to endindx in order and awards at most one per call. The first
	 * one not yet earned whose condition holds is marked earned and adds ZData.Achieve_Brain_Num
	 * brains. Thresholds are 29: brains over 100, 30: brains over 1000, 31: spent over 200, 32:
	 * spent over 2000. Example: with 1500 brains and neither earned, this call awards 29 only, and
	 * 30 waits for a later call. Indices outside 29 to 32 never match.
	 */
	public void checkAchieve(int beginindx, int endindx) {

		boolean showAchieve = false;
		int achieveIndex = 0;
		for (int i = beginindx; i <= endindx; i++) {

			// Kept up to date so that after the break it names the achievement that triggered.
			achieveIndex = i;
			if (GameSettings.getInstance().getAchieve(i) == false) {
				switch (i) {
				case 29:
					if (GameSettings.getInstance().getBrainNum() > 100) {
						showAchieve = true;
					}

					break;
				case 30:
					if (GameSettings.getInstance().getBrainNum() > 1000) {
						showAchieve = true;
					}
					break;

				case 31:
					if (GameSettings.getInstance().getUseTotalBrain() > 200) {
						showAchieve = true;
					}
					break;
				case 32:
					if (GameSettings.getInstance().getUseTotalBrain() > 2000) {
						showAchieve = true;
					}
					break;
				}
			}
			if (showAchieve) {
				break;
			}
		}
		if (showAchieve) {
			GameSettings.getInstance().setAchieve(achieveIndex, true);
			GameSettings.getInstance().setBrainNum(
					GameSettings.getInstance().getBrainNum() + ZData.Achieve_Brain_Num);
		}
	}

}
