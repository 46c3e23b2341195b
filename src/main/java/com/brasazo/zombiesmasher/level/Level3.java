/*
 * Builds a level with two timed streams of falling actors and moves them each frame. genActorInfo
 * picks speeds and spawn gaps from the game mode and level number. It fills Objects with a first
 * stream in one x band and a faster second stream in the other, then sorts Objects with the
 * inherited comparator. startPositions runs the base setup before genActorInfo, and act lets the
 * base class run first and, unless it reports true, steps every living actor in zactors.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level3 extends Level {

	/**
	 * Spawn time of the next actor in the first stream; it is only ever increased, so a second
	 * genActorInfo call starts this stream where the previous one stopped.
	 */
	float leftgentime = 0f;

	public Level3(ActorStage actorStage) {
		super(actorStage);
	}

	@Override
	public void startPositions() {
		super.startPositions();
		genActorInfo();
	}

	float angle = 1;
	/**
	 * Spawn time of the next actor in the second stream; genActorInfo overwrites it with a
	 * mode-based start before adding gaps, except in story levels of 60 and up, where it keeps its
	 * current value.
	 */
	float rightgentime = 0.1f;

	@Override
	public boolean act(float delta) {
		// A true result from the base class ends this frame's work here and is passed up
		// unchanged.
		if (super.act(delta)) {
			return true;
		}

		for (ZActor actor : zactors) {
			if (actor.isDead())
				continue;

			// Speeds are per 1/60 s, so scaling by delta time times 60 keeps the pace the same at
			// any frame rate; at 30 fps a speedY of -3 moves about -6 per frame.
			actor.updatePosition(actor.getSpeedX() * Gdx.graphics.getDeltaTime() * 60f, actor.getSpeedY()
					* Gdx.graphics.getDeltaTime() * 60f);
		}
		return false;
	}

	@Override
	public void genActorInfo() {

		numberOfObjects = 16;
		int len = ZActorInfo.ActorType.values().length;
		float speedy = 0.0f, speedx = 0.0f, rightspeedy = 0.0f;

		float leftspantime = 1.0f;
		float rightspantime = 2.0f;

		// story mode
		if (ZData.gameMode == ZData.STORY_MODE) {
			// Integer division makes the count step by two every ten levels: level 25 gives 6 +
			// 2*2 = 10, level 50 reaches 16, and the cap holds it there from level 60 on.
			numberOfObjects = 6 + ZData.storycurLevelNum / 10 * 2;
			if (numberOfObjects > 16) {
				numberOfObjects = 16;
			}
			// Within each ten-level band speeds grow more negative and gaps shorter; level 5 gives
			// speedy -3.5, left gap 0.7, right speed -5.5, right gap 0.45 and a right start of
			// 2.72. Story levels of 60 and up match no branch and keep the values set above.
			if (ZData.storycurLevelNum < 10) {
				speedy = -3.0f - ZData.storycurLevelNum * 0.1f;
				leftspantime = 0.8f - ZData.storycurLevelNum * 0.02f;

				rightspeedy = -5.0f - ZData.storycurLevelNum * 0.1f;
				rightspantime = 0.5f - ZData.storycurLevelNum * 0.01f;
				rightgentime = 3.22f - ZData.storycurLevelNum * 0.1f;
			} else if (ZData.storycurLevelNum < 20) {
				speedy = -3.5f - (ZData.storycurLevelNum - 10) * 0.1f;
				leftspantime = 0.6f - (ZData.storycurLevelNum - 10) * 0.01f;

				rightspeedy = -5.5f - (ZData.storycurLevelNum - 10) * 0.02f;
				rightspantime = 0.4f;
				rightgentime = 2.22f;
			} else if (ZData.storycurLevelNum < 30) {
				speedy = -4.0f - (ZData.storycurLevelNum - 20) * 0.1f;
				leftspantime = 0.55f - (ZData.storycurLevelNum - 20) * 0.01f;

				rightspeedy = -6.5f - (ZData.storycurLevelNum - 20) * 0.02f;
				rightspantime = 0.3f;
				rightgentime = 0.75f;

			} else if (ZData.storycurLevelNum < 40) {
				speedy = -4.5f - (ZData.storycurLevelNum - 30) * 0.1f;
				leftspantime = 0.45f - (ZData.storycurLevelNum - 30) * 0.01f;

				rightspeedy = -6.5f - (ZData.storycurLevelNum - 30) * 0.02f;
				rightspantime = 0.2f;
				rightgentime = 0.45f;
			} else if (ZData.storycurLevelNum < 50) {
				speedy = -5.0f - (ZData.storycurLevelNum - 40) * 0.1f;
				leftspantime = 0.4f - (ZData.storycurLevelNum - 40) * 0.01f;

				rightspeedy = -7.0f - (ZData.storycurLevelNum - 40) * 0.02f;
				rightspantime = 0.2f;
				rightgentime = 0.35f;
			} else if (ZData.storycurLevelNum < 60) {
				speedy = -5.5f - (ZData.storycurLevelNum - 50) * 0.1f;
				leftspantime = 0.3f - (ZData.storycurLevelNum - 50) * 0.01f;

				rightspeedy = -7.5f - (ZData.storycurLevelNum - 50) * 0.02f;
				rightspantime = 0.15f;
				rightgentime = 0.15f;
			}
		} else if (ZData.gameMode == ZData.SURVIVAL_MODE) {
			if (ZData.passLevelNum < 10) {
				speedy = -3.0f;
				leftspantime = 0.8f;

				rightspeedy = -5.0f;
				rightspantime = 0.5f;
				rightgentime = 3.22f;
			} else if (ZData.passLevelNum < 20) {
				speedy = -4.0f;
				leftspantime = 0.6f;

				rightspeedy = -6.0f;
				rightspantime = 0.4f;
				rightgentime = 2.22f;
			} else if (ZData.passLevelNum < 40) {
				speedy = -5.0f;
				leftspantime = 0.5f;

				rightspeedy = -8.0f;
				rightspantime = 0.3f;
				rightgentime = 1.7f;
			} else {
				speedy = -7.0f;
				leftspantime = 0.3f;

				rightspeedy = -10.0f;
				rightspantime = 0.2f;
				rightgentime = 1.22f;
			}

			if (leftspantime < 0.08f) {
				leftspantime = 0.08f;
			}

		} else {
			if (ZData.passLevelNum < 5) {
				speedy = -3.0f;
				leftspantime = 0.8f;

				rightspeedy = -5.0f;
				rightspantime = 0.5f;
				rightgentime = 3.22f;
			} else if (ZData.passLevelNum < 10) {
				speedy = -4.0f;
				leftspantime = 0.6f;

				rightspeedy = -6.0f;
				rightspantime = 0.4f;
				rightgentime = 2.22f;
			} else if (ZData.passLevelNum < 20) {
				speedy = -5.0f;
				leftspantime = 0.5f;

				rightspeedy = -8.0f;
				rightspantime = 0.3f;
				rightgentime = 1.7f;
			} else {
				speedy = -7.0f;
				leftspantime = 0.3f;

				rightspeedy = -10.0f;
				rightspantime = 0.2f;
				rightgentime = 1.22f;
			}
		}

		// Chosen once per build: the first stream takes one x band and the second stream always
		// takes the other, so the two never share a side.
		boolean bleftslow = random.nextBoolean();

		Objects = new Array<ZActorInfo>();
		zactors = new ArrayList<ZActor>();

		Objects.clear();
		// The first stream gets the larger half: for 7 objects it makes 7 - 3 = 4 actors and the
		// second stream makes 3.
		for (int i = 0; i < numberOfObjects - numberOfObjects / 2; i++) {

			// Draws from the first nine actor types; the mode checks below may replace it.
			int index = random.nextInt(9);

			if (ZData.gameMode == ZData.SURVIVAL_MODE) {
				// In survival mode each actor has a 1 in numberOfObjects chance of becoming the
				// last actor type.
				if (random.nextInt(numberOfObjects) == 1) {
					index = ZActorInfo.ActorType.values().length - 1;
				}
			} else if (ZData.gameMode == ZData.STORY_MODE) {
				// From story level 7 on, one actor in ten on average becomes a SURVIVOR and is
				// counted in numberOfSurvivals; otherwise the type is redrawn from the first nine.
				if (ZData.storycurLevelNum > 6) {
					if (random.nextInt(10) == 1) {
						index = ZActorInfo.ActorType.SURVIVOR.ordinal();
						numberOfSurvivals++;
					} else {
						index = random.nextInt(9);
					}
				}
			}
			float px;
			if (bleftslow) {
				// One band spans x 20 to 120, the other 230 to 330.
				px = 20 + random.nextFloat() * 100;
			} else {
				px = 230 + random.nextFloat() * 100;
			}
			speedx = 0;

			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));
			// Gen times step by the gap: from a start of 0 with gap 0.7, the first stream spawns
			// at 0, 0.7 and 1.4.
			leftgentime += leftspantime;
		}

		for (int i = 0; i < numberOfObjects / 2; i++) {

			int index = random.nextInt(9);

			if (ZData.gameMode == ZData.SURVIVAL_MODE) {
				if (random.nextInt(numberOfObjects) == 1) {
					index = ZActorInfo.ActorType.values().length - 1;
				}
			} else if (ZData.gameMode == ZData.STORY_MODE) {
				if (ZData.storycurLevelNum > 6) {
					if (random.nextInt(10) == 1) {
						index = ZActorInfo.ActorType.SURVIVOR.ordinal();
						numberOfSurvivals++;
					} else {
						index = random.nextInt(9);
					}
				}
			}
			float px;
			if (bleftslow) {
				px = 230 + random.nextFloat() * 100;
			} else {
				px = 20 + random.nextFloat() * 100;
			}
			speedx = 0;

			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, rightspeedy, px, rightgentime));
			// With the level 5 values this stream spawns at 2.72, 3.17 and 3.62.
			rightgentime += rightspantime;
		}
		// The two streams were appended one after the other and overlap in time, so this sort
		// merges them into a single order.
		Objects.sort(comparator);

	}
}
