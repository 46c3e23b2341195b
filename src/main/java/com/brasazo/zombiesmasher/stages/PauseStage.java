/*
 * Builds the pause overlay drawn over a running game: a dimmed backdrop, resume/restart/menu
 * buttons, and toggles for music, sound and vibration that write straight to GameSettings. The
 * constructor only stores the owning activity and game screen, so init must run before the first
 * draw; it builds the pause controls first and the video-reward popup second, which puts the popup
 * on top. Restart and menu both bank the round's score through saveGameOverData before changing
 * screens, while resume only unpauses. A shared static flag, GameSettings.IsPauseMeatShow, links
 * this stage to whatever asks for the reward popup: draw shows the popup while the flag is set,
 * and its OK image clears it.
 */
package com.brasazo.zombiesmasher.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.screen.ChooseLevelScreen;
import com.brasazo.zombiesmasher.screen.ChooseModeScreen;
import com.brasazo.zombiesmasher.screen.GameScreen;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

public class PauseStage extends Stage {
    /**
     * Screen that owns this stage; resume and restart unpause it before any screen change.
     */
    GameScreen gamescreen;
    ZombieSmasherActivity zombieSmasherActivity;

    public PauseStage(ZombieSmasherActivity zombieSmasherActivity, GameScreen gamescreen, float width, float height, boolean stretch, SpriteBatch batch) {
        super(width, height, stretch, batch);
        this.gamescreen = gamescreen;
        this.zombieSmasherActivity = zombieSmasherActivity;
    }
    /**
     * Order matters: actors added later draw above and receive touches before earlier ones, so the
     * popup built second covers the pause controls.
     */
    public void init() {
        initUI();
        InitVideo();
    }

