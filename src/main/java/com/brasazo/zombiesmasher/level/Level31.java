/*
 * Builds a survivor level and moves its actors each frame: rows of five actors drawn from two
 * random types, with survivors placed at chosen slots. genActorInfo sets speed, row gap, actor
 * count and survivor count from the mode and level. It picks one survivor slot per block of five,
 * then lays actors out in five columns, with each row sharing a spawn time. act lets the base
 * class run first and then steps living actors by frame-scaled speed.
 */
package com.brasazo.zombiesmasher.level;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

/**
 * Survivor levels
 */
public class Level31 extends Level {

	public Level31(ActorStage actorStage) {
		super(actorStage);
		Log.w("storylevel------------", "Level41 Level41: 0");
	}

	@Override
	public void startPositions() {
		super.startPositions();
		genActorInfo();
	}

	float angle = 1;
	/**
	 * Spawn time of the current row; it is only added to, so a rebuild continues after the
	 * previous last row.
	 */
	float gentime;

	@Override
	public boolean act(float delta) {
		// A true result from the base class stops this frame's movement and is returned as is.
		if (super.act(delta)) {
			return true;
		}

		for (ZActor actor : zactors) {
			if (actor.isDead())
				continue;

			// Speed is per 1/60 s frame, so at 60 fps the scale factor is about 1.
			actor.updatePosition(actor.getSpeedX() * Gdx.graphics.getDeltaTime() * 60f, actor.getSpeedY()
					* Gdx.graphics.getDeltaTime() * 60f);
		}
		return false;
	}

	@Override
	public void genActorInfo() {
		objectPadding = 100;
		int len = ZActorInfo.ActorType.values().length;

		Objects = new Array<ZActorInfo>();
		zactors = new ArrayList<ZActor>();

		// Two type indexes from the first ten types; each non-survivor actor is one of them,
		// picked at random.
		int zindex1 = random.nextInt(10);
		int zindex2 = random.nextInt(10);

		float speedx = 0f;
		float speedy, spantime;
		float speedRandom = -3 - random.nextFloat();

		// story mode
		if (ZData.gameMode == ZData.STORY_MODE) {
			// These are the defaults for story levels under 10: 2 survivors among 20 actors. Every
			// later band overrides both counts; levels 10 to 19, for example, use 1 survivor in 15
			// actors.
			numberOfSurvivals = 2 + ZData.storycurLevelNum / 20 * 2;
			numberOfObjects = 20 + ZData.storycurLevelNum / 20 * 10;
			if (ZData.storycurLevelNum < 10) {
				// Level 5 gives speedy -3.2 - 1.5 = -4.7 and a row gap of 0.8 - 0.1 = 0.7.
				speedy = -3.2f - ZData.storycurLevelNum * 0.3f;
				spantime = 0.8f - ZData.storycurLevelNum * 0.02f;
			} else if (ZData.storycurLevelNum < 20) {
				speedy = -3.2f - (ZData.storycurLevelNum - 10) * 0.1f;
				spantime = 0.7f - (ZData.storycurLevelNum - 10) * 0.01f;
				numberOfSurvivals = 1;
				numberOfObjects = 15;
			} else if (ZData.storycurLevelNum < 30) {
				speedy = -4.2f - (ZData.storycurLevelNum - 20) * 0.1f;
				spantime = 0.65f - (ZData.storycurLevelNum - 20) * 0.01f;
				numberOfSurvivals = 2;
				numberOfObjects = 20;
			} else if (ZData.storycurLevelNum < 40) {
				speedy = -4.5f;
				spantime = 0.65f;
				numberOfSurvivals = 2;
				numberOfObjects = 20;
			} else if (ZData.storycurLevelNum < 50) {
				speedy = -5.0f;
				spantime = 0.65f;
				numberOfSurvivals = 2;
				numberOfObjects = 20;
			} else {
				speedy = -5.5f;
				spantime = 0.35f;
				numberOfSurvivals = 3;
				numberOfObjects = 25;
			}
			// Slot j falls in 5(j+1) to 5(j+1)+4, so there is one survivor per block of five
			// starting with the second row. With 3 survivors the slots lie in 5-9, 10-14 and
			// 15-19, all below that band's 25 actors.
			survivalIndexs = new int[numberOfSurvivals];
			for (int i = 0; i < numberOfSurvivals; i++) {
				survivalIndexs[i] = (i + 1) * 5 + random.nextInt(5);
			}
		} else {
			// Outside story mode, six survivors land in slots 5 to 34 among 40 actors.
			numberOfSurvivals = 6;
			numberOfObjects = 40;
			survivalIndexs = new int[numberOfSurvivals];

			for (int i = 0; i < numberOfSurvivals; i++) {
				survivalIndexs[i] = (i + 1) * 5 + random.nextInt(5);
			}
			if (ZData.gameMode == ZData.SURVIVAL_MODE) {

				if (ZData.passLevelNum < 20) {
					speedy = -3.2f;
					spantime = 0.8f;
				} else if (ZData.passLevelNum < 40) {
					speedy = -4.2f;
					spantime = 0.6f;
				} else if (ZData.passLevelNum < 60) {
					speedy = -5.2f;
					spantime = 0.5f;
				} else if (ZData.passLevelNum < 90) {
					speedy = -7.2f;
					spantime = 0.35f;
				} else {
					speedy = -11.2f;
					spantime = 0.2f;
				}
			} else {
				if (ZData.passLevelNum < 5) {
					speedy = -3.2f;
					spantime = 0.8f;
				} else if (ZData.passLevelNum < 10) {
					speedy = -4.2f;
					spantime = 0.6f;
				} else if (ZData.passLevelNum < 15) {
					speedy = -5.2f;
					spantime = 0.5f;
				} else if (ZData.passLevelNum < 20) {
					speedy = -7.2f;
					spantime = 0.35f;
				} else {
					speedy = -11.2f;
					spantime = 0.2f;
				}
			}
		}

		for (int i = 0; i < numberOfObjects; i++) {
			int index;

			if (random.nextBoolean()) {
				index = zindex1;
			} else {
				index = zindex2;
			}
			// An actor whose position matches a survivor slot becomes the last actor type; the
			// others keep their two-type pick.
			if (ZData.gameMode == ZData.SURVIVAL_MODE) {
				for (int j = 0; j < numberOfSurvivals; j++) {
					if (i == survivalIndexs[j]) {
						index = len - 1;
						break;
					}
				}
			} else if (ZData.gameMode == ZData.STORY_MODE) {
				for (int j = 0; j < numberOfSurvivals; j++) {
					Log.w("storylevel---------", "survivalIndexs[" + j + "]  " + survivalIndexs[j] + " i:" + i);
					if (i == survivalIndexs[j]) {
						index = ZActorInfo.ActorType.values().length - 1;
						break;
					}
				}
			}
			// The column comes from i % 5, giving x 10, 90, 170, 250 and 330.
			float px = (i % 5) * 80 + 10;
			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, gentime));
			// Gen time advances only after each fifth actor, so a row of five spawns together;
			// with a gap of 0.7, rows spawn at t, t+0.7, t+1.4.
			if (i % 5 == 4) {
				gentime += spantime;
			}
		}
	}
}
