/*
 * Keeps the game's lasting settings, item counts, scores and achievements in the SharedPreferences
 * file "settings", reached through the one instance that getInstance creates on its first call.
 * The constructor loads the stored counts and flags into static fields, and every setter updates
 * its field and commits at once. The ten-entry high-score tables are stored as text from
 * RSA.encrypt and read back through RSA.decrypt. Rewarded videos come from Unity Ads or the
 * AppLovin ad held by ZombieSmasherActivity. An AppLovin video watched to the end calls
 * PlayVideoSuccess, which grants the reward picked by the static videoType and raises static flags
 * for the screens to read.
 */
package com.brasazo.zombiesmasher.utils;

import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.unity3d.ads.android.UnityAds;

import java.util.Random;

public class GameSettings implements AppLovinAdLoadListener{

	private static final String settingFile = "settings";
	// high score keys
	private static final String HIGHSCORE = "HIGHSCORE";
	private static final String TIMEHIGHSCORE = "TIME";
	
	// Sound Boolean
	private static final String mSoundOnString = "SoundOn";
	// Music Boolean
	private static final String mMusicOnString = "MusicOn";
	// HongBao Mine Number
	private static final String mMineString = "minestr";
	// HongBao Meat Number
	private static final String mMeatString = "meatstr";
	// HongBao Lightning Number
	private static final String mLightningString = "lightningstr";
	// HongBao Brain Number
	private static final String mBrainString = "brainstr";
	// Rate Boolean
	private static final String mRateString = "ratestr";
	// Rate Day
	private static final String mRateDayString = "ratedaystring";
	public enum PlayVideoTime
	{
		ShopBrain,
		CashBrain,
		GameMeat,
		GameRelive,
	}
	/**
	 * PlayVideoSuccess sets these to true, and nothing in this class sets them back, so each works
	 * as a one-shot signal that the code reading it has to clear.
	 */
	public static boolean HaveVideoOver = false;
	public static boolean IsPauseMeatShow = false;
	public static boolean IsShopBrainRewardShow = false;
	public static boolean IsGameRelive = false;
	public static boolean startFromLastPlay = false;

	/**
	 * PlayVideo records this, but PlayVideoSuccess picks the reward from the static videoType, so
	 * callers must set videoType before the video ends.
	 */
	public PlayVideoTime currentPlayVideoTime;

	private SharedPreferences preferences;

	public static boolean soundEnabled;
	public static boolean musicEnabled;

	/**
	 * Each pair of arrays holds HIGHSCORE_NUM entries: the stored encrypted string for slot i and
	 * its decoded int, with slot 0 the best score; getAllSettings allocates them.
	 */
	private String[] highscore_str;
	private int[] highscore;

	private String[] timehighscore_str;
	private int[] timehighscore;

	private boolean[] achieve;

	/**
	 * Static caches of the item counts: each setter writes the cache and its preference key
	 * together, so the getters never touch storage.
	 */
	private static int mineNum;
	private static int meatNum;
	private static int lightningNum;
	private static int brainNum;
	private static GameSettings instance = null;

	private final int HIGHSCORE_NUM = 10;
	/**
	 * Takes VideoMeat, VideoBrain or VideoRelive; any other value grants nothing in
	 * PlayVideoSuccess but still sets HaveVideoOver.
	 */
	public static int videoType;

	public static final int VideoMeat = 0;
	public static final int VideoBrain = 1;
	public static final int VideoRelive = 2;

	Random random = new Random();
	/**
	 * Drawn once when the single instance is built: true tries Unity Ads first and AppLovin
	 * second, false the other way round.
	 */
	boolean playUnityAds = random.nextBoolean();

	public static int brainVideoPlayTime = 0;
	/**
	 * Counts brain rewards and is saved only when it wraps: with a limit of 9, the tenth reward
	 * takes it to 10, which resets it to 0, saves it and stamps the shop time.
	 */
	public static int BRAIN_VIDEO_PLAY_TIME_LIMIT = 9;
	
	/**
	 * preferences must be assigned first, because InitBrainVideoPlayTime and getAllSettings both
	 * read from it; ZombieSmasherActivity.m_globalcontext has to be set before the first
	 * getInstance call.
	 */
	private GameSettings() {
		preferences = ZombieSmasherActivity.m_globalcontext.getSharedPreferences(settingFile, 0);
		InitBrainVideoPlayTime();
		getAllSettings();
	}
	
