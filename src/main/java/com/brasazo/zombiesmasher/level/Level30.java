/*
 * Builds a level where actors arrive in rows of five, mixing two randomly chosen actor types, and
 * moves them each frame. genActorInfo sets speed, row gap and actor count from the game mode and
 * level number. It then lays actors out in five columns, and each full row shares one spawn time.
 * act defers to the base class first and then steps living actors by their speed scaled to frame
 * time.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level30 extends Level {

	public Level30(ActorStage actorStage) {
		super(actorStage);
	}

	@Override
	public void startPositions() {
		super.startPositions();
		genActorInfo();
	}

	float angle = 1;
	/**
	 * Spawn time of the current row; genActorInfo only adds to it, so rows from a rebuild follow
	 * on from the last one.
	 */
	float gentime;

	@Override
	public boolean act(float delta) {
		if (super.act(delta)) {
			return true;
		}

		for (ZActor actor : zactors) {
			if (actor.isDead())
				continue;

			// Speeds are per 1/60 s frame, so delta time times 60 keeps movement frame-rate
			// independent.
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

		// Two type indexes from the first ten actor types; every actor is one of these two unless
		// it is turned into the last type below.
		int zindex1 = random.nextInt(10);
		int zindex2 = random.nextInt(10);

		float speedx = 0f;
		float speedy, spantime;
		float speedRandom = -3 - random.nextFloat();

		// Story levels below 20 use 1 to 5 plus half the level number, so level 8 gives 5 to 9
		// actors; the higher story bands replace this with 11 to 15.
		numberOfObjects = random.nextInt(5) + 1 + ZData.storycurLevelNum / 2;

		// story mode
		if (ZData.gameMode == ZData.STORY_MODE) {
			if (ZData.storycurLevelNum < 10) {
				// Level 5 gives speedy -3.2 - 1.5 = -4.7 and a row gap of 0.8 - 0.1 = 0.7.
				speedy = -3.2f - ZData.storycurLevelNum * 0.3f;
				spantime = 0.8f - ZData.storycurLevelNum * 0.02f;
			} else if (ZData.storycurLevelNum < 20) {
				speedy = -4.2f - (ZData.storycurLevelNum - 10) * 0.1f;
				spantime = 0.6f;
			} else if (ZData.storycurLevelNum < 30) {
				speedy = -4.5f;
				spantime = 0.55f;
				numberOfObjects = 11 + random.nextInt(5);
			} else if (ZData.storycurLevelNum < 40) {
				speedy = -5.0f;
				spantime = 0.55f;
				numberOfObjects = 11 + random.nextInt(5);
			} else if (ZData.storycurLevelNum < 50) {
				speedy = -5.0f;
				spantime = 0.5f;
				numberOfObjects = 11 + random.nextInt(5);
			} else {
				speedy = -6.2f;
				spantime = 0.35f;
				numberOfObjects = 11 + random.nextInt(5);
			}

		} else {
			// Outside story mode the count is fixed at 40 actors, eight rows, and survivalIndexs
			// gets one slot per block of five: 5 to 9, 10 to 14, up to 30 to 34.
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

			if (ZData.gameMode == ZData.SURVIVAL_MODE) {
				// Each pass has a 1 in 10 chance to make this actor the last type; a hit also
				// raises numberOfSurvivals, which is the loop bound, and ends the loop. In story
				// mode the starting count comes from the base class, because it is not set here.
				for (int j = 0; j < numberOfSurvivals; j++) {
					if (random.nextInt(10) == 1) {
						numberOfSurvivals++;
						index = len - 1;
						break;
					}
				}
			} else if (ZData.gameMode == ZData.STORY_MODE) {
				for (int j = 0; j < numberOfSurvivals; j++) {
					if (random.nextInt(10) == 1) {
						index = ZActorInfo.ActorType.values().length - 1;
						numberOfSurvivals++;
						break;
					}
				}
			}
			// i % 5 picks the column, so actors 0 to 4 fill x 10, 90, 170, 250 and 330, and actor
			// 5 starts again at 10.
			float px = (i % 5) * 80 + 10;
			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, gentime));
			// The gap is added only after the fifth actor of a row, so all five share one gen
			// time.
			if (i % 5 == 4) {
				gentime += spantime;
			}
		}
	}
}
