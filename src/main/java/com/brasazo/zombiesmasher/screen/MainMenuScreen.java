/*
 * Builds and runs the game's main menu as a libGDX Stage that holds the background, sliding menu
 * buttons, and a gear that opens a small panel of sound, music and vibration toggles. The
 * constructor creates the stage on the game's shared sprite batch and calls creatButtons, which
 * queues the entry animations and installs an input multiplexer. Each frame, render calls update,
 * which advances stage actions and the title drop. It then calls draw, which paints the stage and
 * then the title, chains, flickering light and star sparkle on top. A menu click only sets flags;
 * update then queues exit animations once, and a runnable at the end of the more button's exit
 * sequence switches to the chosen screen.
 */
package com.brasazo.zombiesmasher.screen;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.doodlemobile.gamecenter.Platform;
import com.flurry.android.FlurryAgent;
import com.brasazo.zombiesmasher.ZombieSmasher;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.ui.ScaleButton;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.util.Random;

public class MainMenuScreen implements Screen {
	/**
	 * Virtual screen size used for the camera; the stage below uses the same 480 by 800 values.
	 */
	public static Vector2 size = new Vector2(480, 800);

	Stage stage;
	/**
	 * Destination flags read by the exit runnable in this order: high score, help, achievement; if
	 * none is set, the play button's path leads to ChooseModeScreen.
	 */
	boolean enterHighScore = false;
	boolean enterHelp = false;
	boolean enterAchievement = false;
	Button playBtn, helpBtn,moreBtn; 
	ScaleButton highscoreBtn,achiBtn;
	Image gearImage, gearshadowImage; // for settings;
	ScaleButton rateBtn;
	Group settingGroup, smallSettingGroup;
	Group  vibratorGroup,musicGroup, soundGroup;
	Image  vibratoroffimage, musicoffimage, soundoffimage;

	/**
	 * True while the settings panel is open; flipped on each gear touchUp and used to pick
	 * rotation direction and target scale.
	 */
	boolean bsettingout = false;
	boolean BackHasTouched = false;
	/**
	 * Guards update so the exit animations and screen switch are queued once, even though
	 * bmenuleave stays true on every later frame.
	 */
	boolean bmenufirstleave = true;

	boolean bbeginmovemenu = false;

	float sy = -100;
	float hy = -290;
	float highy = -400;

	/**
	 * Set by any leaving click; drives the exit block in update and the leave branch of moveTitle.
	 */
	boolean bmenuleave = false;
	boolean bstouch = false;
	OrthographicCamera guiCam;
	SpriteBatch batcher;

	ZombieSmasherActivity zombieSmasherActivity;
	public MainMenuScreen(ZombieSmasherActivity zombieSmasherActivity) {
		this.zombieSmasherActivity = zombieSmasherActivity;
		Log.w("ZombieSmasher-----------------MainMenuScreen", "create");
		Gdx.input.setInputProcessor(stage);
        guiCam = new OrthographicCamera(size.x, size.y);
        guiCam.position.set(size.x / 2, size.y / 2, 0);  // 相机中心位于屏幕中心
        // The stage is built on the game's batch, so stage drawing and the title drawing in draw
        // share one SpriteBatch.
        batcher = ((ZombieSmasher) ZombieSmasherActivity.m_globalGame).getGameSpriteBatch();
		// Stage with a 480 by 800 viewport that does not keep the aspect ratio, drawn with the
		// shared batch.
		stage = new Stage( 480, 800, false, batcher);
		Image bgimage = new Image(Assets.bgTextureRegion);
		// Added first so it is drawn behind every later actor.
		stage.addActor(bgimage);
		creatButtons();
	}


