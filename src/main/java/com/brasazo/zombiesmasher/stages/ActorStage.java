package com.brasazo.zombiesmasher.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.brasazo.zombiesmasher.ZombieSmasherActivity;
import com.brasazo.zombiesmasher.actor.SurvivorActor;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.actor.ZombieActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.level.Level1;
import com.brasazo.zombiesmasher.level.Level22;
import com.brasazo.zombiesmasher.level.Level23;
import com.brasazo.zombiesmasher.level.Level24;
import com.brasazo.zombiesmasher.level.Level3;
import com.brasazo.zombiesmasher.level.Level30;
import com.brasazo.zombiesmasher.level.Level31;
import com.brasazo.zombiesmasher.level.Level63;
import com.brasazo.zombiesmasher.level.Level7;
import com.brasazo.zombiesmasher.level.Level71;
import com.brasazo.zombiesmasher.level.Level72;
import com.brasazo.zombiesmasher.level.Level8;
import com.brasazo.zombiesmasher.level.Level80;
import com.brasazo.zombiesmasher.level.LevelInterface;
import com.brasazo.zombiesmasher.screen.GameScreen;
import com.brasazo.zombiesmasher.screen.LevelClearScreen;
import com.brasazo.zombiesmasher.screen.RateScreen;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Random;

/**
 * The gameplay stage. It plays the waves of Level classes for the game mode, keeps the living
 * actors sorted by y for their moves, and carries out the items dropped on the UIStage.
 */
public class ActorStage extends Stage {

	// Waves: the Level classes, and Level3 with every second actor made a dog or a digger.
	static final int L1 = 0, L3 = 1, L7 = 2, L8 = 3, L22 = 4, L23 = 5, L24 = 6, L30 = 7, L31 = 8,
			L63 = 9, L71 = 10, L72 = 11, L80 = 12, DOGS = 13, DIGGERS = 14;
	// Story levels from STORY_BANDS[i] on play the waves STORY_WAVES[i]; each band starts at the
	// level whose help introduces its new actor, and its first wave brings that actor.
	static final int[] STORY_BANDS = {0, 2, 4, 7, 11, 16, 22};
	static final int[][] STORY_WAVES = {
			{L1, L3},					// zombies
			{DOGS, L30},				// dog
			{L7, L24, L22},				// survivor
			{DIGGERS, L23, L8},			// digger
			{L63, L31, DIGGERS},		// teleport
			{L71, L63, L72},			// mother and baby
			{L80, L71, L63, DIGGERS}	// fat boss
	};
	// Survival and time rush open with Level1, then play these at random (Level7 is story only).
	static final int[] ENDLESS_WAVES = {L3, L8, L22, L23, L24, L30, L31, L63, L71, L72, L80, DIGGERS};

	public boolean isLightning;
	GameScreen gameScreen;
	LevelInterface level;
	int[] waves;
	SnapshotArray<Actor> sortChildren = new SnapshotArray<Actor>();
	Random random = new Random();
	float lightningY, lightningTime;
	float meatX, meatY, meatTime = ZData.MEAT_TIME;
	Array<ZombieActor> lured = new Array<ZombieActor>();
	int starKills;

	final Comparator<Actor> byY = new Comparator<Actor>() {
		@Override
		public int compare(Actor a1, Actor a2) {
			return Float.compare(a1.getY(), a2.getY());
		}
	};

	public ActorStage(GameScreen gameScreen, float width, float height, boolean stretch, SpriteBatch batch) {
		super(width, height, stretch, batch);
		this.gameScreen = gameScreen;
		if (ZData.gameMode == ZData.STORY_MODE) {
			int band = STORY_BANDS.length - 1;
			while (ZData.storycurLevelNum < STORY_BANDS[band])
				band--;
			waves = STORY_WAVES[band];
			ZData.storycurLevelTotalNums = waves.length;
			// A relive replays the wave that was lost.
			if (!GameSettings.startFromLastPlay) {
				ZData.storycurLevelCulNum = 0;
				ZData.storyStarScore = 0;
			}
			level = newLevel(waves[ZData.storycurLevelCulNum]);
		} else
			level = newLevel(L1);
	}

