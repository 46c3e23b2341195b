/*
 * Runs the in-game heads-up display as a libGDX Stage drawn over the play field. It shows the
 * score, level, lives or countdown timer, three draggable consumable items (mine, lightning,
 * meat), a rewarded-video meat button, level help cards and achievement banners. After
 * construction, init() must run before any act or draw, because every mode-specific builder and
 * the help card use widgets and the label style that initUI creates. Each frame, act(float)
 * applies the current mode's rules (lost lives, timer, end of game) and draw() plays the item and
 * heart-break animations and the mine particles. Game state is shared through static ZData fields
 * and the GameSettings singleton, and item effects are handed to the GameScreen's actor stage.
 */
package com.brasazo.zombiesmasher.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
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
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.pool.ImagePool;
import com.brasazo.zombiesmasher.pool.LabelPool;
import com.brasazo.zombiesmasher.screen.GameOverScreen;
import com.brasazo.zombiesmasher.screen.GameScreen;
import com.brasazo.zombiesmasher.screen.LevelFailScreen;
import com.brasazo.zombiesmasher.screen.RateScreen;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.util.ArrayList;
import java.util.Calendar;

public class UIStage extends Stage
{
	// 鼠标相关，统一设置
	Vector3 vec3touch = new Vector3();
	/**
	 * Converts raw pointer drag deltas into stage units in the item touchDragged handlers.
	 */
	OrthographicCamera guiCam; // 用于touch的正交相机
	
	ZombieSmasherActivity zombieSmasherActivity;						// 安卓类的引用
	GameScreen gamescreen;												// 游戏界面的引用
	/**
	 * Static, so each call to init replaces the pools for every user of UIStage.comboImagePool and
	 * comboLabelPool.
	 */
	public static ImagePool comboImagePool;								// 连击图片池
	public static LabelPool comboLabelPool;								// 连击文字池
	
	// 炸别相关
	boolean bsetcountdowns[] = { true, true, true, true, true };	    // 倒计时
	/**
	 * Set when the mine is released and cleared once bombAnim finishes; while it is set, draw
	 * hides the mine icon and plays the explosion at minebombx/minebomby.
	 */
	boolean isShowBomb = false;											// 是否显示炸弹
	public boolean isShowLightning = false;								// 是否显示闪电
	boolean isShowMeat = false;											// 是否显示肉图片
	/**
	 * Stays true after the meat animation ends and keeps the meat icon hidden until three seconds
	 * after the drop, when draw brings the icon home.
	 */
	boolean isContinueShowMeat = false;									// 是否持续显示肉
																		
	// UI图片,文字,按钮
	Image scoreImage;
	Label scoreLabel;
	Label remainTimeLabel;
	Label levelLabel;
	Button pauseButton;
	
	// 中间的炸别道具
	TextureRegionDrawable meatdrawable;
	TextureRegionDrawable nomeatdrawable;
	TextureRegionDrawable  minedrawable;
	TextureRegionDrawable nominedrawable;
	TextureRegionDrawable lightningdrawable;
	TextureRegionDrawable nolightningdrawable;
	Image meat;
	Image mine;
	Image lightning;
	
	Image laneicon;
	
	// 炸别道具的个数
	Label mineNumLabel;
	Label meatNumLabel;
	Label lightningNumLabel;
	
	// 炸弹爆炸的粒子效果
	ParticleEffect particle;
	/**
	 * Most recent effect taken from particlepool; the mine release stores it here and in
	 * particlelist, and dispose releases it.
	 */
	ParticleEffect tem;
	ParticleEffectPool particlepool;
	ArrayList<ParticleEffect> particlelist;
	
	// 点击屏幕后爆炸动画的位置
	float minebombx;
	float minebomby;
	float lightningbombx;
	float lightningbomby;
	float meatbombx;
	float meatbomby;
	
	// 炸别道具的起始位置
	private final float MINE_X = 410;
	private final float MINE_Y = 370;
	private final float LIGHT_X = 410;
	private final float LIGHT_Y = 460;
	private final float MEAT_X = 410;
	private final float MEAT_Y = 550;
	private final float VIDEO_MEAT_Y = 640;
	
	// 鼠标拖动距离，因为鼠标不从炸别图标中心开始拖动
	float minebeginx;
	float minebeginy;
	float lightningbeginx;
	float lightningbeginy;
	float meatbeginx;
	float meatbeginy;
	/**
	 * Seconds elapsed in each animation, reset to 0 when it is triggered and advanced by the frame
	 * delta inside draw.
	 */
	float bombbegintime = 0f;
	float lightningbegintime = 0f;
	float meatbegintime = 0f;
	float heartbreakbegintime = 0f;
	
	// 广告图片
	Image videoMeat;
	
	int second;														// 秒
	int minute;														// 分
	
	// 生命图标相关动画
	Array<Image> liveImages;										// 生命值图标列表
	Animation heartbreakAnim;										// 失去生命值动画
	/**
	 * Where the heart-break animation is drawn, taken from the life icon being removed in
	 * actSurvival.
	 */
	float hbpx;														// 生命值图标的位置
	float hbpy;														// 生命值图标的位置
	boolean isShowHeartBreak = false;								// 是否显示生命值动画
	
	/**
	 * Null unless the current story level has a help card; the pause handler checks for null
	 * before removing it.
	 */
	public Group helpgroup;											// 游戏内help组
	
	// 成就组
	Group achievegroup;	
	/**
	 * Built once in initUI; the mode builders and help cards reuse it, so initUI has to run first.
	 */
	Label.LabelStyle labelstyle;									// 各种文字类型
	
	/**
	 * Stores itself in ZData.globalUIStage, which checkAchieve uses to show banners on whichever
	 * stage was built most recently.
	 */
	public UIStage(ZombieSmasherActivity zombieSmasherActivity,GameScreen gamescreen,float width, float height, boolean stretch, SpriteBatch batch,OrthographicCamera guiCam )
	{
		super(width, height, stretch, batch);
		this.zombieSmasherActivity = zombieSmasherActivity;
		this.gamescreen = gamescreen;
		ZData.globalUIStage = this;
		this.guiCam = guiCam;
	}
	/**
	 * Builds common widgets first, then pools and particles, then the mode layout that repositions
	 * and groups those widgets, and finally the help overlay on top of the rest.
	 */
	public void init()
	{
		//set ui view
		initUI();
		
		//combe图片/文字池
		comboImagePool = new ImagePool(Assets.atlasTexture1.findRegion("combo"),10,20);
		comboLabelPool = new LabelPool(ZData.globalBlueLabelStyle,10,20);
		
		//粒子初始化
		particle = new ParticleEffect();
		// Loads the effect definition; the second handle is the folder the effect's images are
		// read from.
		particle.load(Gdx.files.internal("particle/newimpact2.p"), Gdx.files.internal("particle/"));
		// Template effect for the mine explosion; the pool starts with room for one copy and keeps
		// at most two free ones.
		particlepool=new ParticleEffectPool(particle, 1 , 2);
		particlelist=new ArrayList<ParticleEffect>();
		
		//根据gamemode来具体实现UI (101 生存, 102 计时, 103 故事)
		if(ZData.gameMode == ZData.SURVIVAL_MODE)
			initSurvivalModeUI();
		else if(ZData.gameMode == ZData.TIME_MODE)
			initTimeModeUI();
		else if(ZData.gameMode == ZData.STORY_MODE)
			initStoryModeUI();
		
		// 初始化帮助界面
		initHelp();
	}
	