	/**
	 * Creates every menu actor, wires their listeners, and queues the entry animations. It then
	 * replaces the input processor with a multiplexer of the stage and the back-key handler, so
	 * the stage must exist before this runs.
	 */
	public void creatButtons()
	{
		// The atlas is loaded lazily into a static Assets field, so later screens reuse the same
		// instance.
		if(Assets.atlasMenu == null)
			Assets.atlasMenu = new TextureAtlas("images/mainmenumenu");
		playBtn = new Button(new Button.ButtonStyle(new TextureRegionDrawable(Assets.atlasMenu.findRegion("playup")), 
				new TextureRegionDrawable(Assets.atlasMenu.findRegion("playdown")), null));
		helpBtn = new Button(new TextureRegionDrawable(Assets.help), new TextureRegionDrawable(Assets.helppress));
		moreBtn = new Button(new TextureRegionDrawable(Assets.more), new TextureRegionDrawable(Assets.morePressed));

		Image smallbgbig, smallbgsmall1, smallbgsmall2, vibrator, music, sound;
		smallSettingGroup = new Group();
		vibratorGroup = new Group();
		musicGroup = new Group();
		soundGroup = new Group();
		smallbgbig = new Image(Assets.atlasMenu.findRegion("settingsmall"));
		smallbgsmall1 = new Image(Assets.atlasMenu.findRegion("settingsmall"));
		smallbgsmall2 = new Image(Assets.atlasMenu.findRegion("settingsmall"));
		if (Assets.atlasTexture2 == null)
			Assets.atlasTexture2 = new TextureAtlas("images/texture2");
		vibrator = new Image(Assets.atlasTexture2.findRegion("vibicon"));
		music = new Image(Assets.atlasTexture2.findRegion("musicicon"));
		sound = new Image(Assets.atlasTexture2.findRegion("soundicon"));
		vibratoroffimage = new Image(Assets.atlasTexture2.findRegion("turnoff"));
		musicoffimage = new Image(Assets.atlasTexture2.findRegion("turnoff"));
		soundoffimage = new Image(Assets.atlasTexture2.findRegion("turnoff"));

		// Icons and off overlays are shrunk to 0.7 so they fit on the small panel backgrounds.
		soundoffimage.setScale(0.7f);
		musicoffimage.setScale(0.7f);
		vibratoroffimage.setScale(0.7f);
		vibrator.setScale(0.7f);
		music.setScale(0.7f);
		sound.setScale(0.7f);

		vibratorGroup.addActor(smallbgbig);
		vibratorGroup.addActor(vibrator);
		vibratorGroup.addActor(vibratoroffimage);

		vibratorGroup.setWidth(smallbgbig.getWidth());
		vibratorGroup.setHeight(smallbgbig.getHeight());
		vibratorGroup.setOrigin(smallbgbig.getWidth() * 0.5f, smallbgbig.getHeight() * 0.5f);
		vibrator.setPosition(8, 18);
		vibratoroffimage.setPosition(8, 20);
		// The off overlay is shown only while the setting is disabled; each listener below repeats
		// this check after toggling.
		if (GameSettings.getInstance().getVibrator() == true)
			vibratoroffimage.setVisible(false);
		else
			vibratoroffimage.setVisible(true);

		musicGroup.addActor(smallbgsmall1);
		musicGroup.setWidth(smallbgsmall1.getWidth());
		musicGroup.setHeight(smallbgsmall1.getHeight());
		musicGroup.setOrigin(smallbgsmall1.getWidth() * 0.5f, smallbgsmall1.getHeight() * 0.5f);
		musicGroup.addActor(music);
		musicGroup.addActor(musicoffimage);
		musicoffimage.setPosition(8, 20);
		music.setPosition(13, 18);
		if (GameSettings.getInstance().musicEnabled == true)
			musicoffimage.setVisible(false);
		else
			musicoffimage.setVisible(true);

		soundGroup.addActor(smallbgsmall2);
		soundGroup.addActor(sound);
		soundGroup.addActor(soundoffimage);
		// Sized from smallbgsmall1, which uses the same "settingsmall" region as smallbgsmall2, so
		// the sizes match.
		soundGroup.setWidth(smallbgsmall1.getWidth());
		soundGroup.setHeight(smallbgsmall1.getHeight());
		soundGroup.setOrigin(smallbgsmall1.getWidth() * 0.5f, smallbgsmall1.getHeight() * 0.5f);
		soundoffimage.setPosition(8, 20);
		sound.setPosition(13, 18);
		if (GameSettings.getInstance().soundEnabled == true) {
			soundoffimage.setVisible(false);
		} else {
			soundoffimage.setVisible(true);
		}

		smallSettingGroup.addActor(vibratorGroup);
		smallSettingGroup.addActor(musicGroup);
		smallSettingGroup.addActor(soundGroup);
		// Rows are stacked 70 units apart inside the panel: vibration at 40, sound at 110, music
		// at 180.
		vibratorGroup.setPosition(0, 40);
		soundGroup.setPosition(0, 110);
		musicGroup.setPosition(0, 180);

		// touchDown returns true so this listener also receives touchUp. The stage delivers
		// touchUp to the listener that took touchDown, so the toggle fires even if the finger is
		// lifted outside the row.
		soundGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Assets.playSound(Assets.clickSound);
				soundGroup.setScale(1.1f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				soundGroup.setScale(1);
				// Flips the stored setting, then reads it back to decide the overlay's visibility.
				GameSettings.getInstance().setSoundOn(
						!GameSettings.getInstance().soundEnabled);
				if (GameSettings.getInstance().soundEnabled == true) {
					soundoffimage.setVisible(false);
				} else {
					soundoffimage.setVisible(true);
				}
			}

		});

		musicGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Assets.playSound(Assets.clickSound);
				musicGroup.setScale(1.1f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				musicGroup.setScale(1);
				// Besides flipping the setting, the music toggle starts the looping menu music or
				// stops it at once.
				GameSettings.getInstance().setMusicOn(
						!GameSettings.getInstance().musicEnabled);
				if (GameSettings.getInstance().musicEnabled == true) {
					musicoffimage.setVisible(false);
					Assets.playMusic(Assets.mainmenubgmusic, true);
				} else {
					musicoffimage.setVisible(true);
					Assets.stopMusic(Assets.mainmenubgmusic);
				}
			}

		});

		vibratorGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Assets.playSound(Assets.clickSound);
				vibratorGroup.setScale(1.1f);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				vibratorGroup.setScale(1);
				GameSettings.getInstance().setVibrator(
						!GameSettings.getInstance().getVibrator());
				if (GameSettings.getInstance().getVibrator() == true) {
					vibratoroffimage.setVisible(false);
				} else {
					vibratoroffimage.setVisible(true);
				}
			}
		});

		// The panel starts collapsed at scaleY 0 with its origin at bottom centre, so opening
		// makes it grow upward from its base.
		smallSettingGroup.setHeight(260);
		smallSettingGroup.setWidth(smallbgsmall1.getWidth());
		smallSettingGroup.setOrigin(smallbgsmall1.getWidth() * 0.5f, 0);
		smallSettingGroup.setScaleX(0.5f);
		smallSettingGroup.setScaleY(0);
		smallSettingGroup.setPosition(55, 145);
		stage.addActor(smallSettingGroup);

		settingGroup = new Group();

		gearshadowImage = new Image(Assets.atlasMenu.findRegion("gearshadow"));
		gearImage = new Image(Assets.atlasMenu.findRegion("gear"));
		achiBtn = new ScaleButton(Assets.atlasMenu.findRegion("achi"));

		Image settingBtn = new Image(
				Assets.atlasMenu.findRegion("settingframe"));

		rateBtn = new ScaleButton(Assets.rate);
		highscoreBtn = new ScaleButton(Assets.highscore);

		settingGroup.addActor(settingBtn);
		settingGroup.addActor(gearshadowImage);
		settingGroup.addActor(gearImage);
		gearImage.setPosition(19, 35);
		// The gear and its shadow ignore touches, so a hit lands on the frame image and bubbles up
		// to settingGroup's listener.
		gearImage.setTouchable(Touchable.disabled);
		gearImage.setOrigin(gearImage.getWidth() * 0.5f,
				gearImage.getHeight() * 0.5f);
		gearshadowImage.setPosition(13, 25);
		gearshadowImage.setTouchable(Touchable.disabled);
		gearshadowImage.setOrigin(gearshadowImage.getWidth() * 0.5f,
				gearshadowImage.getHeight() * 0.5f);
		settingGroup.setWidth(settingBtn.getWidth());
		settingGroup.setHeight(settingBtn.getHeight());
		settingGroup.setOrigin(settingBtn.getWidth() * 0.5f,
				settingBtn.getHeight() * 0.5f);

		settingGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Assets.playSound(Assets.clickSound);
				settingGroup.setScale(1.1f);
				return true;
				
			}


			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Opening turns both gear images +288 degrees and scales the panel to 1,1 over 0.2
				// s. Closing turns them -288 and shrinks it back to 0.5,0, so an open then close
				// nets zero rotation. The flag flips after the choice, so the first tap opens.
				settingGroup.setScale(1);
				RotateByAction rb = new RotateByAction();
				RotateByAction rbshadow = new RotateByAction();
				ScaleToAction st = new ScaleToAction();
				if (bsettingout) {
					rb.setAmount(-288);
					st.setScale(0.5f, 0);
					rbshadow.setAmount(-288);
				} else {
					rb.setAmount(288);
					rbshadow.setAmount(288);
					st.setScale(1, 1);
				}
				bsettingout = !bsettingout;
				st.setDuration(.2f);
				smallSettingGroup.addAction(st);
				rbshadow.setDuration(.2f);
				rb.setDuration(.2f);
				gearImage.addAction(rb);
				gearshadowImage.addAction(rbshadow);
			}
			
		});
		
		// Clearing bshowstar hides the star sparkle during the exit; moveTitle no longer sets it
		// again once bmenuleave is true.
		achiBtn.addListener(new ClickListener() {  
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				enterAchievement = true;
				bmenuleave = true;
				bshowstar = false;
			}
		});

		moreBtn.addListener(new ClickListener() {  
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				// Only posts empty message 2 to the handler Platform returns for the activity; the
				// menu itself does not leave.
				Platform.getHandler(zombieSmasherActivity).sendEmptyMessage(2);
			}
		});
		
		rateBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Starting an Android activity is moved onto the UI thread, because scene2d
				// listeners run on the render thread.
				ZombieSmasherActivity.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// Builds a store URI from the app's own package name.
						intent.setData(Uri.parse("market://details?id=" + ZombieSmasherActivity.getActivity().getPackageName()));
						try {
							ZombieSmasherActivity.getActivity().startActivity(intent);
							FlurryAgent.logEvent("RateInMainMenu-----------------------------");
						} catch (Exception e) {
							Toast toast = Toast.makeText(
									ZombieSmasherActivity.getActivity().getBaseContext(),"Market Not Work",
									Toast.LENGTH_LONG);
							toast.show();
						}
					}
				});
			}
		});
		// Play is centred on x 240, the middle of the 480-wide view. After its slide of +320 then
		// -20 it rests at y 300, help ends at -120+325-20 = 185, and more ends at -240+320-20 =
		// 60.
		playBtn.setPosition(240 - Assets.atlasMenu.findRegion("playup").getRegionWidth() / 2, 0);
		helpBtn.setPosition(240 - Assets.atlasMenu.findRegion("help").getRegionWidth() / 2, -120);
		moreBtn.setPosition(140.5f, -240);
		// Side buttons start off-screen right at x 550 or more, and the setting gear off-screen
		// left at -100; the delayed moves below bring them in.
		rateBtn.setPosition(550, 90);
		highscoreBtn.setPosition(550, 170);
		achiBtn.setPosition(550, 230);
		settingGroup.setPosition(-100, 90);

		// Each rise overshoots by 20 and settles back over 0.1 s, giving a small bounce.
		MoveByAction mbplay = new MoveByAction();
		mbplay.setAmountY(320);
		mbplay.setDuration(.3f);

		MoveByAction mbplay2 = new MoveByAction();
		mbplay2.setAmountY(-20);
		mbplay2.setDuration(.1f);

		SequenceAction seqPlay = new SequenceAction();
		seqPlay.addAction(mbplay);
		seqPlay.addAction(mbplay2);
		playBtn.addAction(seqPlay);

		MoveByAction mbMore = new MoveByAction();
		mbMore.setAmountY(320);
		mbMore.setDuration(.3f);

		MoveByAction mbMore2 = new MoveByAction();
		mbMore2.setAmountY(-20);
		mbMore2.setDuration(.1f);

		SequenceAction seqMore = new SequenceAction();
		seqMore.addAction(mbMore);
		seqMore.addAction(mbMore2);
		moreBtn.addAction(seqMore);
		
		MoveByAction mbhelp = new MoveByAction();
		mbhelp.setAmountY(325);
		mbhelp.setDuration(.4f);

		MoveByAction mbhelp2 = new MoveByAction();
		mbhelp2.setAmountY(-20);
		mbhelp2.setDuration(.1f);

		SequenceAction seqHelp = new SequenceAction();
		seqHelp.addAction(mbhelp);
		seqHelp.addAction(mbhelp2);
		helpBtn.addAction(seqHelp);

		MoveToAction achimoto = new MoveToAction();
		achimoto.setPosition(365, 260);
		achimoto.setDuration(.3f);
		// The DelayAction wraps the move so the side buttons start only after 0.3 s, as the centre
		// buttons finish rising.
		DelayAction achida = new DelayAction();
		achida.setAction(achimoto);
		achida.setDuration(.3f);
		achiBtn.addAction(achida);

		MoveToAction settingmoto = new MoveToAction();
		settingmoto.setPosition(45, 85);
		settingmoto.setDuration(.3f);
		DelayAction settingda = new DelayAction();
		settingda.setAction(settingmoto);
		settingda.setDuration(.3f);
		settingGroup.addAction(settingda);

		MoveToAction highmoto = new MoveToAction();
		highmoto.setPosition(365, 170);
		highmoto.setDuration(.3f);
		DelayAction motoda = new DelayAction();
		motoda.setAction(highmoto);
		motoda.setDuration(.3f);
		highscoreBtn.addAction(motoda);

		MoveToAction ratemoto = new MoveToAction();
		ratemoto.setPosition(370, 90);
		ratemoto.setDuration(.3f);
		DelayAction rateda = new DelayAction();
		rateda.setAction(ratemoto);
		rateda.setDuration(.3f);
		rateBtn.addAction(rateda);

		// Play sets no destination flag, so the exit runnable falls through to ChooseModeScreen.
		playBtn.addListener(new ClickListener() {  
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				bmenuleave = true;
				bshowstar = false;
			}
		});

		helpBtn.addListener(new ClickListener() {  
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				enterHelp = true;
				bmenuleave = true;
				bshowstar = false;
			}
		});

		highscoreBtn.addListener(new ClickListener() {  
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(Assets.clickSound);
				enterHighScore = true;
				bmenuleave = true;
				bshowstar = false;
			}
		});
		
		stage.addActor(playBtn);
		stage.addActor(helpBtn);
		stage.addActor(highscoreBtn);
		stage.addActor(achiBtn);
		stage.addActor(moreBtn);
		stage.addActor(rateBtn);
		stage.addActor(settingGroup);
		
		// The stage is asked first, so UI widgets get input before the back-key processor, which
		// only sees events the stage leaves unhandled.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		backInputProcess = new BackInputProcess();
		inputMultiplexer.addProcessor(backInputProcess);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
	/**
	 * Handles only the BACK key; every other callback returns false so events pass through.
	 */
	class BackInputProcess implements InputProcessor {  
		@Override
		public boolean keyDown(int keycode) {
			boolean handled = false;
			if (keycode == Keys.BACK) {
				// While Platform reports its full-screen small view showing, BACK posts message 16
				// to the Platform handler instead of quitting the app.
				if (Platform.isFullScreenSmallShowing()) {
					Platform.getHandler(zombieSmasherActivity).sendEmptyMessage(16);
				} else {
					Gdx.app.exit();
				}
				// Returning true consumes BACK so nothing after this processor also reacts to it.
				handled = true;
			}


			return handled;
		}

		@Override
		public boolean keyUp (int keycode){
			return false;
		}

		@Override
		public boolean keyTyped (char character){
			return false;
		}

		@Override
		public boolean touchDown (int screenX, int screenY, int pointer, int button){
			return false;
		}

		@Override
		public boolean touchUp (int screenX, int screenY, int pointer, int button){
			return false;
		}

		@Override
		public boolean touchDragged (int screenX, int screenY, int pointer){
			return false;
		}

		@Override
		public boolean mouseMoved (int screenX, int screenY){
			return false;
		}

		@Override
		public boolean scrolled (int amount){
			return false;
		}
	}

	BackInputProcess backInputProcess;
	/**
	 * Runs each frame before draw. The title only animates after show has set bhavashow.
	 */
	public void update(float deltaTime) {
		stage.act(deltaTime);
		if(bhavashow)
		{
			moveTitle(deltaTime);
		}

		// Runs once after the first leaving click. Side buttons slide off in 0.3 s and play and
		// help drop in 0.35 s. The more button's 0.5 s drop is the longest, so the screen switch
		// queued after it happens once the other exits are done.
		if(bmenuleave && bmenufirstleave)
		{
			bmenufirstleave = false;
			MoveToAction achimoto = new MoveToAction();
			achimoto.setPosition(565, 190);
			achimoto.setDuration(.3f);
			achiBtn.addAction(achimoto);

			MoveToAction settingmoto = new MoveToAction();
			settingmoto.setPosition(-100, 90);
			settingmoto.setDuration(.3f);
			settingGroup.addAction(settingmoto);

			MoveToAction smallmoto = new MoveToAction();
			smallmoto.setPosition(-100, 140);
			smallmoto.setDuration(.3f);
			smallSettingGroup.addAction(smallmoto);

			MoveToAction ratemoto = new MoveToAction();
			ratemoto.setPosition(570, 20);
			ratemoto.setDuration(.3f);
			rateBtn.addAction(ratemoto);

			MoveToAction highmoto = new MoveToAction();
			highmoto.setPosition(565, 100);
			highmoto.setDuration(.3f);
			highscoreBtn.addAction(highmoto);

			MoveByAction mbplay = new MoveByAction();
			mbplay.setAmountY(-450);
			mbplay.setDuration(.35f);
			playBtn.addAction(mbplay);

			MoveByAction mbhelp = new MoveByAction();
			mbhelp.setAmountY(-400);
			mbhelp.setDuration(.35f);
			helpBtn.addAction(mbhelp);

			RunnableAction runaction = new RunnableAction();

			runaction.setRunnable(new Runnable() {
				@Override 
				public void run() {
					// Skips the switch when no global game is set; otherwise it picks the
					// destination by flag priority.
					if(ZombieSmasherActivity.getGlobalGame() != null)
					{
						if(enterHighScore)
							ZombieSmasherActivity.getGlobalGame().setScreen(new HighScoreScreen(zombieSmasherActivity));  
						else if(enterHelp)
							ZombieSmasherActivity.getGlobalGame().setScreen(new HelpScreen(zombieSmasherActivity));
						else if(enterAchievement)
							ZombieSmasherActivity.getGlobalGame().setScreen(new AchievementScreen(zombieSmasherActivity));
						else
							ZombieSmasherActivity.getGlobalGame().setScreen(new ChooseModeScreen(zombieSmasherActivity));
					}
				}

			});

			MoveByAction moreAction = new MoveByAction();
			moreAction.setAmountY(-350);
			moreAction.setDuration(.5f);
			SequenceAction seqAction = new SequenceAction();
			seqAction.addAction(moreAction);
			seqAction.addAction(runaction);
			moreBtn.addAction (seqAction);

		}
	}

	/**
	 * Vertical offset added to the title and chain positions; it starts 400 units above the
	 * resting place and reaches 0 when landed.
	 */
	float titleoffsety = 400;
	boolean btitletouchdown = false;
	boolean btitletouchup = false;
	boolean btitleleavedown = false;

	float stateTime = 0;

	boolean bshowstar = false;
	float lightshottime = 0;
	boolean bshowtitle = false;

	Random random = new Random();

	/**
	 * Entering, the title falls at 800 units/s until it passes 0, clamps, and plays the chain
	 * sound. It then bounces up at 250/s until past 35 and falls back at 150/s to 0, where the
	 * star is enabled. Leaving uses fixed per-frame steps not scaled by deltaTime: from 0 it drops
	 * 5 per frame and reaches -30 after six frames, then rises 20 per frame with no limit.
	 */
	public void moveTitle(float deltaTime)
	{
		if(bmenuleave)
		{
			if(btitleleavedown)
				titleoffsety += 20;
			else
			{
				if(titleoffsety > -30)
				{
					titleoffsety -= 5;
				}
				else
				{
					btitleleavedown = true;
				}
			}

		}
		else
		{
			if(!btitletouchdown)// title still dropping in
			{
				// At 60 fps (delta about 0.0167) this is about 13.3 units per frame, so 400 takes
				// about 30 frames, roughly half a second.
				titleoffsety -= 800 * deltaTime;
				if(titleoffsety < 0)
				{
					titleoffsety = 0;
					btitletouchdown = true;
					Assets.playSound(Assets.chainSound);
				}
			}
			else
			{
				// Once landed after the bounce, each later frame re-clamps to 0 and sets bshowstar
				// again. A click clearing it only lasts because bmenuleave moves control to the
				// leave branch.
				bbeginmovemenu = true;
				if(btitletouchup)
				{
					titleoffsety -= 150 * deltaTime;
					if(titleoffsety < 0)
					{
						titleoffsety = 0;
						bshowstar = true;
					}	
				}
				else
				{
					titleoffsety += 250 * deltaTime;
					if(titleoffsety > 35)
						btitletouchup = true;
				}
			}
		}


	}
	/**
	 * Chooses which corner the star sparkle appears in; it is re-rolled each time the animation
	 * restarts.
	 */
	boolean bshowleftstar = false;  
	boolean bhavashow = false;
	TextureRegion currentFrame;
	TextureRegion currentflipFrame;
	/**
	 * Draws the stage first, then the chains, title, light and star in one batch, so those appear
	 * over the stage actors.
	 */
	public void draw(float deltaTime) {

		lightshottime += deltaTime;
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update(); 

		batcher.setProjectionMatrix(guiCam.combined);
		stage.draw();

		batcher.begin();
		// Chains hang at x 80 and 380, 180 units above the title's base, and move with it through
		// titleoffsety.
		batcher.draw(Assets.chain, 80, 600 + titleoffsety, Assets.chain.getRegionWidth(), Assets.chain.getRegionHeight());
		batcher.draw(Assets.chain, 380, 600 + titleoffsety, Assets.chain.getRegionWidth(), Assets.chain.getRegionHeight());

		batcher.draw(Assets.title, 0, 420 + titleoffsety, Assets.title.getRegionWidth(), Assets.title.getRegionHeight() - 1);  

		// The light is re-rolled each time about 0.19 s passes, with roughly a one-in-three chance
		// of showing. Between re-rolls, bshowtitle keeps the last choice, so the light flickers in
		// steps.
		if(lightshottime < 0.19)
		{
			if(bshowtitle)
			{
				batcher.draw(Assets.titlelight, 0, 420 + titleoffsety, Assets.titlelight.getRegionWidth(), Assets.titlelight.getRegionHeight() - 1);  
			}
		}
		else 
		{
			if(random.nextInt() % 3 == 0){
				bshowtitle = true;
				batcher.draw(Assets.titlelight, 0, 420 + titleoffsety, Assets.titlelight.getRegionWidth(), Assets.titlelight.getRegionHeight() - 1);  
			}
			else
				bshowtitle = false;
			lightshottime = 0;
		}

		if(bshowstar)
		{
			stateTime = stateTime + deltaTime;

			// The animations are non-looping, so they hold the last frame until stateTime is reset
			// below.
			currentFrame = Assets.starAnim.getKeyFrame(stateTime, false);
			currentflipFrame = Assets.starflipAnim.getKeyFrame(stateTime, false);

			if(bshowleftstar)
				batcher.draw(currentFrame, 5, 500);
			else
				batcher.draw(currentflipFrame, 380, 740);

			// On roughly one frame in thirty, the sparkle restarts with a spark sound and about
			// even odds for the left corner (5, 500) or the flipped right corner (380, 740).
			if(random.nextInt() % 30 == 0)
			{
				stateTime = 0;
				Assets.playSound(Assets.sparkSound);
				if(random.nextInt() % 2 == 0)
					bshowleftstar = false;
				else
					bshowleftstar = true;
			}
		}
		batcher.end();

	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	} 

	@Override
	public void resize(int width, int height) {
		Log.w("ZombieSmasher MainScreen--------------------", "resize widht:"+width + " height:"+height);
	}

	@Override
	public void show() {
		// Starts the looping menu music, sends SET_FEATURE_VIS to the activity handler, and
		// enables the title animation.
		Assets.playMusic(Assets.mainmenubgmusic, true);
		Log.w("ZombieSmasher MainScreen--------------------", "show");
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_VIS);
		bhavashow = true;
		FlurryAgent.logEvent("MainMenuScreen-------show");
	}

	@Override
	public void hide() { 
		Log.w("ZombieSmasher MainScreen--------------------", "hide");
		ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);
		dispose();
	}

	@Override
	public void pause() {
		Log.w("ZombieSmasher MainScreen--------------------", "pause");
	}

	@Override
	public void resume() {
		Log.w("ZombieSmasher MainScreen--------------------", "resume");
	}

	@Override
	public void dispose() {
		Log.w("ZombieSmasher MainScreen--------------------", "dispose");
		stage.dispose();
		Log.w("ZombieSmasher MainScreen--------------------", "dispose end");
	} 
}