	private LevelInterface newLevel(int wave) {
		switch (wave) {
		case L1: return new Level1(this);
		case L3: return new Level3(this);
		case L7: return new Level7(this);
		case L8: return new Level8(this);
		case L22: return new Level22(this);
		case L23: return new Level23(this);
		case L24: return new Level24(this);
		case L30: return new Level30(this);
		case L31: return new Level31(this);
		case L63: return new Level63(this);
		case L71: return new Level71(this);
		case L72: return new Level72(this);
		case L80: return new Level80(this);
		case DOGS: return mixedLevel(ZActorInfo.ActorType.DOG);
		default: return mixedLevel(ZActorInfo.ActorType.DIGGER);
		}
	}

	// No Level class spawns diggers, and the dog is only a chance in the others.
	private LevelInterface mixedLevel(final ZActorInfo.ActorType type) {
		return new Level3(this) {
			int count;

			@Override
			protected ZActor generateActor(ZActorInfo info) {
				if (info.getType() != ZActorInfo.ActorType.SURVIVOR && count++ % 2 == 0)
					info = new ZActorInfo(type, info.getSpeedX(), info.getSpeedY(), info.getPositionX(), info.getTime());
				return super.generateActor(info);
			}
		};
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		sortChildren.clear();
		Array<Actor> actors = getActors();
		for (int i = 0; i < actors.size; i++) {
			Actor actor = actors.get(i);
			if (actor instanceof ZActor && !((ZActor) actor).isDead())
				sortChildren.add(actor);
		}
		sortChildren.sort(byY);

		boolean finished = level.act(delta);
		if (isLightning)
			actLightning(delta);
		if (meatTime < ZData.MEAT_TIME)
			actMeat(delta);

		if (ZData.gameMode != ZData.TIME_MODE && ZData.lives <= 0) {
			ZData.setGameOver();
			return;
		}
		if (!finished)
			return;
		ZData.passLevelNum++;
		if (ZData.gameMode == ZData.STORY_MODE) {
			ZData.storycurLevelCulNum++;
			if (ZData.storycurLevelCulNum < waves.length)
				level = newLevel(waves[ZData.storycurLevelCulNum]);
			else
				levelClear();
		} else {
			while (ZData.currentLevelIndex < ZData.levelData.length - 1
					&& ZData.gamescore >= ZData.levelData[ZData.currentLevelIndex])
				ZData.currentLevelIndex++;
			level = newLevel(ENDLESS_WAVES[random.nextInt(ENDLESS_WAVES.length)]);
		}
	}

