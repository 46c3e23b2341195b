/*
 * Builds a wave of edge pairs plus a middle stream of actors and moves them each frame.
 * genActorInfo derives two speeds, two spacing times, a middle start time and a count from the
 * mode and progress in ZData. It then appends numberOfObjects/3 pairs and as many middle actors,
 * each group on its own timeline, and sorts the lot with the inherited comparator. act moves
 * living actors only when the parent's act returns false.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZActorInfo.ActorType;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level23 extends Level {
	float angle = 1;//角度;
	/**
	 * Next release time for an edge pair; it is advanced by leftspantime after each pair and is
	 * not reset inside genActorInfo.
	 */
	float leftgentime;
	/**
	 * Start of the middle stream; every mode branch overwrites this initial 0.1 before use, and it
	 * then steps by rightspantime.
	 */
	float rightgentime=0.1f;
	public Level23(ActorStage stage) {
		super(stage);
	}
	
	@Override
	public void startPositions() {
		super.startPositions();
		genActorInfo();
	}

	@Override
	public boolean act(float delta) {
		if(super.act(delta)){
				return true;
		}
		for(ZActor zactor : zactors ){
			if(!zactor.isDead()){
				zactor.updatePosition(zactor.getSpeedX()*Gdx.graphics.getDeltaTime()*60f, zactor.getSpeedY()*Gdx.graphics.getDeltaTime()*60f);
			}
		}
		return false;
	}
	
	@Override
	public void genActorInfo(){
		int index,available;
		float speedx;
		float speedy=-2;
		float px;
		numberOfObjects = 21;
		available = ActorType.values().length;
		float leftspantime,rightspeedy,rightspantime;
		if(ZData.gameMode == ZData.STORY_MODE){
			// Worked example, story level 5 with passLevelNum 2: this tier gives speedy -3.5,
			// leftspantime 0.7, rightspeedy -5.5, rightspantime 0.45 and rightgentime 2.72; the
			// block below then sets 15 objects, speedy -3.9 and leftspantime 0.66.
			if(ZData.storycurLevelNum<10){
				speedy = -3-0.1f*ZData.storycurLevelNum;
				leftspantime = 0.8f-0.02f*ZData.storycurLevelNum;
				rightspeedy = -5-0.1f*ZData.storycurLevelNum;
				rightspantime = 0.5f-0.01f*ZData.storycurLevelNum;
				rightgentime = 3.22f-0.1f*ZData.storycurLevelNum;
				numberOfObjects = 9;
			}else if(ZData.storycurLevelNum<20){
				speedy = -4-0.1f*(ZData.storycurLevelNum-10);
				leftspantime = 0.6f-0.01f*(ZData.storycurLevelNum-10);
				rightspeedy = -6-0.02f*(ZData.storycurLevelNum-10);
				rightspantime = 0.4f;
				rightgentime = 2.22f;
				numberOfObjects = 12;
			}else if(ZData.storycurLevelNum<30){
				speedy = -4.5f;
				leftspantime = 0.55f;
				rightspeedy = -6.7f;
				rightspantime = 0.35f;
				rightgentime = 1.7f;
				numberOfObjects = 15;
			}else if(ZData.storycurLevelNum<40){
				speedy = -5f;
				leftspantime = 0.5f;
				rightspeedy = -8f;
				rightspantime = 0.3f;
				rightgentime = 1.7f;
				numberOfObjects = 18;
			}else{
				speedy = -6;
				leftspantime = 0.3f;
				rightspeedy = -8f;
				rightspantime = 0.2f;
				rightgentime = 1.22f;
				numberOfObjects = 21;
			}
			// The count set in each tier above is replaced here; from level 30 on it grows by 3
			// per ten levels through integer division, so level 45 gives 12+4*3 = 24, always a
			// multiple of three.
			if(ZData.storycurLevelNum<20){
				numberOfObjects = 15;
				speedy -= 0.2f*ZData.passLevelNum;
				leftspantime -= 0.02f*ZData.passLevelNum;
			}else if(ZData.storycurLevelNum<30){
				numberOfObjects = 18;
			}else{
				numberOfObjects = 12+ZData.storycurLevelNum/10*3;
			}
			// Only leftspantime is clamped; rightspantime keeps its tier value.
			if(leftspantime<0.08f)leftspantime = 0.08f;
		}else if(ZData.gameMode == ZData.SURVIVAL_MODE){
			// Survival and the remaining mode keep numberOfObjects at 21, so both loops run seven
			// times.
			if(ZData.passLevelNum<10){
				speedy = -3f;
				leftspantime = 0.8f;
				rightspeedy = -5f;
				rightspantime = 0.5f;
				rightgentime = 3.22f;
			}else if(ZData.passLevelNum<20){
				speedy = -4f;
				leftspantime = 0.6f;
				rightspeedy = -6f;
				rightspantime = 0.4f;
				rightgentime = 2.22f;
			}else if(ZData.passLevelNum<40){
				speedy = -5f;
				leftspantime = 0.5f;
				rightspeedy = -8f;
				rightspantime = 0.3f;
				rightgentime = 1.7f;
			}else{
				speedy = -7;
				leftspantime = 0.3f;
				rightspeedy = -10f;
				rightspantime = 0.2f;
				rightgentime = 1.22f;
			}
		}else{
			if(ZData.passLevelNum<5){
				speedy = -3f;
				leftspantime = 0.8f;
				rightspeedy = -5f;
				rightspantime = 0.5f;
				rightgentime = 3.22f;
			}else if(ZData.passLevelNum<10){
				speedy = -4f;
				leftspantime = 0.6f;
				rightspeedy = -6f;
				rightspantime = 0.4f;
				rightgentime = 2.22f;
			}else if(ZData.passLevelNum<20){
				speedy = -5f;
				leftspantime = 0.5f;
				rightspeedy = -8f;
				rightspantime = 0.3f;
				rightgentime = 1.7f;
			}else{
				speedy = -7;
				leftspantime = 0.3f;
				rightspeedy = -10f;
				rightspantime = 0.2f;
				rightgentime = 1.22f;
			}
		}
		@SuppressWarnings("unused")
		boolean binsamecol;
		binsamecol = random.nextBoolean();
		Objects = new Array<ZActorInfo>();
        zactors = new ArrayList<ZActor>();
        Objects.clear();
		//两侧成对出现
        for(int i=0;i<numberOfObjects/3;i++){
        index = random.nextInt(10);
        int trap = index;
        if(ZData.gameMode == ZData.SURVIVAL_MODE){
        	// The chance is 1/numberOfObjects. The trap type goes to both actors of the pair.
        	if(random.nextInt(numberOfObjects)==1){
        		trap = ActorType.values().length-1;
        	}
        }else if(ZData.gameMode == ZData.STORY_MODE){
        	if(random.nextInt(numberOfObjects)==1){
        		trap = ActorType.values().length-1;
        		// Story mode counts both actors of a trap pair.
        		numberOfSurvivals += 2;
        	}
        }
        
        speedx = 0;
        // Each pair shares one type, speed and time, with the right actor 0.01 later; the left x
        // falls in 10 to 70 and the right in 310 to 330.
        px = 10 + random.nextFloat()*60;
        Objects.add(new ZActorInfo(ActorType.values()[trap],speedx,speedy,px,leftgentime));
        px = 310 + random.nextFloat()*20;
        Objects.add(new ZActorInfo(ActorType.values()[trap],speedx,speedy,px,leftgentime+0.01f));
        leftgentime = leftgentime + leftspantime;

        }
        //中间行列
        for(int i=0;i<numberOfObjects/3;i++){
            // Middle actors sit at x 150 to 230 and fall at rightspeedy, and each has its own 1 in
            // numberOfObjects chance of the last ActorType.
            index =  random.nextInt(10);
            int trap = index;
            if(ZData.gameMode == ZData.SURVIVAL_MODE){
            	if(random.nextInt(numberOfObjects)==1){
            		trap = ActorType.values().length-1;
            	}
            }else if(ZData.gameMode == ZData.STORY_MODE){
            	if(random.nextInt(numberOfObjects)==1){
            		trap = ActorType.values().length-1;
            		numberOfSurvivals++;
            	}
            }
            
            px = 150 + random.nextFloat()*80;
            speedx = 0;
            Objects.add(new ZActorInfo(ActorType.values()[trap],speedx,rightspeedy,px,rightgentime));
            rightgentime = rightgentime + rightspantime;
        }
        
        // The two loops append on separate timelines, so ordering happens once both are done.
        Objects.sort(comparator);
	}

}
