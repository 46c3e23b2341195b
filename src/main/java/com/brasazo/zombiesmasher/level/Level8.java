/*
 * Builds and runs a level in which actors fall in timed rows. genActorInfo picks a step count,
 * fall speed and spacing from the game mode and level number. For each step it adds one to four
 * ZActorInfo entries to Objects, spread across the width and sharing one start time, then advances
 * that time by the spacing. startPositions runs the base setup before this generation; act lets
 * the base class decide first and then moves every living actor each frame.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.TeleportActor;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level8 extends Level {

    /**
     * Start time of the current step. It is not assigned in this class, so it begins at Java's
     * default 0 and grows by leftspantime after every step.
     */
    float leftgentime;

    public Level8(ActorStage stage) {
        super(stage);
    }

    @Override
    public void startPositions() {
        // The base setup must come first, because genActorInfo then replaces Objects and zactors
        // with new, empty collections.
        super.startPositions();
        genActorInfo();
    }

    @Override
    public boolean act(float delta) {

        // When the base class returns true, no actor moves this frame.
        if (super.act(delta)) {
            return true;
        }

        for (ZActor actor : zactors) {
            if (actor.isDead()) {
                continue;
            }

            if (actor instanceof TeleportActor) {

            }
            // Movement uses Gdx's frame time times 60, so speeds are units per 60 fps frame. A
            // speedY of -4.5 moves -4.5 at 1/60 s and -9 at 1/30 s.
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

        if (ZData.gameMode == ZData.STORY_MODE) {
            numberOfObjects = ZData.storycurLevelNum / 10 + 10 + random.nextInt(6);
            // These tiers set the step count. Below level 5 it is 7 and from 5 to 11 it is 10.
            // Every higher tier exceeds 10 and is then set to 16 by the check below, so levels 12
            // and up all run 16 steps.
            if(ZData.storycurLevelNum<5){
                numberOfObjects=7;
            }else if(ZData.storycurLevelNum<12){
                numberOfObjects=10;
            }else if(ZData.storycurLevelNum<20){
                numberOfObjects=12;
            }else if(ZData.storycurLevelNum<30){
                numberOfObjects=14;
            }else if(ZData.storycurLevelNum<40){
                numberOfObjects=16;
            }else if(ZData.storycurLevelNum<50){
                numberOfObjects=18;
            }else{
                numberOfObjects=20;
            }
            if (numberOfObjects > 10) {
                numberOfObjects = 16;
            }

            // Early story tiers step with the level. At level 15, speedy is -4 - 0.5 = -4.5 and
            // leftspantime is 0.6 - 0.05 = 0.55 s between rows.
            if (ZData.storycurLevelNum < 10) {
                speedy = -3.0f-ZData.storycurLevelNum*0.1f;
                leftspantime = 0.8f-ZData.storycurLevelNum*0.02f;
        } else if (ZData.storycurLevelNum < 20) {
                speedy = -4.0f-(ZData.storycurLevelNum-10)*0.1f;
                leftspantime = 0.6f-(ZData.storycurLevelNum-10)*0.01f;

            } else if (ZData.storycurLevelNum < 30) {
                speedy = -4.5f;
                leftspantime = 0.5f;

            }else  if (ZData.storycurLevelNum < 40) {
                speedy = -5.0f;
                leftspantime = 0.4f;

            }else if (ZData.storycurLevelNum < 50) {
                speedy = -6.0f;
                leftspantime = 0.3f;

            }else if (ZData.storycurLevelNum < 60) {
                speedy = -7.0f;
                leftspantime = 0.2f;

            }
        } else if (ZData.gameMode == ZData.SURVIVAL_MODE) {
            // Survival picks a tier and then subtracts per passed level. At passLevelNum 12,
            // speedy is -4 - 2.4 = -6.4 and the spacing is 0.6 - 0.24 = 0.36.
            if (ZData.passLevelNum < 10) {
                speedy = -3.0f;
                leftspantime = 0.8f;

            } else if (ZData.passLevelNum < 20) {
                speedy = -4.0f;
                leftspantime = 0.6f;

            } else if (ZData.passLevelNum < 40) {
                speedy = -5.0f;
                leftspantime = 0.5f;

            } else {
                speedy = -7.0f;
                leftspantime = 0.3f;

            }

            speedy = speedy - 0.2f * ZData.passLevelNum;
            leftspantime = leftspantime - 0.02f * ZData.passLevelNum;


            // The floor stops the spacing from reaching zero or below. At passLevelNum 30 it would
            // be 0.5 - 0.6 = -0.1, so 0.08 is used instead.
            if (leftspantime < 0.08f) {
                leftspantime = 0.08f;
            }
        } else {
            // Every other mode uses fixed tiers by passLevelNum with no per-level step. Its bounds
            // are 5, 10 and 20 rather than survival's 10, 20 and 40.
            if (ZData.passLevelNum < 5) {
                speedy = -3.0f;
                leftspantime = 0.8f;

            } else if (ZData.passLevelNum < 10) {
                speedy = -4.0f;
                leftspantime = 0.6f;

            } else if (ZData.passLevelNum < 20) {
                speedy = -5.0f;
                leftspantime = 0.5f;

            } else {
                speedy = -7.0f;
                leftspantime = 0.3f;

            }
        }

        // Both lists are recreated on every call, so entries from an earlier generation do not
        // carry over.
        Objects = new Array<ZActorInfo>();


        zactors = new ArrayList<ZActor>();

        Objects.clear();

        // Each pass is one step: a row of actors released together at leftgentime.
        for (int i = 0; i < numberOfObjects; i++) {
            // The base pool is ordinals 0 to 8.
            index = random.nextInt(9);

            if (ZData.gameMode == ZData.SURVIVAL_MODE) {

                // In survival, one pass in numberOfObjects (1 in 16 here) uses the last ActorType
                // instead. No counter is changed for it at this point.
                if (random.nextInt(numberOfObjects) == 1) {
                    index = ZActorInfo.ActorType.values().length - 1;
                }
            } else if (ZData.gameMode == ZData.STORY_MODE) {

                // From story level 6 on, one step in six starts as a survivor. It is counted where
                // it is placed: only case 3 keeps this type, the others roll again.
                if (ZData.storycurLevelNum >= 6) {
                    if (random.nextInt(6) == 1) {
                        index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                    }
                }

            }

            float px = 0;

            // A teleport type is checked before the row roll, so it is always placed alone at x 20
            // to 320. A teleport ordinal picked later inside a row is placed in that row's slot
            // like any other type.
            if (index == ZActorInfo.ActorType.TELEPORT_ZOMBIE.ordinal()) {
                px = 20 + (random.nextFloat() * 300);

                Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));
            } else {
                // colnum 2, 3 and 4 (1 in 6 each) give rows of two, three and four actors. Values
                // 0, 1 and 5 (half the time) give a single actor.
                int colnum = random.nextInt(6);

                switch (colnum) {
                    // Two actors, one in the left third (x 20 to 120) and one in the right third
                    // (220 to 320). Each type is rolled afresh. The level check reads
                    // storycurLevelNum in every mode, and from level 5 on a pick is a counted
                    // survivor 1 time in 4.
                    case 2:
                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }

                        px = 20 + (random.nextFloat() * 100);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));

                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }

                        px = 220 + (random.nextFloat() * 100);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));
                        break;
                    // Three actors at x 20 to 60, 150 to 200 and 290 to 330. The first reuses this
                    // pass's index; the second and third follow the same level rule as the
                    // two-actor row.
                    case 3:
                        if (index == ZActorInfo.ActorType.SURVIVOR.ordinal()) {
                            numberOfSurvivals++;
                        }
                        px = 20 + (random.nextFloat() * 40);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));

                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }

                        px = 150 + (random.nextFloat() * 50);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));

                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }

                        px = 290 + (random.nextFloat() * 40);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));
                        break;
                    // Four actors: two in narrow random bands at x 10 to 30 and 120 to 130, then
                    // two at fixed x 230 and 330.
                    case 4:
                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }

                        px = 10 + (random.nextFloat() * 20);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));

                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }

                        px = 120 + (random.nextFloat() * 10);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));

                        px = 230;
                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));

                        // The fourth pick skips the level check, so even below story level 5 it is
                        // a counted survivor 1 time in 4.
                        if (random.nextInt(4) == 1) {
                            index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                            numberOfSurvivals++;
                        } else {
                            index = random.nextInt(9);
                        }
                        px = 330;
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));
                        break;
                    // colnum 0, 1 or 5 places a single actor anywhere from x 20 to 320.
                    default:
                        if (ZData.storycurLevelNum < 5) {
                            index = random.nextInt(9);
                        } else {
                            if (random.nextInt(4) == 1) {
                                index = ZActorInfo.ActorType.SURVIVOR.ordinal();
                                numberOfSurvivals++;
                            } else {
                                index = random.nextInt(9);
                            }
                        }

                        px = 20 + (random.nextFloat() * 300);
                        Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, leftgentime));
                        break;
                }


            }

            // Every entry of a step shares leftgentime, and the value only grows, so Objects is
            // already in start-time order without a sort. With spacing 0.55 on a first call, rows
            // start at 0, 0.55, 1.1 and so on.
            leftgentime += leftspantime;
        }
    }

}