	// Goes on to LevelClearScreen, through RateScreen under the rule UIStage uses.
	private void levelClear() {
		ZData.setGameOver();
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		final boolean rate = !GameSettings.getInstance().getRate() && ZData.gamescore > 3500
				&& GameSettings.getInstance().getRateDay() != day;
		if (rate)
			GameSettings.getInstance().setRateDay(day);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				ZombieSmasherActivity activity = ZombieSmasherActivity.m_globalactivity;
				if (rate)
					ZombieSmasherActivity.getGlobalGame().setScreen(new RateScreen(activity));
				else
					ZombieSmasherActivity.getGlobalGame().setScreen(new LevelClearScreen(activity));
			}
		});
	}

	// Each story actor raises the three-star score by its own score plus half the combo bonus.
	@Override
	public void addActor(Actor actor) {
		super.addActor(actor);
		if (ZData.gameMode != ZData.STORY_MODE || !(actor instanceof ZActor))
			return;
		int score;
		switch (((ZActor) actor).getZType()) {
		case SURVIVOR: return;
		case DIGGER: score = ZData.DIGGER_SCORE; break;
		case TELEPORT_ZOMBIE: score = ZData.TELE_SCORE; break;
		case MOM: score = ZData.MOM_SCORE + ZData.ZOMBIE_SCORE; break;
		case FAT: score = ZData.FAT_SCORE; break;
		default: score = ZData.ZOMBIE_SCORE;
		}
		ZData.storyStarScore += score + starKills++ / 2;
	}

	// A touch that no actor takes breaks the combo.
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		ZData.TotalTouchDown++;
		Vector2 stagepos = screenToStageCoordinates(new Vector2(screenX, screenY));
		Actor target = hit(stagepos.x, stagepos.y, true);
		boolean alive = target instanceof ZActor && !((ZActor) target).isDead();
		boolean handled = super.touchDown(screenX, screenY, pointer, button);
		if (!handled)
			ZData.ComboCount = 0;
		else if (alive && ((ZActor) target).isDead())
			ZData.deadindex++;
		return handled;
	}

	private void kill(ZActor actor) {
		actor.changeDeadState(true);
		if (actor.isDead())
			ZData.deadindex++;
	}

	public void initShowLightning(float y) {
		isLightning = true;
		lightningY = y;
		lightningTime = 0;
	}

	// Kills every actor but survivors that crosses the strike, the full width high as its frame.
	private void actLightning(float delta) {
		lightningTime += delta;
		float top = lightningY + Assets.lightningAnim.getKeyFrame(0).getRegionHeight();
		for (int i = 0; i < sortChildren.size; i++) {
			ZActor actor = (ZActor) sortChildren.get(i);
			if (actor.isDead() || actor instanceof SurvivorActor || actor.getY() > top
					|| actor.getY() + actor.getHeight() < lightningY)
				continue;
			if (actor instanceof ZombieActor) {
				// hitLight leaves an invisible corpse behind
				((ZombieActor) actor).hitLight(true);
				actor.remove();
			} else
				kill(actor);
		}
		if (lightningTime > ZData.LIGHTNING_TIME)
			isLightning = false;
	}

	public void processMineBomb(float x, float y) {
		for (int i = 0; i < sortChildren.size; i++) {
			ZActor actor = (ZActor) sortChildren.get(i);
			float dx = actor.getX() - x, dy = actor.getY() - y;
			if (!actor.isDead() && !(actor instanceof SurvivorActor)
					&& dx * dx + dy * dy < ZData.BOMB_EFFECT_R * ZData.BOMB_EFFECT_R)
				kill(actor);
		}
	}

	public void initShowMeat(float x, float y) {
		meatX = x;
		meatY = y;
		meatTime = 0;
		ZData.meatPosY = y + ZData.MEAT_HEIGHT;
	}

	// Zombies above the meat, also those that come during the lure, head for it for MEAT_TIME.
	private void actMeat(float delta) {
		meatTime += delta;
		for (int i = 0; i < sortChildren.size; i++) {
			Actor actor = sortChildren.get(i);
			if (actor instanceof ZombieActor && actor.getY() > ZData.meatPosY
					&& !lured.contains((ZombieActor) actor, true)) {
				((ZombieActor) actor).changeSpeedToward(meatX, ZData.meatPosY);
				lured.add((ZombieActor) actor);
			}
		}
		if (meatTime >= ZData.MEAT_TIME) {
			for (int i = 0; i < lured.size; i++)
				lured.get(i).setUnMeat();
			lured.clear();
			ZData.firstSetMeat = false;
		}
	}

	// The meat lies under the zombies while it lures them.
	@Override
	public void draw() {
		if (meatTime < ZData.MEAT_TIME) {
			SpriteBatch batch = getSpriteBatch();
			batch.setProjectionMatrix(getCamera().combined);
			batch.begin();
			batch.draw(Assets.meatAnim.getKeyFrame(Assets.meatAnim.animationDuration), meatX, meatY);
			batch.end();
		}
		super.draw();
		// Corpses count ZData.deadindex down as they fade, in draw; a dying actor takes it as its
		// z index, and Actor.setZIndex(-1) throws.
		if (ZData.deadindex < 0)
			ZData.deadindex = 0;
	}

	public SnapshotArray<Actor> getSortChildren() {
		return sortChildren;
	}

	public GameScreen getGameScreen() {
		return gameScreen;
	}
}
