/*
 * Builds and runs a level led by one slow fat zombie on one side, followed by a line of same-type
 * actors entering on the other side. genActorInfo puts the fat zombie in Objects at time 0 and the
 * rest at evenly spaced times; startPositions fixes the count at 14 before calling it. Each frame,
 * act records the fat zombie's y in faty. Each other zombie that drops near that height gets a
 * one-time sideways speed toward the fat zombie's side.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.FatZombieActor;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.actor.ZombieActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level80 extends Level {

    float gentime;
    /**
     * Rolled once per generation. When true, the fat zombie starts at x 20 and the others at 350;
     * when false, the fat zombie starts at 240 and the others at 30.
     */
    boolean fatleft;

    float angle=1;

    /**
     * Seconds since startPositions. act adds to it before deferring to the base class.
     */
    float leveltime=0;

    float CHANGE_TIME = 10;

    /**
     * The fat zombie's y as last read by act. Until it is first read, it stays -100, so a zombie
     * must fall below y -70 to turn.
     */
    float faty =-100;

    public Level80(ActorStage stage) {
        super(stage);
    }

    @Override
    public void startPositions() {
        super.startPositions();

        // This must be set before genActorInfo, whose loop runs numberOfObjects times.
        numberOfObjects = 14;

        genActorInfo();

        leveltime =0;
    }


    @Override
    public boolean act(float delta) {

        leveltime+=delta;

        if(super.act(delta)){
            return true;
        }

        for (ZActor actor : zactors) {
            if (actor.isDead()) {
                continue;
            }

            // The first-change flag limits each zombie to one turn. It moves at -2.1 when fatleft
            // and 2.1 otherwise, which is toward the fat zombie's starting x. faty changes only
            // when the fat actor comes up in the loop, so zombies listed before it compare against
            // last frame's value.
            if(actor instanceof ZombieActor){
                if(actor.getY()<faty+30){
                  if(actor.getFirstChangeSpeedX()==false){
                      actor.setFirstChangeSpeedX(true);
                      if(fatleft){
                          actor.setSpeedX(-2.1f);
                      }else{
                          actor.setSpeedX(2.1f);
                      }
                  }
                }
            }
            else if(actor instanceof FatZombieActor){
                faty=actor.getY();
            }

            // Speeds are units per 60 fps frame, scaled by Gdx's frame time.
            actor.updatePosition(actor.getSpeedX() * Gdx.graphics.getDeltaTime() * 60, actor.getSpeedY() * Gdx.graphics.getDeltaTime() * 60);
        }

        return false;
    }

    @Override
    public void genActorInfo() {
        int totalobjecttypes = ZActorInfo.ActorType.values().length;
        fatleft = random.nextBoolean();

        Objects = new Array<ZActorInfo>();


        zactors = new ArrayList<ZActor>();

        gentime=0.1f;

        float speedx=0f;
        float speedy=0;

        float fatspeed=0f;
        float spantime=0f;

        // Story mode also subtracts per passed level. At story level 40 with passLevelNum 5,
        // speedy is -6 - 1 = -7 and spantime is 0.6 - 0.1 = 0.5. The floor keeps spantime at 0.08
        // or above.
        if (ZData.gameMode == ZData.STORY_MODE) {
            if (ZData.storycurLevelNum < 35) {
                fatspeed = -0.7f;
                spantime=1.0f;
                speedy = -3.0f;
            } else if (ZData.storycurLevelNum < 45) {
                fatspeed = -1.5f;
                spantime=0.6f;
                speedy = -6.0f;

            } else if (ZData.storycurLevelNum < 55) {
                fatspeed = -2.5f;
                spantime=0.4f;
                speedy = -8.0f;
            } else{
                fatspeed = -5.0f;
                spantime=0.2f;
                speedy = -12.0f;
            }

            speedy = speedy - 0.2f * ZData.passLevelNum;
            spantime = spantime - 0.02f * ZData.passLevelNum;

            if (spantime < 0.08f) {
                spantime = 0.08f;
            }

        } else if (ZData.gameMode == ZData.SURVIVAL_MODE) {
            // Survival and the remaining modes use fixed tiers by passLevelNum, with no per-level
            // subtraction.
            if (ZData.passLevelNum < 4) {
                fatspeed = -0.7f;
                spantime=1.0f;
                speedy = -3.0f;
            } else if (ZData.passLevelNum < 15) {
                fatspeed = -1.5f;
                spantime=0.6f;
                speedy = -6.0f;

            } else if (ZData.passLevelNum < 30) {
                fatspeed = -2.5f;
                spantime=0.4f;
                speedy = -8.0f;
            } else if (ZData.passLevelNum < 50) {
                fatspeed = -3.5f;
                spantime=0.3f;
                speedy = -9.0f;
            } else{
                fatspeed = -5.0f;
                spantime=0.2f;
                speedy = -12.0f;
            }

        }else {

            if (ZData.passLevelNum < 4) {
                fatspeed = -0.7f;
                spantime=1.0f;
                speedy = -3.0f;
            } else if (ZData.passLevelNum < 10) {
                fatspeed = -1.5f;
                spantime=0.6f;
                speedy = -6.0f;

            } else if (ZData.passLevelNum < 20) {
                fatspeed = -2.5f;
                spantime=0.4f;
                speedy = -8.0f;
            } else if (ZData.passLevelNum < 30) {
                fatspeed = -3.5f;
                spantime=0.3f;
                speedy = -9.0f;
            }
            else {
                fatspeed = -5.0f;
                spantime=0.2f;
                speedy = -12.0f;
            }
        }

        float px=0;
        int index=0;

        // One type from ordinals 4 to 7 is chosen for the whole level and shared by every non-fat
        // entry that is not swapped out below.
        int zombieType=random.nextInt(4)+4;

        for(int i=0;i<numberOfObjects;i++) {
            if (ZData.gameMode == ZData.STORY_MODE) {
                // Each entry has a 1 in numberOfObjects chance, 1 in 14 here, of using the last
                // ActorType instead, and in this mode it is counted as a survivor, but not in
                // the first slot, which is always the fat zombie.
                if (random.nextInt(numberOfObjects) == 1) {
                    index=ZActorInfo.ActorType.values().length-1;

                    if (i > 0) numberOfSurvivals++;
                }
                else{
                    index=zombieType;
                }
            }else  if (ZData.gameMode == ZData.SURVIVAL_MODE) {
                if (random.nextInt(numberOfObjects) == 1) {
                    index=ZActorInfo.ActorType.values().length-1;
                }else{
                    index=zombieType;
                }
            }else{
                index=zombieType;
            }

            // Slot 0 is the fat zombie, released at time 0 with the slower fatspeed; the index
            // picked for this pass is not used.
            if (i == 0) {//first fat zombie
                if (fatleft) {
                    px = 20;
                } else {
                    px = 240;
                }
                Objects.add(new ZActorInfo(ZActorInfo.ActorType.FAT, speedx, fatspeed, px, 0));

            } else {
                if (fatleft) {
                    px = 350;
                    speedx=0f;
                } else {
                    speedx=0f;
                    px = 30;
                }

                // speedx is 0 in every entry; sideways motion comes only from act. Start times run
                // 0.1, 0.1 + spantime and so on, so with 14 objects and spantime 1.0 the
                // thirteenth follower starts at 12.1 s.
                Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, speedy, px, gentime));

                gentime += spantime;

            }
        }


    }

}
