/*
 * Holds the game's shared state as static members: tuning constants, mode ids, per-game counters
 * and flags, and global UI references that any class can read or write. init resets the per-game
 * fields before a game starts. saveSmashData copies the smash counters into GameSettings.
 * getNextActor releases a timed spawn while the game is neither over nor paused. There is no
 * locking, so all access is expected to come from one thread.
 */
package com.brasazo.zombiesmasher.data;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.brasazo.zombiesmasher.screen.CashScreen;
import com.brasazo.zombiesmasher.stages.UIStage;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.util.Random;

// all game data stored in this class
public class ZData {

    //zombie bound
    public static final float ZOMBIE_BOUND_X = 85f;
    /**
     * Level.generateActor passes the X and Y values as the last two setBounding arguments for
     * every ZombieActor-based type except DOG.
     */
    public static final float ZOMBIE_BOUND_Y = 110f;

    /**
     * Level.generateActor uses these two values in place of the zombie bounds when it builds a
     * DOG.
     */
    public static final float DOG_BOUND_X = 65f;
    public static final float DOG_BOUND_Y = 105f;
    public static final float DOG_LEFT_BOUND_X = 95f;
    public static final float DOG_SPEEDY_UP_SCALE = 1.6f;

    // score
    public static final int ZOMBIE_SCORE = 10;
    public static final int TELE_SCORE = 20;
    public static final int DIGGER_SCORE = 30;
    public static final int MOM_SCORE = 40;
    public static final int FAT_SCORE = 80;


    /**
     * These ids are compared against gameMode; Level.act deducts lives only for SURVIVAL_MODE and
     * STORY_MODE, so TIME_MODE never costs a life.
     */
    public static final int SURVIVAL_MODE = 101;
    public static final int TIME_MODE = 102;
    public static final int STORY_MODE = 103;

    public static final float BUYUPPERLIMIT = 36f; // buy up number limit

    /**
     * Both flags are private and change only through their setters; getNextActor returns null
     * while either is true.
     */
    private static boolean isGameOver;

    public static int lives;

    private static boolean isGamePause;

    public static int gameMode;

    public static int smashDog = 0;
    public static int smashGreenZombie = 0;
    public static int smashPurpleZombie = 0;
    public static int smashBlueZombie = 0;

    //story mode level information
    public static int storycurLevelNum = 0;

    //unlock time and other mode

    public static final float UNLOCK_TIME_MODE = 10f;
    public static final float UNLOCK_SURVIVAL_MODE = 5f;

    //story mode score
    public static int storyStarScore = 0;

    //gesture information

    public static int TotalTouchDown = 0;
    public static int ComboCount = 0;

    /**
     * Time of the last spawn from getNextActor, in the same unit as its argument; init resets it
     * to 0.
     */
    public static int lastgenactortime = 0;

    public static final int DELTATIME = 10000; // delta time: 10s

    public static int gamescore = 0;

    //level information
    public static int currentLevelIndex = 0;//this is index of current level, not level number;
    public static int passLevelNum = 0;
    public static int[] levelData = {300, 600, 1000, 1500, 2100, 2800, 3600, 4500, 5500, 6600,
            7800, 9100, 11000, 13000, 15000, 18000, 22000, 27000, 35000, 45000,
            57000, 70000, 99000, 150000, 250000, 500000, 1000000, 1234567, 2345678, 3456789,
            12345678, 123456789, 1234567890
    };

    public static final int GAME_STORY_TIME_LIMIT = 3;

    public static final int GAME_SURVIVAL_TIME_LIMIT = 2;


    public static int gameStoryTimes;
    public static int gameOtherTimes;

    //time mode initial value
    public static float remaintime;

    public static final float MEAT_HEIGHT = 40f;
    public static final float MEAT_TIME = 3f;

    public static final int Bonus_Brain = 2000;

    public static final float LIGHTNING_TIME = 3f;

    public static final float BOMB_EFFECT_R = 480f;

    public static final int Achieve_Brain_Num = 3;

    public static final int Probability_Time = 50;
    public static final int Probability_Brain = 200;

    public static final int storyLevelNums = 60;

    // indicate the current level information
    public static int storycurLevelCulNum = 0;
    public static int storycurLevelTotalNums = 0;
    /**
     * Set by Level.needGenActor to the fraction of the schedule spawned so far, from 0 to 1.
     */
    public static float storycurLevelProgress = 0f;

    public static float meatPosY;

    public static boolean firstSetMeat = false;

    public static CashScreen globalCashScreen = null;
    public static UIStage globalUIStage = null;

    public static Label.LabelStyle globalLabelStyle = null;
    public static Label.LabelStyle globalBlueLabelStyle = null;

    public static int deadindex = 0;

    private static boolean isShowHelp = false;

    /**
     * A single generator shared by every caller of getNextActor.
     */
    private static Random random = new Random();

    /**
     * Resets the game-over and pause flags, the spawn clock, the score and the level counters.
     * lives, gameMode and the smash counters are left as they are, so callers must set those
     * separately.
     */
    public static void init(){
    	isGameOver = false;
    	lastgenactortime = 0;
    	isGamePause = false;
    	gamescore = 0;
    	passLevelNum = 0;
    	currentLevelIndex = 0;
    }
    
    /**
     * Writes the four in-memory smash counters to the GameSettings singleton; the values are not
     * reset here.
     */
    public static void saveSmashData() {
    	GameSettings.getInstance().setSmashDog(smashDog);
        GameSettings.getInstance().setSmashPurpleZombie(smashPurpleZombie);
        GameSettings.getInstance().setSmashGreenZombie(smashGreenZombie);
        GameSettings.getInstance().setSmashBlueZombie(smashBlueZombie);
    }
    
    /**
     * The no-argument form can only end the game; the boolean form below can also clear the flag.
     */
    public static void setGameOver(){
    	isGameOver = true;
    }
    
    public static void setGameOver(boolean isover){
    	isGameOver = isover;
    }
    
    public static void setGamePause(boolean ispause){
    	isGamePause = ispause;
    }
    
    public static void setShowHelp(boolean ishelp){
    	isShowHelp = ishelp;
    }
    
    public static boolean isShowHelp(){
    	return isShowHelp;
    }
    
    public static boolean isGameOver(){
    	return isGameOver;
    }
    
    public static boolean isGamePause(){
    	return isGamePause;
    }
    
    /**
     * Returns null while the game is over or paused, or until more than DELTATIME has passed since
     * the last spawn. Otherwise it records the new time and returns a FAT entry with speedx 6,
     * speedy 0, x 0 and time 0. Example: with lastgenactortime 0, a call with 10000 returns null,
     * while 10001 spawns and moves the clock, so the next spawn needs more than 20001.
     */
    public static ZActorInfo getNextActor(int mTotalOfflineTime){
    	ZActorInfo ret = null;
    	if(isGameOver || isGamePause)
    		return ret;
    	
    	// The comparison is strict, so exactly DELTATIME since the last spawn is not yet enough.
    	if(mTotalOfflineTime - lastgenactortime > DELTATIME){
    		lastgenactortime = mTotalOfflineTime;
    		int nextnum = ZActorInfo.ActorType.values().length;
    		random.nextInt(nextnum);
    		
    		ret = new ZActorInfo(ZActorInfo.ActorType.FAT, 6f, 0f, 0f, 0f);
    	}
    	
    	return ret;
    }
}
