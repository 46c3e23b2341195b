/*
 * Builds and runs a level whose actors fall straight down in four fixed columns. startPositions
 * lets the base class set up first and then calls genActorInfo. genActorInfo picks fall speed and
 * spawn spacing from the game mode and level number, fills Objects with one ZActorInfo per actor
 * (type, speed, column x, start time), and sorts it. Each frame, act defers to the base class and,
 * unless that returns true, moves every living actor in zactors by its own speed.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level72 extends Level {

    float leftgentime;

    /**
     * Starts at 0.1 from the constructor; genActorInfo replaces it per tier, e.g. 3.22 - 0.5 =
     * 2.72 at story level 5.
     */
    float rightgentime;

    public Level72(ActorStage stage) {
        super(stage);
        rightgentime = 0.1f;
    }

    @Override
    public void startPositions() {
        // The base setup runs first. genActorInfo then swaps in fresh Objects and zactors, so this
        // level's lists start empty.
        super.startPositions();
        genActorInfo();
    }

    @Override
    public boolean act(float delta) {

        if (super.act(delta)) {
            return true;
        }

        for (ZActor actor : zactors) {
            if (actor.isDead()) {
                continue;
            }

            // Speeds are units per frame at 60 fps, scaled by Gdx's frame time rather than the
            // delta argument. At 1/60 s a speedY of -3 moves -3; a 1/30 s frame moves -6.
            actor.updatePosition(actor.getSpeedX() * Gdx.graphics.getDeltaTime() * 60, actor.getSpeedY() * Gdx.graphics.getDeltaTime() * 60);
        }

        return false;
    }

    @Override
    public void genActorInfo() {
        numberOfObjects = 16;
        int totalobjecttypes = ZActorInfo.ActorType.values().length;
        int index = 0;

        float leftspantime = 1.0f;
        float speedx=0;
        float speedy=0;

        // Early story tiers scale with storycurLevelNum. At level 5, speedy is -3 - 0.5 = -3.5 and
        // leftspantime is 0.8 - 0.1 = 0.7 s between stacked actors.
        if (ZData.gameMode == ZData.STORY_MODE) {
            numberOfObjects = ZData.storycurLevelNum / 20 * 4 + 6;

            numberOfObjects=6;

            if (numberOfObjects > 16) {
                numberOfObjects = 16;
            }

            if (ZData.storycurLevelNum < 10) {
                speedy = -3.0f-ZData.storycurLevelNum*0.1f;
                leftspantime = 0.8f-ZData.storycurLevelNum*0.02f;

                rightgentime=3.22f-ZData.storycurLevelNum*0.1f;

        } else if (ZData.storycurLevelNum < 20) {
                speedy = -4.0f-(ZData.storycurLevelNum-10)*0.1f;
                leftspantime = 0.6f-(ZData.storycurLevelNum-10)*0.01f;

                rightgentime=2.22f;

            } else if (ZData.storycurLevelNum < 30) {
                speedy = -4.5f;
                leftspantime = 0.45f;
                rightgentime=1.3f;

            }else  if (ZData.storycurLevelNum < 40) {
                speedy = -4.75f;
                leftspantime = 0.5f;
                rightgentime=1.0f;
                numberOfObjects=10;
            }else if (ZData.storycurLevelNum < 50) {
                speedy = -5.0f;
                leftspantime = 0.45f;
                rightgentime=0.9f;
                numberOfObjects=11;
            }else if (ZData.storycurLevelNum < 60) {
                speedy = -6.0f;
                leftspantime = 0.3f;
                rightgentime=0.6f;
                numberOfObjects=15;
            }
        } else if (ZData.gameMode == ZData.SURVIVAL_MODE) {
            if (ZData.passLevelNum < 10) {
                speedy = -3.0f;
                leftspantime = 0.8f;
                rightgentime=3.22f;
            } else if (ZData.passLevelNum < 20) {
                speedy = -4.0f;
                leftspantime = 0.6f;
                rightgentime=2.22f;
            } else if (ZData.passLevelNum < 40) {
                speedy = -5.0f;
                leftspantime = 0.5f;
                rightgentime=1.7f;
            } else {
                speedy = -7.0f;
                leftspantime = 0.3f;
                rightgentime=1.22f;
            }

            // Survival steps further per passed level. At passLevelNum 12, speedy is -4 - 2.4 =
            // -6.4 and the spacing is 0.6 - 0.24 = 0.36.
            speedy = speedy - 0.2f * ZData.passLevelNum;
            leftspantime = leftspantime - 0.02f * ZData.passLevelNum;


            // Without this floor the spacing goes negative: at passLevelNum 30 it would be 0.5 -
            // 0.6 = -0.1.
            if (leftspantime < 0.08f) {
                leftspantime = 0.08f;
            }
        } else {
            if (ZData.passLevelNum < 5) {
                speedy = -3.0f;
                leftspantime = 0.8f;
                rightgentime=3.22f;
            } else if (ZData.passLevelNum < 10) {
                speedy = -4.0f;
                leftspantime = 0.6f;
                rightgentime=2.22f;
            } else if (ZData.passLevelNum < 20) {
                speedy = -5.0f;
                leftspantime = 0.5f;
                rightgentime=1.7f;
            } else {
                speedy = -7.0f;
                leftspantime = 0.3f;
                rightgentime=1.22f;
            }
        }

        Objects = new Array<ZActorInfo>();

        zactors = new ArrayList<ZActor>();

        Objects.clear();




        // Columns sit at x 30, 130, 230 and 330. A coin flip gives each column either a timed
        // stack or one actor at a random time.
        for (int col = 0; col < 4; col++) {
            float px = col * 100 + 30;
            if (!random.nextBoolean()) {

                // The stack target grows with story level: nextInt(7) + 1, so 1 to 7, at level 23.
                // Slot i is filled only on a coin flip, at time i * leftspantime, so failed flips
                // leave gaps.
                int zombienum = random.nextInt(ZData.storycurLevelNum / 10 + 5) + 1;

                int zcount = 0;
                for (int i = 0; i < zombienum; i++) {

                    if (random.nextBoolean()) {
                        zcount++;
                        // Types come from ordinals 0 to 8. Outside time mode, one pick in six
                        // becomes a counted survivor.
                        index = random.nextInt(9);
                        if (ZData.gameMode != ZData.TIME_MODE) {
                            if (random.nextInt(6) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            }
                        }
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, i * leftspantime));

                        if (zcount >= zombienum) {
                            break;
                        }
                    }
                }
                // After any failed flip, one more random actor follows at the fixed time 5 *
                // leftspantime, e.g. 3.5 s when the spacing is 0.7.
                if (zcount < zombienum) {
                    index = random.nextInt(9);

                    Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, (5) * leftspantime));
                }
            } else {

                // Story levels above 10 always place MOM. Survival turns nextInt(5) values 3 and 4
                // (2 in 5) into MOM and the rest into SURVIVOR. Time mode uses MOM at the same
                // odds and otherwise ordinals 0 to 8.
                if (ZData.gameMode == ZData.STORY_MODE) {
                    if (ZData.storycurLevelNum > 10) {
                        index = ZActorInfo.ActorType.MOM.ordinal();
                        numberOfMom++;
                    } else {

                        index = random.nextInt(9);
                    }

                } else if (ZData.gameMode == ZData.SURVIVAL_MODE) {
                    if (random.nextInt(5) > 2) {
                        index = ZActorInfo.ActorType.MOM.ordinal();
                        numberOfMom++;
                    } else {

                        index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                        numberOfSurvivals++;
                    }
                } else if (ZData.gameMode == ZData.TIME_MODE) {
                    if (random.nextInt(5) > 2) {
                        index = ZActorInfo.ActorType.MOM.ordinal();
                        numberOfMom++;
                    } else {
                        index = random.nextInt(9);
                    }
                }

                // The start slot is 0 to storycurLevelNum / 10 + 5, e.g. 0 to 7 at level 23,
                // multiplied by leftspantime.
                int randomtime=random.nextInt(ZData.storycurLevelNum / 10 + 6);
                Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy,px , randomtime* leftspantime));
            }
        }

        // Columns are added one after another, so their start times interleave; the inherited
        // comparator orders the whole list.
        Objects.sort(comparator);
    }

}