	/**
	 * When neither network has an ad ready, nothing is shown and no reward follows; CanPlayVideo
	 * tests the same two conditions beforehand.
	 */
	public void PlayVideo(PlayVideoTime playtime)
	{
		currentPlayVideoTime = playtime;
		if(playUnityAds)
		{
			if(UnityAds.canShow())
			{
				UnityAds.show();
				Log.e("Video type"," unit y");
			}
			else if(ZombieSmasherActivity.myIncent.isAdReadyToDisplay())
			{
				PlayAppLovinAdVideo();
				Log.e("Video type"," PlayAppLovinAdVideo y");
			}
		}
		else
		{
			if(ZombieSmasherActivity.myIncent.isAdReadyToDisplay())
			{
				PlayAppLovinAdVideo();
				Log.e("Video type"," PlayAppLovinAdVideo y");
			}
			else if(UnityAds.canShow())
			{
				UnityAds.show();
				Log.e("Video type"," unit y");
			}
		}
	}

	private void PlayAppLovinAdVideo()
	{
		// The playback listener grants the reward only when fullyWatched, so a skipped video gives
		// nothing, and the display listener preloads the next ad once this one is hidden.
		ZombieSmasherActivity.myIncent.show(ZombieSmasherActivity.m_globalactivity, null, new AppLovinAdVideoPlaybackListener() {
			@Override
			public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
				if(fullyWatched)
					PlayVideoSuccess();
			}
			
			@Override
			public void videoPlaybackBegan(AppLovinAd appLovinAd) {
			}
		}, new AppLovinAdDisplayListener() {
			@Override
			public void adHidden(AppLovinAd appLovinAd) {
				LoadNext();
			}
			
			@Override
			public void adDisplayed(AppLovinAd appLovinAd) {
			}
		});
	}
	void LoadNext()
	{
		// Passes this instance as load listener, so adReceived and failedToReceiveAd report the
		// result.
		ZombieSmasherActivity.myIncent.preload(this);
	}

	/**
	 * Reads the counts through getInstance, so each reward is written to the shared caches and to
	 * preferences by the normal setters.
	 */
	public void PlayVideoSuccess ()
	{
		switch (videoType)
		{
			case VideoMeat:
				getInstance().setMeatNum(getInstance().getMeatNum() + 1);
				IsPauseMeatShow = true;
				// Stores the time of the meat reward in seconds, which callers can read back
				// through getVideoMeatTime.
				getInstance().setVideoMeatTime();
				break;
			case VideoBrain:
				getInstance().setBrainNum(getInstance().getBrainNum() + 1);
				IsShopBrainRewardShow = true;
				brainVideoPlayTime++;
				// Fires once per wrap of the counter; the count is saved only here, so after a
				// restart InitBrainVideoPlayTime restores the value from the last wrap.
				if(brainVideoPlayTime == BRAIN_VIDEO_PLAY_TIME_LIMIT + 1)
				{
					brainVideoPlayTime = 0;
					getInstance().SaveBrainVideoPlayTime();
					getInstance().setVideoShopTime();
				}
				break;
			case VideoRelive:
				IsGameRelive = true;
				break;
		}
		HaveVideoOver = true;
	}

	public boolean CanPlayVideo()
	{
		Log.e(" can play video ","ZombieSmasherActivity.myIncent.isAdReadyToDisplay()="+ZombieSmasherActivity.myIncent.isAdReadyToDisplay() +  " unity =" + UnityAds.canShow());
		return UnityAds.canShow() || ZombieSmasherActivity.myIncent.isAdReadyToDisplay();
	}

	public void setVideoShopTime()
	{
		// Seconds since the epoch; getVideoShopTime returns 0 if this was never written.
		preferences.edit().putLong("videoshop", System.currentTimeMillis()/1000).commit();
	}

	public void SaveBrainVideoPlayTime()
	{
		preferences.edit().putInt("brain_video_play_time", brainVideoPlayTime).commit();
	}

	public void InitBrainVideoPlayTime()
	{
		brainVideoPlayTime = preferences.getInt("brain_video_play_time", 0);
	}

	public long getVideoShopTime()
	{
		return preferences.getLong("videoshop", 0);
	}

	public void setVideoMeatTime()
	{
		preferences.edit().putLong("videomeat", System.currentTimeMillis()/1000).commit();
	}

	public long getVideoMeatTime()
	{
		return preferences.getLong("videomeat", 0);
	}
	
	public static GameSettings getInstance() {
		if (instance == null) {
			instance = new GameSettings();
		}
		return instance;
	}

	private void getAllSettings() {
		highscore_str = new String[HIGHSCORE_NUM];
		highscore = new int[HIGHSCORE_NUM];
		timehighscore_str = new String[HIGHSCORE_NUM];
		timehighscore = new int[HIGHSCORE_NUM];
		achieve = new boolean[Assets.ACHI_NUM];
		// Defaults used when a key is absent: sound and music on, three mines, meat and lightning,
		// no brains.
		soundEnabled = preferences.getBoolean(mSoundOnString, true);
		musicEnabled = preferences.getBoolean(mMusicOnString, true);
		mineNum = preferences.getInt(mMineString, 3);
		meatNum = preferences.getInt(mMeatString, 3);
		lightningNum = preferences.getInt(mLightningString, 3);
		brainNum = preferences.getInt(mBrainString, 0);
		
	}
	public boolean getAdFree(){
		return preferences.getBoolean("buysth", false);
	}
	public void setAdFree(boolean enable){
		preferences.edit().putBoolean("buysth", enable).commit();
	}
	
	public int getBrainNum() {
		return brainNum;
	}

	public void setBrainNum(int brain) {
		brainNum = brain;
		preferences.edit().putInt(mBrainString, brainNum).commit();
	}
	
	public int getMineNum() {
		return mineNum;
	}

	public void setMineNum(int mine) {
		mineNum = mine;
		preferences.edit().putInt(mMineString, mineNum).commit();
	}

	public int getMeatNum() {
		return meatNum;
	}
	public int getRateDay(){
		return preferences.getInt(mRateDayString, 0);
	}
	public void setRateDay(int day){
		preferences.edit().putInt(mRateDayString, day).commit();
	}

	public void setMeatNum(int meat) {
		meatNum = meat;
		preferences.edit().putInt(mMeatString, meatNum).commit();
	}

	public int getLightningNum() {
		return lightningNum;
	}
	public boolean getRate(){
		return preferences.getBoolean(mRateString, false);
	}
	public void setRate(boolean b){
		preferences.edit().putBoolean(mRateString, b).commit();
	}
	public void setLightningNum(int lightning) {
		lightningNum = lightning;
		preferences.edit().putInt(mLightningString, lightningNum).commit();
	}
	public void setSoundOn(boolean b){
		soundEnabled = b;
		preferences.edit().putBoolean(mSoundOnString, soundEnabled).commit();
	}
	public void setVibrator(boolean b){
		preferences.edit().putBoolean("vibrator", b).commit();
	}
	public boolean getVibrator(){
		return preferences.getBoolean("vibrator", true);
	}	
	public int getGameScreenNum(){
		return preferences.getInt("gamescreen", 0);
	}
	public void setGameScreenNum(int n){
		preferences.edit().putInt("gamescreen", n).commit();
	}
	public void setMusicOn(boolean b){
		musicEnabled = b;
		preferences.edit().putBoolean(mMusicOnString, musicEnabled).commit();
	}
	
	public int[] getSurvivalHighScore() {
		loadSurvivalHighScore();
		return highscore;
	}
	public int[] getTimeHighScore() {
		loadTimeHighScore();
		return timehighscore;
	}
	public int getSurvivalHighestScore() {	
		// Reads and decodes only slot 0, the best score, leaving the other slots as they were; a
		// score never saved reads as 0.
		highscore_str[0] = preferences.getString(HIGHSCORE + 0, null);
		if(highscore_str[0] == null){
			highscore[0] = 0;
		}else{
			highscore[0] = Integer.parseInt(RSA.decrypt(highscore_str[0]));
		}
		return highscore[0];
	}
	public int getTimeHighestScore() {
		timehighscore_str[0] = preferences.getString(TIMEHIGHSCORE + 0, null);
		if(timehighscore_str[0] == null){
			timehighscore[0] = 0;
		}else{
			timehighscore[0] = Integer.parseInt(RSA.decrypt(timehighscore_str[0]));
		}
		return timehighscore[0];
	}
	
	public int getHighestTimeScore() {
		timehighscore_str[0] = preferences.getString(TIMEHIGHSCORE + 0, null);
		if(timehighscore_str[0] == null){
			timehighscore[0] = 0;
		}else{
			timehighscore[0] = Integer.parseInt(RSA.decrypt(timehighscore_str[0]));
		}
		return timehighscore[0];
	}
	/**
	 * Reloads every flag into the same shared array and returns it, so a caller keeping the array
	 * sees the values from the next reload too.
	 */
	public boolean[] getAchieves(){
		for(int i = 0;i<Assets.ACHI_NUM;i++){
			achieve[i] = preferences.getBoolean("ACHIEVE"+i, false);
		}
		return achieve;
	}
	public boolean getAchieve(int i){
		// An index at or above Assets.ACHI_NUM returns false without reading storage.
		if(i<Assets.ACHI_NUM){
			return preferences.getBoolean("ACHIEVE"+i, false);
		}else{
			return false;
		}
	}
	public void setAchieve(int i,boolean value){
		preferences.edit().putBoolean("ACHIEVE"+i, value).commit();
	}
	public int getSmashGreenZombie(){
		return preferences.getInt("green", 0);
	}
	public void setSmashGreenZombie(int a){
		preferences.edit().putInt("green", a).commit();
	}
	public int getSmashPurpleZombie(){
		return preferences.getInt("purple", 0);
	}
	public void setSmashPurpleZombie(int a){
		preferences.edit().putInt("purple", a).commit();
	}
	public int getSmashBlueZombie(){
		return preferences.getInt("blue", 0);
	}
	public void setSmashBlueZombie(int a){
		preferences.edit().putInt("blue", a).commit();
	}
	public int getSmashDog(){
		return preferences.getInt("dog", 0);
	}
	public void setSmashDog(int a){
		preferences.edit().putInt("dog", a).commit();
	}
	public int getSmashFatZombie(){
		return preferences.getInt("fat", 0);
	}
	public void setSmashFatZombie(int a){
		preferences.edit().putInt("fat", a).commit();
	}
	public int getUseMeat(){
		return preferences.getInt("meat", 0);
	}
	public void setUseMeat(int a){
		preferences.edit().putInt("meat", a).commit();
	}
	public int getUseMine(){
		return preferences.getInt("usemine", 0);
	}
	public void setUseMine(int a){
		preferences.edit().putInt("usemine", a).commit();
	}
	public int getUseLight(){
		return preferences.getInt("light", 0);
	}
	public void setUseLight(int a){
		preferences.edit().putInt("light", a).commit();
	}
	public int getUseTotalBrain(){
		return preferences.getInt("totalbrain", 0);
	}
	public void setUseTotalBrain(int a){
		preferences.edit().putInt("totalbrain", a).commit();
	}
	
	/**
	 * Missing keys decode as 0, so a fresh install gives ten zeros.
	 */
	private void loadTimeHighScore() {
		for (int i = 0; i < HIGHSCORE_NUM; i++) {
			timehighscore_str[i] = preferences.getString(TIMEHIGHSCORE + i, null);
			if (timehighscore_str[i] == null) {
				timehighscore[i] = 0;
			} else {
				timehighscore[i] = Integer.parseInt(RSA.decrypt(timehighscore_str[i]));
			}
		}
	}
	
	public int getHighestSurvivalScore() {
		highscore_str[0] = preferences.getString(HIGHSCORE + 0, null);
		if(highscore_str[0] == null){
			highscore[0] = 0;
		}else{
			highscore[0] = Integer.parseInt(RSA.decrypt(highscore_str[0]));
		}
		return highscore[0];
	}
	
	public void loadSurvivalHighScore() {
		for (int i = 0; i < HIGHSCORE_NUM; i++) {
			highscore_str[i] = preferences.getString(HIGHSCORE + i, null);
			if (highscore_str[i] == null) {
				highscore[i] = 0;
			} else {
				highscore[i] = Integer.parseInt(RSA.decrypt(highscore_str[i]));
			}
		}
	}
	
	/**
	 * Inserts at the first slot whose score is not higher. For example, with [50, 40, 30, 0, …]
	 * and a score of 40, slot 0 is skipped and slot 1 takes it: [50, 40, 40, 30, …]. A tie goes
	 * ahead of the older entry, and a score below all ten entries is dropped.
	 */
	public void saveTimeScore(int timescore){
		loadTimeHighScore();
		for(int i = 0;i<HIGHSCORE_NUM;i++){
			if(timescore<timehighscore[i]){
				
			}else{
				// shift lower scores down one place, dropping the last
				for(int j = HIGHSCORE_NUM-2;j>=i;j--){
					timehighscore[j+1] = timehighscore[j];
				}
				timehighscore[i] = timescore;
				break;
			}
		}
		saveTimeHighScore();
	}
	
	private void saveTimeHighScore() {
		for (int i = 0; i < HIGHSCORE_NUM; i++) {
			timehighscore_str[i] = RSA.encrypt(String.valueOf(timehighscore[i]));
		}
		// All ten keys are written in one commit, with suffixes 0 to 9 written out by hand, so
		// changing HIGHSCORE_NUM means changing these calls as well.
		preferences.edit()
				.putString(TIMEHIGHSCORE + 0, timehighscore_str[0])
				.putString(TIMEHIGHSCORE + 1, timehighscore_str[1])
				.putString(TIMEHIGHSCORE + 2, timehighscore_str[2])
				.putString(TIMEHIGHSCORE + 3, timehighscore_str[3])
				.putString(TIMEHIGHSCORE + 4, timehighscore_str[4])
				.putString(TIMEHIGHSCORE + 5, timehighscore_str[5])
				.putString(TIMEHIGHSCORE + 6, timehighscore_str[6])
				.putString(TIMEHIGHSCORE + 7, timehighscore_str[7])
				.putString(TIMEHIGHSCORE + 8, timehighscore_str[8])
				.putString(TIMEHIGHSCORE + 9, timehighscore_str[9]).commit();
	}
	/**
	 * Same insertion as saveTimeScore, applied to the survival table.
	 */
	public void saveSurvivalScore(int survivalscore){
		loadSurvivalHighScore();
		for(int i = 0;i<HIGHSCORE_NUM;i++){
			if(survivalscore<highscore[i]){
				
			}else{
				// shift lower scores down one place, dropping the last
				for(int j = HIGHSCORE_NUM-2;j>=i;j--){
					highscore[j+1] = highscore[j];
				}
				highscore[i] = survivalscore;
				break;
			}
		}
		saveSurvivalHighScore();
	}
	private void saveSurvivalHighScore() {
		for (int i = 0; i < HIGHSCORE_NUM; i++) {
			highscore_str[i] = RSA.encrypt(String.valueOf(highscore[i]));
		}
		preferences.edit()
				.putString(HIGHSCORE + 0, highscore_str[0])
				.putString(HIGHSCORE + 1, highscore_str[1])
				.putString(HIGHSCORE + 2, highscore_str[2])
				.putString(HIGHSCORE + 3, highscore_str[3])
				.putString(HIGHSCORE + 4, highscore_str[4])
				.putString(HIGHSCORE + 5, highscore_str[5])
				.putString(HIGHSCORE + 6, highscore_str[6])
				.putString(HIGHSCORE + 7, highscore_str[7])
				.putString(HIGHSCORE + 8, highscore_str[8])
				.putString(HIGHSCORE + 9, highscore_str[9]).commit();
	}
	
	
	
	public int getLevelScore(int levelnum){
		return preferences.getInt("levelscore"+levelnum,0);
	}
	public int getLevelStar(int levelnum){
		return preferences.getInt("levelstar"+levelnum,0);
	}
	public void setLevelStar(int levelnum,int starnum){
		preferences.edit().putInt("levelstar"+levelnum, starnum).commit();
	}
	/**
	 * Scans levels 59 down to 0 for the highest one with a nonzero score and returns one past it.
	 * For example, a score only on level 4 gives 5, and no scores give 0; levels above 59 are
	 * never checked.
	 */
	public int getUnlockLevel(){
		int levelnum = 0;
		for(int i = 59;i>=0;i--){
			if(preferences.getInt("levelscore"+i,0)!=0){
				levelnum = i+1;
				break;
			}
		}
		return levelnum;
	}
	public void setLevelScore(int levelnum,int score){
		preferences.edit().putInt("levelscore"+levelnum, score).commit();
	}

	@Override
	public void adReceived(AppLovinAd appLovinAd) {
		Log.e(" adReceived Get feail adReceived ","adReceived Get feail adReceived ");
	}

	@Override
	public void failedToReceiveAd(int i) {
		Log.e(" GameSetting Get feail receivead ","" + i);
	}
}
