/*
 * Shows a paged help screen: a frame with next and previous arrows, plus a wide strip of help
 * pages that slides up from below and is clipped to the frame area. Each arrow tap moves the strip
 * sideways by one page. The constructor builds a stage on the game's shared sprite batch and
 * routes input to it. It then builds the frame group and the page strip, and both start with the
 * same upward slide. Each frame, render advances all actions, polls the back key, draws the stage,
 * and then draws the strip by hand inside a scissor rectangle. Pressing back slides everything
 * away and then switches to the main menu screen.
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
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.utils.Assets;

public class HelpScreen implements Screen {
	ZombieSmasherActivity zombieSmasherActivity;
	Stage stage;
	/**
	 * Virtual 480x800 coordinate space; every position in this class is in these units, not in
	 * device pixels.
	 */
	Vector2 screensize;
	SpriteBatch batch;
	OrthographicCamera guiCam;
	Group groupbackground;
	Image helpframe,helptitle;
	Button nextBtn,preBtn;
	/**
	 * Horizontal spacing of the pages in the strip. Page k's content starts near x = 35 + 330k, so
	 * page 10 sits near 3365 and is fully shown after the strip has moved by -3300.
	 */
	private final float PAGEWIDTH=330f;
	/**
	 * Index of the page now in the frame, kept between 0 and LAST_HELP_PAGE by the arrow
	 * listeners.
	 */
	private int currPageNum = 0;
	/**
	 * Latch so that a back key held over many frames starts the exit animation only once.
	 */
	boolean BackHasTouched=false;
	/**
	 * Clip area in real screen pixels, scaled from the virtual 480-wide layout with integer math.
	 * On a 720-wide screen this gives x = 120 and width = 487 (487.5 truncated), at full height.
	 * It is computed once, when the screen is constructed.
	 */
	private final Rectangle scissorBounds = new Rectangle(
			Gdx.graphics.getWidth() * 80 / 480,
			0,
			Gdx.graphics.getWidth() * 325 / 480,
			Gdx.graphics.getHeight());

	/**
	 * Pages are numbered 0 to 10, so the strip holds eleven pages.
	 */
	final int LAST_HELP_PAGE = 10;
	Label.LabelStyle labelstyle;
	Group groupup;
	int si = 1;

	@SuppressWarnings("deprecation")
	public HelpScreen(ZombieSmasherActivity main) {
		zombieSmasherActivity = main;

		screensize = new Vector2(480, 800);
		guiCam = new OrthographicCamera(screensize.x, screensize.y);
		guiCam.position.set(screensize.x / 2, screensize.y / 2, 0);

		// The stage and the manual strip drawing in draw share this batch. Because the batch is
		// passed in, disposing the stage leaves it alive.
		batch = (((ZombieSmasher)ZombieSmasherActivity.m_globalGame).getGameSpriteBatch());
		stage = new Stage(480, 800, false, batch);
		// The stage must receive touches for the arrow buttons' click listeners to fire.
		Gdx.input.setInputProcessor(stage);

		// Added first, so it is drawn beneath the title and the frame.
		Image bg = new Image(Assets.bgTextureRegion);
		stage.addActor(bg);
		createGroup();
		createUpGroup();
	}




	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	private void update(float delta) {
		// The back key is polled every frame, not handled as an event.
		if(!BackHasTouched&&Gdx.input.isKeyPressed(Keys.BACK)){
			BackHasTouched=true;

			MoveByAction mbtitle=new MoveByAction();
			// The title rests at y = 600 after its entry slide, so rising 210 puts it at 810, just
			// above the 800-high view.
			mbtitle.setAmountY(210f);
			mbtitle.setDuration(0.2f);
			helptitle.addAction(mbtitle);

			MoveByAction mbgroup=new MoveByAction();
			// The strip rests at y = 130 (-350 + 480); dropping 550 leaves it at -420, below the
			// view.
			mbgroup.setAmountY(-550f);
			mbgroup.setDuration(0.3f);
			RunnableAction runaction=new RunnableAction();
			runaction.setRunnable(new Runnable() {

				@Override
				public void run() {
						ZombieSmasherActivity.getGlobalGame().setScreen(
								new MainMenuScreen(zombieSmasherActivity));
				}
			});
			// The sequence makes the screen switch run only after the strip has finished sliding
			// out.
			SequenceAction seqAction=new SequenceAction();
			seqAction.addAction(mbgroup);
			seqAction.addAction(runaction);
			groupup.addAction(seqAction);

			MoveByAction mbgroupbg=new MoveByAction();
			// Same amount and duration as the strip, so the frame and pages leave together.
			mbgroupbg.setAmountY(-550f);
			mbgroupbg.setDuration(0.3f);
			groupbackground.addAction(mbgroupbg);
			
		}
		 // The strip is not a stage actor, so stage.act() does not advance it; without this call
		 // its slides would never play.
		 groupup.act(Gdx.graphics.getDeltaTime());
		 stage.act();
	}

	private void draw(float delta) {
		// The stage is drawn first, so the clipped strip appears on top of the frame and arrows.
		stage.draw();
		batch.begin();
		// clip the help pages to the frame area
		if (ScissorStack.pushScissors(scissorBounds)) {
			// Parent alpha 1 draws the strip fully opaque.
			groupup.draw(batch, 1);
			// The flush sends the queued sprites while the scissor is still active; popping first
			// would let them render unclipped. If pushScissors returns false, the strip is not
			// drawn that frame.
			batch.flush();
			ScissorStack.popScissors();
		}
		batch.end(); 

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// The SET_FEATURE_VIS message goes through the activity's Handler, so the activity reacts
		// on that Handler's thread.
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);

		FlurryAgent.logEvent("HelpScreen-------show");
	}

	private void createUpGroup() {
		// One bitmap font, with its glyphs taken from the atlas region, serves every label; each
		// label sets its own size with setFontScale.
		labelstyle=new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"), 
				Assets.atlasTexture1.findRegion("number48"), false),null);
		// Holds every page side by side; only its x offset decides which page shows through the
		// clip area.
		groupup = new Group();

		
		// Page 0 (near x = 35): basic tapping.
		Label page1title=new Label("HOW TO PLAY", labelstyle);
		page1title.setPosition(35, 370);
		Label page1body=new Label("Tap the zombie to\n smash it.", labelstyle);
		page1body.setPosition(35, 85);
		page1body.setFontScale(0.7f);
		Image help1pic=new Image(Assets.atlasHelp.findRegion("help1pic"));
		help1pic.setPosition(40, 230);
		
		// Page 1 (near x = 365): the zombie dog.
		Label dogtitle=new Label("Tap to kill it.", labelstyle);
		dogtitle.setPosition(365, 350);
		Label pagedogbody=new Label("This zombie dog may\nchange direction or\nspeed up when it is\nrunning.", labelstyle);
		pagedogbody.setPosition(355, 30);
		pagedogbody.setFontScale(0.7f);
		Image helpdogpic=new Image(Assets.atlasTexture3.findRegion("doggy"));
		helpdogpic.setPosition(470, 230);
		
		groupup.addActor(dogtitle);
		groupup.addActor(pagedogbody);
		groupup.addActor(helpdogpic);


		// Page 2 (near x = 690): three copies of the same region spaced 50 apart, plus the
		// survivor image.
		Label page3title=new Label("DO NOT TOUCH IT!", labelstyle);
		page3title.setFontScale(0.8f);
		page3title.setPosition(690, 370);
		Label page3body=new Label("Tap the survivor\nor miss 3 zombies,\nthe game will be\nover.", labelstyle);
		page3body.setPosition(699, 60);
		page3body.setFontScale(0.7f);
		Image help3b1=new Image(Assets.atlasTexture2.findRegion("hb1"));
		help3b1.setPosition(680, 275);
		Image help3b2=new Image(Assets.atlasTexture2.findRegion("hb1"));
		help3b2.setPosition(730, 275);
		Image help3b3=new Image(Assets.atlasTexture2.findRegion("hb1"));
		help3b3.setPosition(780, 275);
		Image help3sur=new Image(Assets.atlasTexture1.findRegion("surdead"));
		help3sur.setPosition(870, 235);

		
		
		// Page 3 (near x = 1025): the digging zombie.
		Label diggertitle=new Label("Tap to kill it.", labelstyle);
		diggertitle.setPosition(1025, 370);
		Label diggerbody=new Label("This zombie can drill\ninto earth and move\nunderground.You can\nonly kill it when it is\non the ground.", labelstyle);
		diggerbody.setPosition(1015, 20);
		diggerbody.setFontScale(0.7f);
		Image diggerpic=new Image(Assets.atlasTexture3.findRegion("diger"));
		diggerpic.setPosition(1050, 240);
		groupup.addActor(diggerpic);
		groupup.addActor(diggerbody);
		groupup.addActor(diggertitle);
		
		// Page 4 (near x = 1355): the teleporting zombie, with two frames side by side.
		Label teletitle=new Label("Tap to kill it.", labelstyle);
		teletitle.setPosition(1355, 360);
		groupup.addActor(teletitle);
		Label telebody=new Label("This zombie can \nteleport horizontally.\n", labelstyle);
		telebody.setPosition(1350, 110);
		telebody.setFontScale(0.7f);
		groupup.addActor(telebody);
		Image telepic=new Image(Assets.atlasTexture3.findRegion("tele"));
		telepic.setPosition(1370, 235);
		Image tele2pic=new Image(Assets.atlasTexture3.findRegion("teleportani2"));
		tele2pic.setPosition(1520, 235);
		groupup.addActor(telepic);
		groupup.addActor(tele2pic);
		
		// Page 5 (near x = 1685): the mother and baby zombie.
		Label momtitle=new Label("Tap to kill it.", labelstyle);
		momtitle.setPosition(1685, 360);
		groupup.addActor(momtitle);
		Label mombody=new Label("Baby zombie will\nrun to you when\nyou kill the\nmother zombie.", labelstyle);
		mombody.setPosition(1695, 40);
		mombody.setFontScale(0.7f);
		groupup.addActor(mombody);
		Image mompic=new Image(Assets.atlasTexture3.findRegion("motherbaby"));
		mompic.setPosition(1760, 240);
		groupup.addActor(mompic);
		
		// Page 6 (near x = 2020): tap and hold.
		Label page2title=new Label("HOW TO KILL", labelstyle);
		page2title.setPosition(2020, 370);
		Label page2body=new Label("Tap and hold until\nits head exploded.", labelstyle);
		page2body.setPosition(2019, 80);
		page2body.setFontScale(0.7f);
		Image help2pic=new Image(Assets.atlasHelp.findRegion("help2pic"));
		help2pic.setPosition(1995, 225);
		groupup.addActor(page2title);
		groupup.addActor(page2body);
		groupup.addActor(help2pic);

		// Page 7 (near x = 2330): item icons stacked 80 apart, each with a label beside it.
		Image help4meat=new Image(Assets.atlasTexture2.findRegion("meat"));
		help4meat.setPosition(2330, 360);
		Image help4light=new Image(Assets.atlasTexture2.findRegion("lighting"));
		help4light.setPosition(2330, 280);
		Image help4bomb=new Image(Assets.atlasTexture2.findRegion("bomb"));
		help4bomb.setPosition(2330, 200);
		Label help4meatlabel=new Label("MEAT LURE: lure the\nzombie for 3 seconds.", labelstyle);
		// The item labels sit beside the item icons at x = 2330.
		help4meatlabel.setPosition(2390, 355);
		help4meatlabel.setFontScale(0.5f);
		Label help4lightlabel=new Label("LIGHTNING: kill zombies\nwho touch the lightning.", labelstyle);
		help4lightlabel.setPosition(2390, 280);
		help4lightlabel.setFontScale(0.5f);
		Label help4bomblabel=new Label("BOMB: kill the zombie\nin range of explosion.", labelstyle);
		help4bomblabel.setPosition(2390, 205);
		help4bomblabel.setFontScale(0.5f);
		Label help4draglabel=new Label("Drag the item to destination\n" +
				"then release your finger.\n" +
				"You can buy item with the\n" +
				"BRAIN.", labelstyle);
		help4draglabel.setPosition(2330, 40);
		help4draglabel.setFontScale(0.5f);
		
		// Page 8 (near x = 2705): story mode. Its title is added further down; add order only
		// changes draw order, not position.
		Label page5title=new Label("GAME MODE", labelstyle);
		page5title.setPosition(2705, 385);
		Label page5txt=new Label("STORY MODE:  you have\nto kill a lot zombies in\nevery level without\n" +
				"missing 3 zombies or \ntapping the survivor.\n" +
				"To win 3 stars you need\n" +
				"to kill all zombies\n" +
				"and get enough combos.", labelstyle);
		page5txt.setPosition(2660, 45);
		page5txt.setFontScale(0.6f);
		groupup.addActor(page5txt);
		
		// Page 9 (near x = 3035): survival mode.
		Label page9title=new Label("GAME MODE", labelstyle);
		page9title.setPosition(3035, 370);
		Label page9txt=new Label("SURVIVAL MODE:  play till\nyou miss 3 zombies or\ntap the survivor.\n" +
				"In this mode you can\n" +
				"get randomly brains.\n" +
				"Tap to pick it up.", labelstyle);
		page9txt.setPosition(2995, 100);
		page9txt.setFontScale(0.6f);
		groupup.addActor(page9txt);
		groupup.addActor(page9title);
		
		// Page 10 (near x = 3365): time mode.
		Label page10title=new Label("GAME MODE", labelstyle);
		page10title.setPosition(3365, 370);
		Label page10txt=new Label("TIME MODE:  kill as many\n" +
				"zombies as you can in\n" +
				"90 seconds. \n" +
				"Zombies will randomly\n" +
				"drop the clock tap \n" +
				"to pick it up and you \n" +
				"will get 5 more second .", labelstyle);
		page10txt.setPosition(3320, 90);
		page10txt.setFontScale(0.6f);
		groupup.addActor(page10txt);
		groupup.addActor(page10title);
		
		groupup.addActor(page5title);
		
		groupup.addActor(help4meat);
		groupup.addActor(help4light);
		groupup.addActor(help4bomb);
		groupup.addActor(help4meatlabel);
		groupup.addActor(help4lightlabel);
		groupup.addActor(help4bomblabel);
		groupup.addActor(help4draglabel);
		
		groupup.addActor(page1title);
		groupup.addActor(help1pic);
		groupup.addActor(page1body);

		groupup.addActor(page3title);
		groupup.addActor(page3body);
		groupup.addActor(help3b1);
		groupup.addActor(help3b2);
		groupup.addActor(help3b3);
		groupup.addActor(help3sur);
		
		// Same start position and upward move as the frame group, so the pages rise in step with
		// the frame to y = 130.
		groupup.setPosition(73, -350);
		MoveByAction mbup=new MoveByAction();
		mbup.setDuration(0.3f);
		mbup.setAmountY(480);
		groupup.addAction(mbup);
	}

	private void createGroup() {
		createImage();	
		groupbackground = new Group();
		groupbackground.addActor(helpframe);

		groupbackground.addActor(nextBtn);

		// Arrow positions are relative to the frame group, so they move with it.
		nextBtn.setPosition(240+40, -30);
		preBtn.setPosition(-24, -15);	
		groupbackground.addActor(preBtn);

		// Starts below the view; the 480-unit slide brings it to y = 130.
		groupbackground.setPosition(73, -350);

		MoveByAction mb=new MoveByAction();
		mb.setDuration(0.3f);
		mb.setAmountY(480);
		groupbackground.addAction(mb);
		stage.addActor(groupbackground);

	}

	private void createImage() {
		// The help atlas is loaded once and kept in Assets, so later visits reuse it.
		if (Assets.atlasHelp==null) Assets.atlasHelp= new TextureAtlas("images/help");
		helptitle=new Image(Assets.atlasHelp.findRegion("help"));
		// Starts at the top edge (y = 800) and slides down 200 to rest at 600.
		helptitle.setPosition(175, 800);
		MoveByAction mbtitle=new MoveByAction();
		mbtitle.setDuration(0.2f);
		mbtitle.setAmountY(-200);
		helptitle.addAction(mbtitle);
		stage.addActor(helptitle);
		helpframe=new Image(Assets.atlasMenu.findRegion("highscoreframe"));

		// First drawable is the normal state, second is the pressed state.
		nextBtn = new Button(new TextureRegionDrawable(
				Assets.atlasHelp.findRegion("arrow")),
				new TextureRegionDrawable(Assets.atlasHelp.findRegion("arrow1")));
		nextBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				// currPageNum stays within 0 to LAST_HELP_PAGE; at the last page the next button is
				// hidden, so the group is not slid past page 10.
				if (currPageNum <LAST_HELP_PAGE ) {
					currPageNum++;				
				}
				if (currPageNum >0) {				
					preBtn.setVisible(true);
				}

				if (currPageNum ==LAST_HELP_PAGE) {				
					nextBtn.setVisible(false);				
				}
				// Each tap adds a new relative move, and overlapping moves add up. For example,
				// two quick taps from page 3 still end at an offset of -1650 (page 5).
				MoveByAction mb=new MoveByAction();
				mb.setDuration(0.3f);
				mb.setAmountX(-PAGEWIDTH);
				groupup.addAction(mb);
			}
		});


		// the previous button uses the arrow regions mirrored
		TextureRegion preup=new TextureRegion(Assets.atlasHelp.findRegion("arrow"));
		// Swapping both u with u2 and v with v2 flips the region horizontally and vertically, a
		// 180-degree turn, so the arrow points the other way.
		preup.setRegion(preup.getU2(), preup.getV2(), preup.getU(), preup.getV());
		TextureRegion predown=new TextureRegion(Assets.atlasHelp.findRegion("arrow1"));
		predown.setRegion(predown.getU2(), predown.getV2(), predown.getU(), predown.getV());
		preBtn = new Button(new TextureRegionDrawable(preup),				
				new TextureRegionDrawable(predown));
		preBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				if (currPageNum >0) {
					currPageNum--;	
				}
				if (currPageNum <LAST_HELP_PAGE) {
					nextBtn.setVisible(true);
				}
				if (currPageNum == 0) {				
					preBtn.setVisible(false);
				}

				// Mirrors the next button: a move of +PAGEWIDTH brings the previous page back into
				// the clip area.
				MoveByAction mb=new MoveByAction();
				mb.setDuration(0.3f);
				mb.setAmountX(PAGEWIDTH);
				groupup.addAction(mb);

			}

		});
		// Hidden at start because the screen opens on page 0.
		preBtn.setVisible(false);
	}

	@Override
	public void hide() {
		// Disposing on hide means this instance cannot be shown again; the back path builds a new
		// MainMenuScreen instead of reusing screens.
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
		// Releases the stage's own resources; the shared batch is not owned by the stage and stays
		// usable.
		stage.dispose();
		Log.w("ZombieSmasher HelpScreen--------------------", "dispose");
	}
}