	/**
	 * 初始化游戏内Help界面
	 */
	private void initHelp() 
	{
		// Help cards appear only in story mode; other modes leave helpgroup null.
		if(ZData.gameMode == ZData.STORY_MODE)
		{
			//显示help的条件
			if(ZData.storycurLevelNum == 0
					||ZData.storycurLevelNum == 2
					||ZData.storycurLevelNum == 4
					||ZData.storycurLevelNum == 7
					||ZData.storycurLevelNum == 11
					||ZData.storycurLevelNum == 16
					||ZData.storycurLevelNum == 22)
			{
				// Raises the shared help flag, which stays set until the card is tapped or the
				// game is paused.
				ZData.setShowHelp(true);
			}
			else
				return;
			
			//初始化数据
			helpgroup = new Group();
			// Frame image added first so the card's text and pictures draw over it.
			Image image = new Image(Assets.atlasMenu.findRegion("highscoreframe"));
			helpgroup.addActor(image);
			
			//增加帮助内容
			switch(ZData.storycurLevelNum)
			{
				case 0:
					{
						//帮助页面标题1
						Label page1title = new Label("Tap to kill it.",labelstyle);
						page1title.setPosition(35, 320);
						helpgroup.addActor(page1title);
						//帮助页面图片1
						Image help1pic = new Image(Assets.atlasHelp.findRegion("help1pic"));
						help1pic.setPosition(40, 170);
						helpgroup.addActor(help1pic);
					}
					break;
				case 2:
					{
						Label page1title = new Label("Tap to kill it.",labelstyle);
						page1title.setPosition(35, 350);
						helpgroup.addActor(page1title);
						Label page1body = new Label("This zombie dog may\nchange direction or\nspeed up when it is\nrunning.", labelstyle);
						page1body.setPosition(30, 30);
						page1body.setFontScale(0.7f);
						helpgroup.addActor(page1body);

						Image help1pic = new Image(Assets.atlasTexture3.findRegion("doggy"));
						help1pic.setPosition(140, 230);
						helpgroup.addActor(help1pic);
					}
					break;
				case 4:
					{
						//帮助页面标题1
						Label page1title = new Label("DO NOT TOUCH IT!",labelstyle);
						page1title.setPosition(35, 320);
						page1title.setFontScale(0.85f);
						helpgroup.addActor(page1title);
						Image help1pic = new Image(Assets.atlasTexture1.findRegion("surdead"));
						help1pic.setPosition(140, 140);
						helpgroup.addActor(help1pic);
					}
					break;
				case 7:
					{
						Label page1title = new Label("Tap to kill it.",labelstyle);
						page1title.setPosition(35, 370);
						helpgroup.addActor(page1title);
						Label page1body = new Label("This zombie can drill\ninto earth and move\nunderground. You can\nonly kill it when it is\non the ground." , labelstyle);
						page1body.setPosition(25, 20);
						page1body.setFontScale(0.7f);
						helpgroup.addActor(page1body);
						
						Image help1pic = new Image(Assets.atlasTexture3.findRegion("diger"));
						help1pic.setPosition(60, 240);
						helpgroup.addActor(help1pic);
					}
					break;
				case 11:
					{
						Label page1title = new Label("Tap to kill it.",labelstyle);
						page1title.setPosition(35, 360);
						helpgroup.addActor(page1title);
						Label page1body = new Label("This zombie can \nteleport horizontally.\n" , labelstyle);
						page1body.setPosition(30, 110);
						page1body.setFontScale(0.7f);
						helpgroup.addActor(page1body);
						
						Image help1pic = new Image(Assets.atlasTexture3.findRegion("tele"));
						help1pic.setPosition(50, 235);
						Image help2pic = new Image(Assets.atlasTexture3.findRegion("teleportani2"));
						help2pic.setPosition(350 - 150, 235);
						helpgroup.addActor(help1pic);
						helpgroup.addActor(help2pic);
					}
					break;
				case 16:
					{
						Label page1title = new Label("Tap to kill it.",labelstyle);
						page1title.setPosition(35, 360);
						helpgroup.addActor(page1title);
						Label page1body = new Label("When you kill the\nmother zombie\nthe baby zombie\nwill run to you." , labelstyle);
						page1body.setPosition(35, 40);
						page1body.setFontScale(0.7f);
						helpgroup.addActor(page1body);
						
						Image help1pic = new Image(Assets.atlasTexture3.findRegion("motherbaby"));
						help1pic.setPosition(110, 240);
						helpgroup.addActor(help1pic);
					}
					break;
				case 22:
					{
						Label page1title = new Label("BOSS",labelstyle);
						// Places the title at x 125 inside the card.
						page1title.setPosition(500f / 4, 360);
						helpgroup.addActor(page1title);
						Label page1body = new Label("Tap and hold\nuntil its head\nexploee." , labelstyle);
						page1body.setPosition(40, 60);
						page1body.setFontScale(0.7f);
						helpgroup.addActor(page1body);
						
						Image help1pic = new Image(Assets.atlasHelp.findRegion("help2pic"));
						help1pic.setPosition(10, 220);
						helpgroup.addActor(help1pic);
					}
					break;
					
					
			}
			
			
			//添加Group到Stage里
			addActor(helpgroup);
			//移动动画定义
			helpgroup.setPosition(73,800);
			MoveByAction mb = new MoveByAction();
			mb.setDuration(0.3f);
			mb.setAmountY(-650);
			
			helpgroup.addAction(mb);
			// touchDown must return true so the group receives the matching touchUp; releasing
			// anywhere on the card closes it.
			helpgroup.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button)
				{
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button)
				{
					// Detaches the card and lowers the help flag that setShowHelp(true) raised
					// above.
					helpgroup.remove();
					ZData.setShowHelp(false);
				}
			});
		}
		
	}

	private void initTimeModeUI()
	{
		// 游戏时间初始化
		ZData.remaintime = 90f;
		// Formats minutes and seconds: 90 seconds gives "1:30", and 65.7 is cut to 65, giving
		// "1:05".
		remainTimeLabel = new Label((int)ZData.remaintime/60 + ":" +String.format("%1$02d", (int)ZData.remaintime%60),labelstyle);
		// After the top group's 150-unit slide this label rests at y 738.
		remainTimeLabel.setPosition(380, 888);
		remainTimeLabel.setFontScale(0.7f);

		//添加各个UI到group
		Group topGroup = new Group();
		topGroup.addActor(scoreLabel);
		topGroup.addActor(scoreImage);
		topGroup.addActor(pauseButton);
		topGroup.addActor(remainTimeLabel);
		
		//添加移动动画
		MoveByAction mbtop = new MoveByAction();
		mbtop.setAmountY(-150);
		mbtop.setDuration(0.3f);
		
		topGroup.addAction(mbtop);
		addActor(topGroup);
	}

	public void updateLaneIconPos()
	{
		// laneicon exists only in story mode, so outside it this method does nothing. The icon
		// drops from y 210 toward 0 as progress grows: with 10 total, progress 3 and culNum 2, y =
		// 210 - 210 * (0.3 + 0.2) = 105.
		if(laneicon != null)
			laneicon.setPosition(0,210 - 210
				* (ZData.storycurLevelProgress* 1f/ ZData.storycurLevelTotalNums + ZData.storycurLevelCulNum * 1f / ZData.storycurLevelTotalNums));
	}
	private void initStoryModeUI()
	{
		// 生命爆炸动画初始化
		Array<TextureRegion> hbTR = new Array<TextureRegion>();
		// Collects regions hb1 through hb6 as the frames of the life-loss animation.
		for(int i=1;i<7;i++)
		{
			hbTR.add(new TextureRegion(Assets.atlasTexture2.findRegion("hb" + i)));
		}
		
		// Six frames at 1/15 second each make a 0.4-second animation, which draw plays once
		// without looping.
		heartbreakAnim = new Animation(1f / 15f, hbTR);
		//生命图标初始化
		liveImages = new Array<Image>();
		
		// Moves the score 20 units below initUI's default of 885, to make room for the level label
		// at 915.
		scoreImage.setPosition(90, 865);
		scoreLabel.setPosition(175, 865);
		
		Group leftGroup = new Group();
		Image lane = new Image(Assets.atlasTexture1.findRegion("lane"));
		laneicon = new Image(Assets.atlasTexture1.findRegion("laneicon"));
		leftGroup.addActor(lane);
		leftGroup.addActor(laneicon);
		// The lane bar starts at x -40 and slides 60 units right to rest at x 20.
		leftGroup.setPosition(-40,470);
		// The icon starts at the top of the lane, which matches zero progress in
		// updateLaneIconPos.
		laneicon.setPosition(0,210);
		MoveByAction mb = new MoveByAction();
		mb.setDuration(0.3f);
		mb.setAmountX(60);
		leftGroup.addAction(mb);
		addActor(leftGroup);
			
		Group topGroup = new Group();
		//剩余生命值绘制
		for(int i=0;i<ZData.lives;i++)
		{
			Image image = new Image(Assets.atlasTexture2.findRegion("hb1"));
			// Icons run right to left from x 420: three lives give x 420, 380 and 340. The last
			// one added, the leftmost, is the first one actSurvival removes.
			image.setPosition(420-i*40, 880);
			liveImages.add(image);
			topGroup.addActor(image);
		}
			
		// Shows the zero-based level index as a one-based number.
		levelLabel.setText("Level " + (ZData.storycurLevelNum + 1));
			
		topGroup.addActor(scoreLabel);
		topGroup.addActor(levelLabel);
		topGroup.addActor(scoreImage);
		topGroup.addActor(pauseButton);

		// The top group starts 150 units higher than its resting place and slides down into view
		// over 0.3 seconds.
		MoveByAction mbtop = new MoveByAction();
		mbtop.setAmountY(-150);
		mbtop.setDuration(0.3f);
			
		topGroup.addAction(mbtop);
		addActor(topGroup);

	}
	
	private void initSurvivalModeUI()
	{
		//生命爆炸动画初始化
		Array<TextureRegion> hbTR = new Array<TextureRegion>();
		// Builds the same six-frame life-loss animation as story mode.
		for(int i=1;i<7;i++)
		{
			hbTR.add(new TextureRegion(Assets.atlasTexture2.findRegion("hb" + i)));
		}
		
		heartbreakAnim = new Animation(1f / 15f,hbTR);
		//生命图标初始化
		liveImages = new Array<Image>();
		
		scoreImage.setPosition(90, 865);
		scoreLabel.setPosition(175,865);
		
		//实例化显示在UI上的各个按钮、标签
		Group topGroup = new Group();
		// One icon per current life, laid out as in story mode, so actSurvival can compare
		// liveImages.size with ZData.lives.
		for(int i=0;i<ZData.lives;i++)
		{
			Image image = new Image(new TextureRegion(Assets.atlasTexture2.findRegion("hb1")));
			image.setPosition(420-i*40, 880);
			liveImages.add(image);
			topGroup.addActor(image);
		}
		
		topGroup.addActor(scoreLabel);
		topGroup.addActor(levelLabel);
		topGroup.addActor(scoreImage);
		topGroup.addActor(pauseButton);
		
		MoveByAction mbtop = new MoveByAction();
		mbtop.setAmountY(-150);
		mbtop.setDuration(0.3f);
		
		topGroup.addAction(mbtop);

		addActor(topGroup);
	}

	/**
	 * 初始化UI界面数据
	 */
	private void initUI()
	{
		// Loads the atlas on demand, because the number font below reads its glyph page from the
		// "number48" region.
		if(Assets.atlasTexture1 == null)
			Assets.atlasTexture1 = new TextureAtlas("images/texture1");
		
		// A single label style, built from the number font with no color, shared by every label
		// this stage creates in initUI and the help cards.
		labelstyle = new Label.LabelStyle(
				new BitmapFont(Gdx.files.internal("font/number48.fnt"),
						Assets.atlasTexture1.findRegion("number48"), false), null);
		
		// Uses the "pause" region when up and "pause1" while pressed.
		pauseButton = new Button(new Button.ButtonStyle(
				new TextureRegionDrawable(
						Assets.atlasTexture2.findRegion("pause")),
				new TextureRegionDrawable(
						Assets.atlasTexture2.findRegion("pause1")),
				null));

		pauseButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				Assets.playSound(Assets.clickSound);
				// Pauses the game and closes any open help card, so the card does not stay on
				// screen over the pause menu.
				gamescreen.setGamePause(true);
				if(helpgroup != null)
					helpgroup.remove();
				ZData.setShowHelp(false);
			}
		});
		
		// 点击炸弹按钮初始化
		meatdrawable = new TextureRegionDrawable(Assets.atlasTexture2.findRegion("meat"));
		nomeatdrawable = new TextureRegionDrawable(Assets.atlasTexture2.findRegion("nomeat"));
		minedrawable = new TextureRegionDrawable(Assets.atlasTexture2.findRegion("bomb"));
		nominedrawable = new TextureRegionDrawable(Assets.atlasTexture2.findRegion("nobomb"));
		lightningdrawable = new TextureRegionDrawable(Assets.atlasTexture2.findRegion("lighting"));
		nolightningdrawable = new TextureRegionDrawable(Assets.atlasTexture2.findRegion("nolighting"));
		
		//初始化闪电按钮
		if(GameSettings.getInstance().getLightningNum() <= 0)
			lightning = new Image(nolightningdrawable);
		else
			lightning = new Image(lightningdrawable);
		
		// The drag handlers move this icon from here, and draw puts it back here after use.
		lightning.setPosition(LIGHT_X, LIGHT_Y);
		// A centered origin makes the press and release scaling grow and shrink around the icon's
		// middle.
		lightning.setOriginX(lightning.getWidth() * 0.5f);
		lightning.setOriginY(lightning.getHeight() * 0.5f);
		
		// Only a touch that begins while the player has at least one lightning is accepted; the
		// drag and release handlers then run only for that touch.
		lightning.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						// Returning false when none are left lets the touch fall through, so an
						// empty item can be neither dragged nor used.
						if(GameSettings.getInstance().getLightningNum() > 0)
						{
							lightningbeginx = lightningbeginx - x;
							lightningbeginy = lightningbeginy -y;
							// Enlarges the icon while it is held and hides its count label until
							// the effect ends.
							lightning.setScale(1.15f);
							lightningNumLabel.setVisible(false);
							return true;
						}
						return false;
					}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				// Using any item resets the combo counter.
				ZData.ComboCount = 0;
				// Resting scale after use, about 0.87 of the original size.
				lightning.setScale(20f / 23);
				isShowLightning = true;				
				// The release position anchors the lightning animation, and its y is passed to the
				// actor stage below.
				lightningbombx = lightning.getX();
				lightningbomby = lightning.getY();
				
				lightningbegintime = 0;

				// Spends one lightning and adds one to the lifetime usage count, which
				// checkAchieve then tests.
				GameSettings.getInstance().setLightningNum(GameSettings.getInstance().getLightningNum() - 1);
				GameSettings.getInstance().setUseLight(GameSettings.getInstance().getUseLight() +1);
				
				// Lightning achievements are indices 23 to 25.
				checkAchieve(23,25);
				// Hands the strike's height to the actor stage, which applies the effect to
				// zombies.
				gamescreen.getActorStage().initShowLightning(lightning.getY());
				Assets.playSound(Assets.lightSound);
			}
			
			@Override
			public void touchDragged(InputEvent event,
					float x, float y, int pointer)
			{
				// The pointer's movement since the last event is unprojected as if it were a
				// screen point.
				vec3touch.set(Gdx.input.getDeltaX(pointer), Gdx.input.getDeltaY(pointer),0);
				guiCam.unproject(vec3touch);
				// Unprojecting flips y and adds the camera's height; subtracting 800 removes that
				// offset, leaving only the drag's y change.
				lightning.setPosition(lightning.getX() + vec3touch.x,lightning.getY() - 800  + vec3touch.y);
				
				// Keeps the icon inside x 10 to 470 and y 10 to 750 so it cannot be dragged off
				// the play area.
				if(lightning.getX() > 470)
					lightning.setX(470);
				else if(lightning.getX() < 10)
					lightning.setX(10);
				if(lightning.getY() > 750)
					lightning.setY(750);
				else if(lightning.getY() < 10)
					lightning.setY(10);
			};
			
		});
		
		//初始化肉类按钮
		if(GameSettings.getInstance().getMeatNum() <= 0)
			meat = new Image(nomeatdrawable);
		else
			meat = new Image(meatdrawable);
		// Meat icon home; it follows the same press, drag and release pattern as lightning.
		meat.setPosition(MEAT_X, MEAT_Y);
		meat.setOriginX(meat.getWidth() * 0.5f);
		meat.setOriginY(meat.getHeight() * 0.5f);
		
		meat.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						// Refuses the touch when no meat is left, so a greyed icon cannot be used.
						if(GameSettings.getInstance().getMeatNum() > 0)
						{
							meatbeginx = meatbeginx - x;
							meatbeginy = meatbeginy -y;
							meat.setScale(1.15f);
							meatNumLabel.setVisible(false);
							return true;
						}
						return false;
					}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				ZData.ComboCount = 0;
				meat.setScale(20f / 23);
				
				// The first flag plays the meat animation; the second keeps the icon away until
				// three seconds after the drop.
				isShowMeat = true;
				isContinueShowMeat = true;
				
				meatbombx = meat.getX();
				meatbomby = meat.getY();
				
				// One timer covers both the animation and the three-second wait, so the wait is
				// counted from the drop.
				meatbegintime = 0;
				Assets.playSound(Assets.meatSound);
				GameSettings.getInstance().setMeatNum(GameSettings.getInstance().getMeatNum() - 1);
				GameSettings.getInstance().setUseMeat(GameSettings.getInstance().getUseMeat() + 1);
				
				// Meat achievements are indices 20 to 22.
				checkAchieve(20,22);
				ZData.firstSetMeat = true;
			}
			
			@Override
			public void touchDragged(InputEvent event,
					float x, float y, int pointer)
			{
				vec3touch.set(Gdx.input.getDeltaX(pointer), Gdx.input.getDeltaY(pointer),0);
				guiCam.unproject(vec3touch);
				meat.setPosition(meat.getX() + vec3touch.x,meat.getY() - 800  + vec3touch.y);
				
				if(meat.getX() > 470)
					meat.setX(470);
				else if(meat.getX() < 10)
					meat.setX(10);
				if(meat.getY() > 750)
					meat.setY(750);
				else if(meat.getY() < 10)
					meat.setY(10);
			};
			
		});
		
		//初始化雷弹按钮
		if(GameSettings.getInstance().getMineNum() <= 0)
			mine = new Image(nominedrawable);
		else
			mine = new Image(minedrawable);
		// Mine icon home; a release here triggers an explosion at once rather than a lasting
		// effect.
		mine.setPosition(MINE_X, MINE_Y);
		minebeginx = 200;
		minebeginy = 200;
		mine.setOriginX(mine.getWidth() * 0.5f);
		mine.setOriginY(mine.getHeight() * 0.5f);
		mine.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(GameSettings.getInstance().getMineNum() > 0)
				{
					minebeginx = minebeginx - x;
					minebeginy = minebeginy -y;
					mine.setScale(1.15f);
					mineNumLabel.setVisible(false);
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				ZData.ComboCount = 0;
				mine.setScale(20f / 23);
				
				isShowBomb = true;
				
				minebombx = mine.getX();
				minebomby = mine.getY();
				
				bombbegintime = 0;
				
				// Guards the count so it cannot go below zero, even though touchDown already
				// refused a touch at zero.
				if(GameSettings.getInstance().getMineNum() > 0)
					GameSettings.getInstance().setMineNum(GameSettings.getInstance().getMineNum() - 1);
				GameSettings.getInstance().setUseMine(GameSettings.getInstance().getUseMine() + 1);
				// Mine achievements are indices 26 to 28.
				checkAchieve(26,28);
				// Takes an effect from the pool and tracks it in particlelist, which draw renders
				// and prunes.
				tem=particlepool.obtain();
				// Centers the particles on the icon by adding half its width and height to its
				// lower-left corner.
				tem.setPosition(minebombx + mine.getWidth() * 0.5f, minebomby + mine.getHeight() * 0.5f);
				particlelist.add(tem);
				Assets.playSound(Assets.bombSound);
				// The actor stage resolves which zombies the blast hits around the release point.
				gamescreen.getActorStage().processMineBomb(mine.getX(),mine.getY());
			}
			
			@Override
			public void touchDragged(InputEvent event,
					float x, float y, int pointer)
			{
				vec3touch.set(Gdx.input.getDeltaX(pointer), Gdx.input.getDeltaY(pointer),0);
				guiCam.unproject(vec3touch);
				mine.setPosition(mine.getX() + vec3touch.x,mine.getY() - 800  + vec3touch.y);
				
				if(mine.getX() > 470)
					mine.setX(470);
				else if(mine.getX() < 10)
					mine.setX(10);
				if(mine.getY() > 750)
					mine.setY(750);
				else if(mine.getY() < 10)
					mine.setY(10);
			};
			
		});
		
		//初始化广告类型按钮
		if(GameSettings.getInstance().CanPlayVideo())
		{
			// When a video can be played, the colored button starts the rewarded video; the meat
			// is credited elsewhere, and act picks it up through GameSettings.HaveVideoOver.
			videoMeat = new Image(Assets.videoTextureAtlas.findRegion("meat"));
			videoMeat.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button)
				{
					// Accepting touchDown is required for touchUp to fire on this button.
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button)
				{
					GameSettings.videoType = GameSettings.VideoMeat;
					GameSettings.getInstance().PlayVideo(GameSettings.PlayVideoTime.GameMeat);
					// Hides the button once it has been tapped, so the video cannot be started
					// twice from one game.
					videoMeat.setVisible(false);
				}
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {}
			});
			if(videoMeat.getActions().size == 0)
			{
				// Builds a pulse that grows to 1.1 over 1 second, shrinks to 0.9 over 1 second,
				// then pauses 0.2 seconds, a 2.2-second cycle.
				ScaleToAction bigAction = new ScaleToAction();
				videoMeat.setOrigin(videoMeat.getWidth() / 2,videoMeat.getHeight() * 0.5f);
				bigAction.setDuration(1f);
				bigAction.setScale(1.1f);
				ScaleToAction smallAction = new ScaleToAction();
				smallAction.setDuration(1f);
				smallAction.setScale(0.9f);
				
				SequenceAction sequenceAction = new SequenceAction();
				sequenceAction.addAction(bigAction);
				sequenceAction.addAction(smallAction);
				
				DelayAction delayAction = new DelayAction();
				delayAction.setDuration(0.2f);
				sequenceAction.addAction(delayAction);
				
				RepeatAction repeatAction = new RepeatAction();
				repeatAction.setAction(sequenceAction);
				// Repeats the pulse until the actor is removed.
				repeatAction.setCount(RepeatAction.FOREVER);
				
				videoMeat.addAction(repeatAction);
			}
		}
		else
		{
			// Greyed variant with no listener, shown when no video is available.
			videoMeat = new Image(Assets.videoTextureAtlas.findRegion("meat_hui"));
		}
		// Aligns the button's right edge with x 475, above the meat icon.
		videoMeat.setPosition(475 - videoMeat.getWidth(), VIDEO_MEAT_Y);
		videoMeat.setOriginX(videoMeat.getWidth() * 0.5f);
		videoMeat.setOriginY(videoMeat.getHeight() * 0.5f);
		// 分数图标
		scoreImage = new Image(Assets.atlasTexture2.findRegion("score"));
		
		// 文字显示
		scoreLabel = new Label(ZData.gamescore + "",labelstyle);
		// Empty at first; the story builder or draw fills in the level text later.
		levelLabel = new Label("",labelstyle);
		
		scoreLabel.setFontScale(0.7f);
		levelLabel.setFontScale(0.7f);

		// Count labels read the stored amounts once here; draw and act rewrite them after each use
		// or video reward.
		mineNumLabel = new Label(GameSettings.getInstance().getMineNum() + "",labelstyle);
		mineNumLabel.setPosition(455, MINE_Y);
		mineNumLabel.setFontScale(0.5f);
		meatNumLabel = new Label(GameSettings.getInstance().getMeatNum() + "",labelstyle);
		meatNumLabel.setPosition(455, MEAT_Y);
		meatNumLabel.setFontScale(0.5f);
		lightningNumLabel = new Label(GameSettings.getInstance().getLightningNum() + "",labelstyle);
		lightningNumLabel.setPosition(455, LIGHT_Y);
		lightningNumLabel.setFontScale(0.5f);
		
		// 设置UI组件位置
		pauseButton.setPosition(13, 850);
		// Default positions used by time mode; the survival and story builders lower the score row
		// to y 865.
		scoreImage.setPosition(90, 885);
		scoreLabel.setPosition(175, 885);
		// After the top group's slide this rests at y 765.
		levelLabel.setPosition(90, 915);
		
		Group leftGroup = new Group();
		// The item column starts 150 units right of its resting place and slides left into view
		// over 0.3 seconds.
		leftGroup.setPosition(150,0);
		leftGroup.addActor(mine);
		leftGroup.addActor(lightning);
		leftGroup.addActor(meat);
		leftGroup.addActor(mineNumLabel);
		leftGroup.addActor(meatNumLabel);
		leftGroup.addActor(lightningNumLabel);
		// The video button is added only if more than 86400 seconds (one day) have passed since
		// the stored video-meat time and the activity allows video.
		if(System.currentTimeMillis() / 1000 - GameSettings.getInstance().getVideoMeatTime() > 86400
				&& ZombieSmasherActivity.shouldHaveVideo)
			leftGroup.addActor(videoMeat);
		
		MoveByAction mbleft = new MoveByAction();
		mbleft.setAmountX(-150);
		mbleft.setDuration(0.3f);
		
		leftGroup.addAction(mbleft);
		addActor(leftGroup);
	}

	/**
	 * Refreshes labels, draws the heart-break, mine, meat and lightning animations under the
	 * actors, draws the actors, then draws mine particles on top.
	 */
	@Override
	public void draw()
	{
		// 显示文字和道具
		scoreLabel.setText("" + ZData.gamescore);
		// Only survival mode refreshes the level each frame; story mode sets the level once during
		// setup.
		if(ZData.gameMode == ZData.SURVIVAL_MODE)
		{
			levelLabel.setText("level " + (ZData.currentLevelIndex + 1));
		}
		
		// A separate batch pass before super.draw puts these animations behind the stage's
		// widgets.
		getSpriteBatch().begin();
		
		if(isShowHeartBreak)
		{
			// getKeyFrame with looping off holds the last frame once the time passes the end.
			getSpriteBatch().draw(heartbreakAnim.getKeyFrame(heartbreakbegintime, false), hbpx,hbpy);
			heartbreakbegintime += Gdx.graphics.getDeltaTime();
			// When the heart break ends with no lives left, the game ends and one of three screens
			// is chosen.
			if(heartbreakAnim.isAnimationFinished(heartbreakbegintime))
			{
				isShowHeartBreak = false;
				//显示评价界面的条件
				if(ZData.lives <= 0)
				{
					// The rate prompt is limited to once per day of the month through the stored
					// rate day.
					int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
					// The rating screen wins only if the player has not rated yet, scored over
					// 3500, and has not been prompted on this day of the month; otherwise story
					// mode shows level fail and other modes show game over.
					if(!GameSettings.getInstance().getRate() 
							&& ZData.gamescore > 3500
							&& GameSettings.getInstance().getRateDay() != day)
					{
						GameSettings.getInstance().setRateDay(day);
						// The screen change is posted to run after the current frame, not in the
						// middle of this draw.
						Gdx.app.postRunnable(new Runnable(){
							@Override
							public void run() {
								ZData.saveSmashData();
								if(ZData.gamescore > GameSettings.getInstance().getLevelScore(ZData.storycurLevelNum))
									GameSettings.getInstance().setLevelScore(ZData.storycurLevelNum, ZData.gamescore);
								// Stars: three for finishing with 3 lives and at least
								// storyStarScore, two with 3 lives below that score, and one in
								// any other case.
								int starNum = 1;
								//设置星星
								if(ZData.lives == 3)
								{
									if(ZData.gamescore >= ZData.storyStarScore)
										starNum = 3;
									else
										starNum = 2;
								}
								GameSettings.getInstance().setLevelStar(ZData.storycurLevelNum, starNum);
								ZombieSmasherActivity.getGlobalGame().setScreen(new RateScreen(zombieSmasherActivity));
							}});
					}
					else if(ZData.gameMode == ZData.STORY_MODE)
					{
						// Story mode with no rate prompt goes to the level-fail screen.
						Gdx.app.postRunnable(new Runnable(){
							@Override
							public void run() {
								ZombieSmasherActivity.getGlobalGame().setScreen(new LevelFailScreen(zombieSmasherActivity));
							}});
					}
					else
					{
						// Any other mode with no rate prompt goes to the game-over screen.
						Gdx.app.postRunnable(new Runnable(){
							@Override
							public void run() {
								ZombieSmasherActivity.getGlobalGame().setScreen(new GameOverScreen(zombieSmasherActivity));
							}});
					}
				}
					
			}
		}
		
		if(isShowBomb)
		{
			mine.setVisible(false);
			// Centers each frame on the mine using the size of the last frame: with a 200-wide
			// frame and a 60-wide icon, x moves left by (200 - 60) * 0.5 = 70.
			getSpriteBatch().draw(Assets.bombAnim.getKeyFrame(bombbegintime, false),
					minebombx - (Assets.bombAnim.getKeyFrame(Assets.bombAnim.animationDuration, false).getRegionWidth() - mine.getWidth())* 0.5f,
					minebomby - (Assets.bombAnim.getKeyFrame(Assets.bombAnim.animationDuration, false).getRegionHeight()- mine.getHeight()) * 0.5f);
			// Advances the animation by the frame time; the explosion ends when bombAnim reports
			// it finished.
			bombbegintime += Gdx.graphics.getDeltaTime();
			if(Assets.bombAnim.isAnimationFinished(bombbegintime))
			{
				isShowBomb = false;	
				// Puts the icon back home, greyed if no mines remain, and fades it in over 0.15
				// seconds.
				mine.setPosition(MINE_X, MINE_Y);
				mine.setVisible(true);
				if(GameSettings.getInstance().getMineNum() <= 0)
					mine.setDrawable(nominedrawable);
				
				AlphaAction aa = new AlphaAction();
				aa.setAlpha(1);
				aa.setDuration(0.15f);
				// The actor's own color object is edited, so alpha starts at 0 and the AlphaAction
				// raises it back to 1.
				com.badlogic.gdx.graphics.Color color = mine.getColor();
				color.a = 0f;
				mine.setColor(color);
				mine.addAction(aa);
				
				AlphaAction labelaa = new AlphaAction();
				labelaa.setAlpha(1);
				labelaa.setDuration(0.15f);
				com.badlogic.gdx.graphics.Color labelcolor = mineNumLabel.getColor();
				labelcolor.a = 0f;
				mineNumLabel.setColor(labelcolor);
				// Refreshes the count text, since the release lowered the stored count.
				mineNumLabel.setText(GameSettings.getInstance().getMineNum() + "");
				mineNumLabel.setVisible(true);
				mineNumLabel.addAction(labelaa);
			}
		}
		if(isShowMeat)
		{
			// The meat icon stays hidden while its animation plays at the drop point.
			meat.setVisible(false);
			getSpriteBatch().draw(Assets.meatAnim.getKeyFrame(meatbegintime, false),
					meatbombx,	meatbomby);
			meatbegintime += Gdx.graphics.getDeltaTime();
			if(Assets.meatAnim.isAnimationFinished(meatbegintime))
			{
				isShowMeat = false;				
				// Once the animation ends, the actor stage is told where the meat lies, using the
				// icon's current position, which is still the drop point.
				gamescreen.getActorStage().initShowMeat(meat.getX(),meat.getY());
			}
		}
		else if(isContinueShowMeat)
		{
			// The timer keeps running from the drop; when it passes 3 seconds in total, the icon
			// returns home and fades in over 0.1 seconds.
			meatbegintime += Gdx.graphics.getDeltaTime();
			if(meatbegintime > 3.0f)
			{
				meat.setPosition(MEAT_X, MEAT_Y);
				meat.setVisible(true);
				if(GameSettings.getInstance().getMeatNum() <= 0)
					meat.setDrawable(nomeatdrawable);
				isContinueShowMeat = false;
				AlphaAction aa = new AlphaAction();
				aa.setAlpha(1);
				aa.setDuration(0.1f);
				com.badlogic.gdx.graphics.Color color = meat.getColor();
				color.a = 0f;
				meat.setColor(color);
				meat.addAction(aa);
				
				AlphaAction labelaa = new AlphaAction();
				labelaa.setAlpha(1);
				labelaa.setDuration(0.1f);
				com.badlogic.gdx.graphics.Color labelcolor = meatNumLabel.getColor();
				labelcolor.a = 0f;
				meatNumLabel.setColor(labelcolor);
				meatNumLabel.setText(GameSettings.getInstance().getMeatNum() + "");
				meatNumLabel.setVisible(true);
				meatNumLabel.addAction(labelaa);
			}
		}
		if(isShowLightning)
		{
			lightning.setVisible(false);
			// Lightning loops its frames across a band starting at x 0 at the release height, for
			// ZData.LIGHTNING_TIME seconds.
			getSpriteBatch().draw(Assets.lightningAnim.getKeyFrame(lightningbegintime, true),
					0,	lightningbomby);
			lightningbegintime += Gdx.graphics.getDeltaTime();
			// When the strike ends, the icon is greyed if none are left, sent home, and faded in
			// with its count label.
			if(lightningbegintime > ZData.LIGHTNING_TIME)
			{
				isShowLightning = false;
				if(GameSettings.getInstance().getLightningNum() <= 0)
					lightning.setDrawable(nolightningdrawable);
				
				AlphaAction aa = new AlphaAction();
				aa.setAlpha(1);
				aa.setDuration(0.15f);
				com.badlogic.gdx.graphics.Color color = lightning.getColor();
				color.a = 0f;
				lightning.setColor(color);
				lightning.setPosition(LIGHT_X, LIGHT_Y);
				lightning.setVisible(true);
				lightning.addAction(aa);
				
				AlphaAction labelaa = new AlphaAction();
				labelaa.setAlpha(1);
				labelaa.setDuration(0.15f);
				com.badlogic.gdx.graphics.Color labelcolor = lightningNumLabel.getColor();
				labelcolor.a = 0f;
				lightningNumLabel.setColor(labelcolor);
				lightningNumLabel.setText(GameSettings.getInstance().getLightningNum() + "");
				lightningNumLabel.setVisible(true);
				lightningNumLabel.addAction(labelaa);
			}
		}

		// The batch must be ended before super.draw, because Stage.draw begins the batch itself.
		getSpriteBatch().end();
		
		super.draw();
		
		// 炸弹道具爆炸粒子
		getSpriteBatch().begin();

		// Particles are drawn after the actors so the explosion appears on top of the HUD.
		for(int i=0;i<particlelist.size();i++)
		{
			particlelist.get(i).draw(getSpriteBatch(), Gdx.graphics.getDeltaTime());
		}
		
		getSpriteBatch().end();
		
		//粒子是否已经播放完毕
		for(int i=0;i<particlelist.size();i++)
		{
			// Finished effects are dropped from the list so they are no longer drawn.
			if(particlelist.get(i).isComplete())
				particlelist.remove(i);
		}

	}
	
	@Override
	public void act() {
		// Stage.act() passes the frame delta, capped at 1/30 of a second, on to act(float), so the
		// mode rules below still run.
		super.act();
	}
	@Override
	public void act(float delta)
	{
		// 根据当前游戏模式来计算游戏规则
		super.act(delta);
		// Story mode shares the survival rules: lives are lost through ZData.lives and shown with
		// the heart break.
		if (ZData.gameMode == ZData.SURVIVAL_MODE)
			actSurvival(delta);
		else if (ZData.gameMode == ZData.TIME_MODE)
			actTime(delta);
		else if(ZData.gameMode == ZData.STORY_MODE)
			actSurvival(delta);
		
		//视频广告回来时，处理
		if(GameSettings.HaveVideoOver)
		{
			// Clears the one-shot flag raised when a video ends, then updates the meat count and
			// icon to match the stored amount.
			GameSettings.HaveVideoOver = false;
			meatNumLabel.setText(GameSettings.getInstance().getMeatNum() + "");
			if(GameSettings.getInstance().getMeatNum() <= 0)
				meat.setDrawable(nomeatdrawable);
			else
				meat.setDrawable(meatdrawable);
		}
	}

	/**
	 * Detects a lost life by comparing ZData.lives with the icons still shown, and removes at most
	 * one icon per frame.
	 */
	private void actSurvival(float delta)
	{
		// 删除生命值
		if (liveImages.size >= 1)
			if (ZData.lives < liveImages.size)
			{
				// Uses the icon's x; the top group has x 0, so this is also the x on screen.
				hbpx = liveImages.get(liveImages.size - 1).getX();
				// Icons are placed at y 880 inside a group that slides down 150, so on screen they
				// sit at 730.
				hbpy = 730;
				// Removes the icon from its group and from the list, so the sizes match again once
				// the count catches up.
				liveImages.get(liveImages.size - 1).remove();
				liveImages.removeIndex(liveImages.size - 1);
				// Restarts the heart-break animation; draw runs the end-of-game check when it
				// finishes.
				heartbreakbegintime = 0;
				isShowHeartBreak = true;
				Assets.playSound(Assets.lostbloodSound);
				// Plays the life-loss sound and asks the activity to vibrate, passing 500.
				ZombieSmasherActivity.m_globalactivity.Vibrator(500);
			}
	}

	private void actTime(float delta)
	{
		// The countdown stops while the game is paused.
		if (!ZData.isGamePause())
			ZData.remaintime -= delta;
		// Running out of time ends the game: the rate prompt appears if the score is over 3000 and
		// the per-day and not-yet-rated rules pass, otherwise game over.
		if (ZData.remaintime < 0)// time over
		{
			// Clamps the time to zero so the label never shows a negative value.
			ZData.remaintime = 0;
			// Uses the same once-per-day-of-month rate check as the life-based end in draw.
			int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			//显示评价界面的条件
			if(!GameSettings.getInstance().getRate()
					&& ZData.gamescore > 3000
					&& GameSettings.getInstance().getRateDay() != day)
			{
				GameSettings.getInstance().setRateDay(day);
				Gdx.app.postRunnable(new Runnable(){
					@Override
					public void run() {
						ZData.saveSmashData();
						if(ZData.gamescore > GameSettings.getInstance().getLevelScore(ZData.storycurLevelNum))
							GameSettings.getInstance().setLevelScore(ZData.storycurLevelNum, ZData.gamescore);
						int starNum = 1;
						//设置星星
						if(ZData.lives == 3)
						{
							if(ZData.gamescore >= ZData.storyStarScore)
								starNum = 3;
							else
								starNum = 2;
						}
						GameSettings.getInstance().setLevelStar(ZData.storycurLevelNum, starNum);
						ZombieSmasherActivity.getGlobalGame().setScreen(new RateScreen(zombieSmasherActivity));
					}});
			}
			else
			{
				Gdx.app.postRunnable(new Runnable(){
					@Override
					public void run() {
						ZombieSmasherActivity.getGlobalGame().setScreen(new GameOverScreen(zombieSmasherActivity));
					}});
			}
		}
		else if (ZData.remaintime < 6)
		{
			// Plays one tick for each of the last five seconds, with one flag per band: [5,6) uses
			// index 4, [4,5) index 3, [3,4) index 2, [2,3) index 1 and [0,2) index 0. For example,
			// 3.4 seconds falls in index 2. A flag is set false after its tick so each second
			// sounds only once.
			if (ZData.remaintime < 5)
			{
				if (ZData.remaintime < 4)
				{
					if (ZData.remaintime < 3)
					{
						if (ZData.remaintime < 2)
						{
							if (bsetcountdowns[0])
							{
								bsetcountdowns[0] = false;
								Assets.playSound(Assets.countdownSound);
							}
						}
						else
						{
							if (bsetcountdowns[1])
							{
								bsetcountdowns[1] = false;
								Assets.playSound(Assets.countdownSound);
							}
						}
					}
					else
					{
						if (bsetcountdowns[2])
						{
							bsetcountdowns[2] = false;
							Assets.playSound(Assets.countdownSound);
						}
					}
				}
				else
				{
					if (bsetcountdowns[3])
					{
						bsetcountdowns[3] = false;
						Assets.playSound(Assets.countdownSound);
					}
				}
			}
			else
			{
				if (bsetcountdowns[4])
				{
					bsetcountdowns[4] = false;
					Assets.playSound(Assets.countdownSound);
				}
			}
		}

		// Rewritten every frame with the same minutes:seconds format as at setup.
		remainTimeLabel.setText(((int) ZData.remaintime / 60) + ":" + String.format("%1$02d", (int) ZData.remaintime % 60));
		
	}

	/**
	 * Builds a banner for achievement index from Assets.achieveTitles and achieveDescribes, slides
	 * it in, holds it, shrinks it and removes it.
	 */
	public void addAchieveGroup(int index) 
	{
		// Builds its own label style, so it works even when called before init.
		if(Assets.atlasTexture1 == null)
			Assets.atlasTexture1 = new TextureAtlas("images/texture1");
		//初始化数据
		Label.LabelStyle labelstyle = new Label.LabelStyle(
				new BitmapFont(Gdx.files.internal("font/number48.fnt"),
						Assets.atlasTexture1.findRegion("number48"), false), null);
		// Children sit at negative y, so the banner hangs below the group's origin at y 900 and
		// comes into view as the group moves down.
		Image image = new Image(Assets.atlasHelp.findRegion("achievement"));
		image.setPosition(0, -140);
		Label titlelabel = new Label(Assets.achieveTitles[index], labelstyle);
		titlelabel.setPosition(165, -70);
		titlelabel.setFontScale(0.6f);
		Label deslabel = new Label(Assets.achieveDescribes[index], labelstyle);
		deslabel.setFontScale(0.5f);
		deslabel.setPosition(135, -100);
		deslabel.setWidth(270);
		deslabel.setWrap(true);
		//添加各个控件到组里
		achievegroup = new Group();
		achievegroup.addActor(image);
		achievegroup.addActor(titlelabel);
		achievegroup.addActor(deslabel);
		//移动动画定义
		achievegroup.setPosition(0,900);
		
		// For these indices the description is replaced by fixed text split over two lines at y
		// -90 and y -110.
		if(index == 3)
		{
			deslabel.setText("smash 1000 Green");
			deslabel.setPosition(165, -90);
			Label deslabel2 = new Label("zombies", labelstyle);
			deslabel2.setFontScale(0.5f);
			deslabel2.setPosition(165, -110);
			deslabel2.setWidth(270);
			deslabel2.setWrap(true);
			achievegroup.addActor(deslabel2);
		}
		else if(index == 9)
		{
			deslabel.setText("smash 1000 Purple");
			deslabel.setPosition(165, -90);
			Label deslabel2 = new Label("zombies", labelstyle);
			deslabel2.setFontScale(0.5f);
			deslabel2.setPosition(165, -110);
			deslabel2.setWidth(270);
			deslabel2.setWrap(true);
			achievegroup.addActor(deslabel2);
		}
		else if(index == 16)
		{
			deslabel.setText("score over 2000 in");
			deslabel.setPosition(165, -90);
			Label deslabel2 = new Label("survial mode", labelstyle);
			deslabel2.setFontScale(0.5f);
			deslabel2.setPosition(165, -110);
			deslabel2.setWidth(270);
			deslabel2.setWrap(true);
			achievegroup.addActor(deslabel2);
		}
		else if(index == 17)
		{
			deslabel.setText("score over 20000 in");
			deslabel.setPosition(165, -90);
			Label deslabel2 = new Label("survial mode", labelstyle);
			deslabel2.setFontScale(0.5f);
			deslabel2.setPosition(165, -110);
			deslabel2.setWidth(270);
			deslabel2.setWrap(true);
			achievegroup.addActor(deslabel2);
		}
		else if(index == 18)
		{
			deslabel.setText("score over 3000 in");
			deslabel.setPosition(165, -90);
			Label deslabel2 = new Label("time mode", labelstyle);
			deslabel2.setFontScale(0.5f);
			deslabel2.setPosition(165, -110);
			deslabel2.setWidth(270);
			deslabel2.setWrap(true);
			achievegroup.addActor(deslabel2);
		}
		else if(index == 19)
		{
			deslabel.setText("score over 9000 in");
			deslabel.setPosition(165, -90);
			Label deslabel2 = new Label("time mode", labelstyle);
			deslabel2.setFontScale(0.5f);
			deslabel2.setPosition(165, -110);
			deslabel2.setWidth(270);
			deslabel2.setWrap(true);
			achievegroup.addActor(deslabel2);
		}
		else if(index == 32)
		{
			deslabel.setText("spend 2000 Brains in");
			deslabel.setPosition(165, -90);
			Label deslabel2 = new Label("total", labelstyle);
			deslabel2.setFontScale(0.5f);
			deslabel2.setPosition(165, -110);
			deslabel2.setWidth(270);
			deslabel2.setWrap(true);
			achievegroup.addActor(deslabel2);
		}
		
		// Slides the banner down 200 over 0.3 seconds.
		MoveByAction mb = new MoveByAction();
		mb.setDuration(0.3f);
		mb.setAmountY(-200);
		
		// A move of zero over 1.8 seconds works as a pause that keeps the banner on screen.
		MoveByAction mb2 = new MoveByAction();
		mb2.setDuration(1.8f);
		mb2.setAmountX(0);
		
		ScaleToAction sto = new ScaleToAction();
		sto.setScale(0f);
		sto.setDuration(0.3f);
		
		// Total lifetime is 0.3 + 1.8 + 0.3 = 2.4 seconds before removal.
		SequenceAction sq = new SequenceAction();
		sq.addAction(mb);
		sq.addAction(mb2);
		sq.addAction(sto);
		
		// actor is the banner group the sequence is attached to, so it removes itself when the
		// sequence ends.
		RunnableAction ra = new RunnableAction(){
			@Override
			public void run() {
				actor.remove();
			}
		};
		sq.addAction(ra);
		achievegroup.addAction(sq);
		addActor(achievegroup);
		
	}
	
	
	@Override
	public void dispose() {
		// Releases the particle template and the last pooled copy, then empties the pool.
		super.dispose();
		particle.dispose();
		if(tem != null)
			tem.dispose();
		particlepool.clear();
	}
	
	/**
	 * 检测成就达成
	 * @param beginindx 检测的起始成就序号
	 * @param endindx 检测的结束成就序号
	 */
	public void checkAchieve(int beginindx,int endindx)
	{
		// Checks achievements beginindx through endindx in order and grants only the first one not
		// yet earned whose usage threshold has been passed. For example, with meat used 21 times
		// and achievement 20 already earned, 21 is granted; if 20 were not earned yet, 20 would be
		// granted now and 21 on the next use.
		boolean showAchieve = false;
		int achieveIndex = 0;
		for(int i = beginindx;i <= endindx;i++)
		{
			achieveIndex = i;
			// Achievements already earned are skipped; they add nothing.
			if(GameSettings.getInstance().getAchieve(i))
			{
				
			}
			else
			{
				switch(i)
				{
					// Each item has three thresholds: more than 0, more than 20 and more than 500
					// uses.
					case 20:
						if(GameSettings.getInstance().getUseMeat() > 0)
							showAchieve = true;
						break;
					case 21:
						if(GameSettings.getInstance().getUseMeat() > 20)
							showAchieve = true;
						break;
					case 22:
						if(GameSettings.getInstance().getUseMeat() > 500)
							showAchieve = true;
						break;
					case 23:
						if(GameSettings.getInstance().getUseLight() > 0)
							showAchieve = true;
						break;
					case 24:
						if(GameSettings.getInstance().getUseLight() > 20)
							showAchieve = true;
						break;
					case 25:
						if(GameSettings.getInstance().getUseLight() > 500)
							showAchieve = true;
						break;
					case 26:
						if(GameSettings.getInstance().getUseMine() > 0)
							showAchieve = true;
						break;
					case 27:
						if(GameSettings.getInstance().getUseMine() > 20)
							showAchieve = true;
						break;
					case 28:
						if(GameSettings.getInstance().getUseMine() > 500)
							showAchieve = true;
						break;
				}
			}
			// Stopping at the first hit keeps achieveIndex on the index just granted.
			if(showAchieve)
				break;
		}
		if(showAchieve)
		{
			// Records the achievement, awards ZData.Achieve_Brain_Num brains, and shows its
			// banner.
			GameSettings.getInstance().setAchieve(achieveIndex,true);
			GameSettings.getInstance().setBrainNum(GameSettings.getInstance().getBrainNum() + ZData.Achieve_Brain_Num);
			// Goes through the static reference, which the constructor set to the most recently
			// constructed stage.
			ZData.globalUIStage.addAchieveGroup(achieveIndex);
		}
	}
}