    private void initUI() {

        //按钮类型
        pauseMusicBtn = new Button(new Button.ButtonStyle(new TextureRegionDrawable(Assets.atlasTexture2.findRegion("musicicon")), new TextureRegionDrawable(Assets.atlasTexture2.findRegion("musicicon1")), null));
        // In each ButtonStyle the first region is the normal look, the second is shown while
        // pressed, and no checked look is set.
        pauseSoundBtn = new Button(new Button.ButtonStyle(new TextureRegionDrawable(Assets.atlasTexture2.findRegion("soundicon")), new TextureRegionDrawable(Assets.atlasTexture2.findRegion("soundicon1")), null));
        pauseVibratorBtn = new Button(new Button.ButtonStyle(new TextureRegionDrawable(Assets.atlasTexture2.findRegion("vibicon")), new TextureRegionDrawable(Assets.atlasTexture2.findRegion("vibicon1")), null));

        pauseResumeBtn = new Button(new Button.ButtonStyle(new TextureRegionDrawable(Assets.atlasTexture2.findRegion("resume")), new TextureRegionDrawable(Assets.atlasTexture2.findRegion("resume1")), null));
        pauseRestartBtn = new Button(new Button.ButtonStyle(new TextureRegionDrawable(Assets.atlasTexture2.findRegion("restart")), new TextureRegionDrawable(Assets.atlasTexture2.findRegion("restart1")), null));
        pauseMenuBtn = new Button(new Button.ButtonStyle(new TextureRegionDrawable(Assets.atlasTexture2.findRegion("menu")), new TextureRegionDrawable(Assets.atlasTexture2.findRegion("menu1")), null));

        musicOffImage = new Image(Assets.atlasTexture2.findRegion("turnoff"));
        soundOffImage = new Image(Assets.atlasTexture2.findRegion("turnoff"));
        vibratorOffImage = new Image(Assets.atlasTexture2.findRegion("turnoff"));


        //按钮监听
        pauseVibratorBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                // The vibration state is flipped through the getter and setter, then read back so
                // the off overlay matches the stored value, not a local guess.
                GameSettings.getInstance().setVibrator(!GameSettings.getInstance().getVibrator());
                if(GameSettings.getInstance().getVibrator()==true){
                    vibratorOffImage.setVisible(false);
                }else{
                    vibratorOffImage.setVisible(true);
                }
            }
        });
        pauseSoundBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                // Sound and music read their static flags directly and read the flag again after
                // the setter, so the overlay follows whatever the setter left in soundEnabled.
                GameSettings.getInstance().setSoundOn(!GameSettings.soundEnabled);
                if(GameSettings.soundEnabled==true){
                    soundOffImage.setVisible(false);
                }else{
                    soundOffImage.setVisible(true);
                }
            }
        });
        pauseMusicBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                GameSettings.getInstance().setMusicOn(!GameSettings.musicEnabled);
                if(GameSettings.musicEnabled==true){
                    musicOffImage.setVisible(false);
                }else{
                    musicOffImage.setVisible(true);
                }
            }
        });
        pauseResumeBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Posts a message to the activity's handler before unpausing; restart and menu
                // post the same message.
                ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);
                gamescreen.setGamePause(false);
                Assets.playSound(Assets.clickSound);
            }
        });
        pauseRestartBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);
                gamescreen.setGamePause(false);
                Assets.playSound(Assets.clickSound);
                // The finished round's score is saved before a fresh GameScreen replaces this one,
                // so a restart still counts the score and brains already earned.
                saveGameOverData();
                System.gc();

                ZombieSmasherActivity.getGlobalGame().setScreen(new GameScreen(zombieSmasherActivity));

            }
        });

        pauseMenuBtn.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(Assets.clickSound);
                saveGameOverData();
                Assets.stopMusic(Assets.gamebgmusic);
                ZombieSmasherActivity.m_globalactivity.mHandler.sendEmptyMessage(ZombieSmasherActivity.SET_FEATURE_INVIS);
                // Story mode returns to level selection; survival and time modes return to mode
                // selection. Any other mode value leaves the screen unchanged but still swaps the
                // music below.
                if (ZData.gameMode == ZData.STORY_MODE) {
                    ZombieSmasherActivity.getGlobalGame().setScreen(new ChooseLevelScreen(zombieSmasherActivity));
                } else if (ZData.gameMode == ZData.SURVIVAL_MODE) {
                    ZombieSmasherActivity.getGlobalGame().setScreen(new ChooseModeScreen(zombieSmasherActivity));
                } else if (ZData.gameMode == ZData.TIME_MODE) {
                    ZombieSmasherActivity.getGlobalGame().setScreen(new ChooseModeScreen(zombieSmasherActivity));
                }
                Assets.stopMusic(Assets.gamebgmusic);
                Assets.playMusic(Assets.mainmenubgmusic, true);
            }
        });

        //图片定义
        Image upframe = new Image(Assets.atlasTexture2.findRegion("pauseframe1"));
        Image downframe = new Image(Assets.atlasTexture2.findRegion("pauseframe3"));
        Image pausetitle = new Image(Assets.atlasTexture2.findRegion("pause title"));
        Image pausebg = new Image(Assets.atlasTexture2.findRegion("uishadow"));

        // Sized to 480 by 800 so the shadow covers the whole stage and dims the game behind it.
        pausebg.setHeight(800);
        pausebg.setWidth(480);
        pausetitle.setPosition(140, 550);

        //图片位置
        upframe.setPosition(115, 330);
        downframe.setPosition(115, 220);

        pauseMenuBtn.setPosition(158, 365);
        pauseRestartBtn.setPosition(158, 422);
        pauseResumeBtn.setPosition(158, 480);

        pauseVibratorBtn.setPosition(295, 253);
        pauseSoundBtn.setPosition(215, 253);
        pauseMusicBtn.setPosition(135, 253);

        // Each off image sits 5 units left of and 3 above its button, e.g. music button at
        // (135,253) gets its cross at (130,256), so the cross lands over the icon.
        musicOffImage.setPosition(130,256); //图片和按钮实现重叠
        soundOffImage.setPosition(210,256);
        vibratorOffImage.setPosition(290,256);

        // The crosses are added after the buttons and so sit above them; disabling touch lets taps
        // on a cross reach the button underneath.
        vibratorOffImage.setTouchable(Touchable.disabled);
        musicOffImage.setTouchable(Touchable.disabled);
        soundOffImage.setTouchable(Touchable.disabled);

        // Initial overlay visibility mirrors the stored settings, so the icons are correct before
        // any toggle is pressed.
        if(GameSettings.musicEnabled==true){
            musicOffImage.setVisible(false);
        }else{
            musicOffImage.setVisible(true);
        }
        if(GameSettings.soundEnabled==true){
            soundOffImage.setVisible(false);
        }else{
            soundOffImage.setVisible(true);
        }
        if(GameSettings.getInstance().getVibrator()==true){
            vibratorOffImage.setVisible(false);
        }else{
            vibratorOffImage.setVisible(true);
        }

        // Backdrop first so everything else draws over it; the three crosses are added last to
        // stay above their buttons.
        addActor(pausebg);
        addActor(upframe);
        addActor(downframe);
        addActor(pausetitle);
        addActor(pauseMusicBtn);
        addActor(pauseSoundBtn);
        addActor(pauseResumeBtn);
        addActor(pauseRestartBtn);
        addActor(pauseMenuBtn);
        addActor(pauseVibratorBtn);

        addActor(vibratorOffImage);
        addActor(soundOffImage);
        addActor(musicOffImage);
    }
    /**
     * Survival and time modes save the score under their own records; story mode saves none here.
     * Every mode then adds gamescore divided by Bonus_Brain to the stored brain count.
     */
    private void saveGameOverData() {

        if (ZData.gameMode == ZData.SURVIVAL_MODE) {
            GameSettings.getInstance().saveSurvivalScore(ZData.gamescore);
        } else if (ZData.gameMode == ZData.TIME_MODE) {
            GameSettings.getInstance().saveTimeScore(ZData.gamescore);
        }

        GameSettings.getInstance().setBrainNum(GameSettings.getInstance().getBrainNum() + ZData.gamescore / ZData.Bonus_Brain);

    }

    public void dispose() {
        super.dispose();
    }

    //视频奖励弹窗
    Image videoBgImage;
    /**
     * Actors of the video-reward popup; videoGroup holds them all so one visibility call shows or
     * hides the whole popup.
     */
    Image videoMeatImage;
    Group  videoGroup;
    Label  videoTitle;
    Label  videoYougain;
    Label  videoRewardNumber;
    /**
     * Created in initUI and read by its listeners, so they are fields rather than locals.
     */
    Button pauseMusicBtn, pauseSoundBtn, pauseVibratorBtn, pauseResumeBtn, pauseRestartBtn, pauseMenuBtn;
    Image musicOffImage , soundOffImage , vibratorOffImage;

    void InitVideo()
    {
        // The popup reuses the top pause frame as its background, enlarged to 400 by 500.
        videoGroup = new Group();
        videoBgImage   = new Image(Assets.atlasTexture2.findRegion("pauseframe1"));
        videoBgImage.setWidth(400);
        videoBgImage.setHeight(500);
        // Origin at the centre, so any scaling or rotation of the background acts around its
        // middle.
        videoBgImage.setOrigin(videoBgImage.getWidth() * 0.5f, videoBgImage.getHeight() * 0.5f);
        // x = 240 - 400/2 = 40 centres the 400-wide frame on the 480-wide stage.
        videoBgImage.setPosition(240f - videoBgImage.getWidth() * 0.5f, 180f);


        videoMeatImage = new Image(Assets.videoTextureAtlas.findRegion("meat_icon"));
        // The meat icon is centred on x = 200, left of the middle, leaving room for the count
        // label that starts at x = 260.
        videoMeatImage.setPosition(200f - videoMeatImage.getWidth() * 0.5f, 320f);

        //label
        Label.LabelStyle labelstyle = new Label.LabelStyle(new BitmapFont(Gdx.files.internal("font/number48.fnt"), Assets.atlasTexture1.findRegion("number48"), false), null);
        videoTitle = new Label("Video Reward", labelstyle);
        // A Label takes its text size when built, so getWidth here is already the text width and
        // the title is centred on x = 240.
        videoTitle.setPosition(240f - videoTitle.getWidth() * 0.5f, 500f);

        videoYougain = new Label("You Gain :", labelstyle);
        videoYougain.setPosition(240f - videoYougain.getWidth() * 0.5f, 400f);

        videoRewardNumber = new Label("X 1", labelstyle);
        videoRewardNumber.setPosition(240f + 20f, 300f);

        videoGroup.addActor(videoBgImage);
        videoGroup.addActor(videoMeatImage);
        videoGroup.addActor(videoTitle);
        videoGroup.addActor(videoYougain);
        videoGroup.addActor(videoRewardNumber);

        Image ok = new Image(Assets.videoTextureAtlas.findRegion("ok"));
        ok.setPosition(240f - ok.getWidth() * 0.5f, 200f);
        // Hiding happens on touch down; returning true claims the touch so the empty touchUp is
        // still sent here and the tap does not fall through to buttons below.
        ok.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //点击OK之后，IsPauseMeatShow 要置为false
                GameSettings.IsPauseMeatShow = false;
                videoGroup.setVisible(false);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
            }
        });
        videoGroup.addActor(ok);

        // Added last of all stage actors, so while visible the popup draws over the pause controls
        // and takes touches first.
        addActor(videoGroup);

        // Starts hidden; only draw opens it, once the flag is set.
        videoGroup.setVisible(false);
    }

    public void draw() {
        super.draw();

        // Checked after drawing, so a popup requested during this frame first appears on the next
        // one; the visibility test avoids resetting a group already shown.
        if (GameSettings.IsPauseMeatShow && !videoGroup.isVisible()) {
            videoGroup.setVisible(true);
        }
    }

}
