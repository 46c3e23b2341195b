/*
 * Builds one wave of nine falling actors and moves them each frame. genActorInfo takes a speed and
 * a spacing time from the mode and progress in ZData. It then fills Objects with one ZActorInfo
 * per actor, all of one random type apart from occasional last-type entries. act moves the living
 * actors in zactors only when the parent's act returns false.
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

public class Level22 extends Level { //固定位置,单一目标
	float angle = 1;//角度;
	float gentime;
	public Level22(ActorStage stage) {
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
				// Speeds are per 1/60 s: the step is scaled by the frame time times 60, so speedY
				// -4.2 at a 1/30 s frame gives -8.4.
				zactor.updatePosition(zactor.getSpeedX()*Gdx.graphics.getDeltaTime()*60f, zactor.getSpeedY()*Gdx.graphics.getDeltaTime()*60f);
			}
		}
		return false;
	}
	
	@Override
	public void genActorInfo(){
		int index,available;
		float speedx;
		float speedy;
		float px = 0;
		available = ActorType.values().length;

		numberOfObjects = 9;
		float spantime;
		if(ZData.gameMode == ZData.STORY_MODE){
			if(ZData.storycurLevelNum<10){
				// Story tiers go by tens of storycurLevelNum: at level 15 the second tier gives
				// speedy -3.5-0.15*5 = -4.25 and spantime 0.6-0.05 = 0.55.
				speedy = -3-0.25f*ZData.storycurLevelNum;
				spantime = 0.6f-0.01f*ZData.storycurLevelNum;
			}else if(ZData.storycurLevelNum<20){
				speedy = -3.5f-0.15f*(ZData.storycurLevelNum-10);
				spantime = 0.6f-0.01f*(ZData.storycurLevelNum-10);
			}else if(ZData.storycurLevelNum<30){
				speedy = -4-0.1f*(ZData.storycurLevelNum-20);
				spantime = 0.5f-0.01f*(ZData.storycurLevelNum-20);
			}else if(ZData.storycurLevelNum<40){
				speedy = -5-0.1f*(ZData.storycurLevelNum-30);
				spantime = 0.4f-0.01f*(ZData.storycurLevelNum-30);
			}else if(ZData.storycurLevelNum<50){
				speedy = -5.5f-0.15f*(ZData.storycurLevelNum-40);
				spantime = 0.4f-0.01f*(ZData.storycurLevelNum-40);
			}else{
				speedy = -7 - 0.15f*(ZData.storycurLevelNum-50);
				spantime = 0.4f-0.01f*(ZData.storycurLevelNum-50);
			}
			// Only story mode is clamped; at level 90, 0.4-0.01*40 = 0 is raised to 0.08.
			if(spantime<0.08f)spantime = 0.08f;
		}else if(ZData.gameMode == ZData.SURVIVAL_MODE){
			// Survival and the remaining mode step on passLevelNum, the remaining mode sooner: at
			// 10, survival gives -5.2 and 0.3, the other -6.2 and 0.25.
			if(ZData.passLevelNum<6){
				speedy = -4.2f;
				spantime = 0.35f;
			}else if(ZData.passLevelNum<12){
				speedy = -5.2f;
				spantime = 0.3f;
			}else if(ZData.passLevelNum<20){
				speedy = -6.2f;
				spantime = 0.25f;
			}else if(ZData.passLevelNum<30){
				speedy = -7.2f;
				spantime = 0.2f;
			}else if(ZData.passLevelNum<50){
				speedy = -9.2f;
				spantime = 0.15f;
			}else{
				speedy = -11.2f;
				spantime = 0.1f;
			}
		}else{
			if(ZData.passLevelNum<3){
				speedy = -4.2f;
				spantime = 0.35f;
			}else if(ZData.passLevelNum<9){
				speedy = -5.2f;
				spantime = 0.3f;
			}else if(ZData.passLevelNum<15){
				speedy = -6.2f;
				spantime = 0.25f;
			}else if(ZData.passLevelNum<25){
				speedy = -7.2f;
				spantime = 0.2f;
			}else if(ZData.passLevelNum<35){
				speedy = -9.2f;
				spantime = 0.15f;
			}else{
				speedy = -11.2f;
				spantime = 0.1f;
			}
		}

		Objects = new Array<ZActorInfo>();
        zactors = new ArrayList<ZActor>();
        speedx = 0;
        // Drawn once, so all actors share this type, one of the first ten ActorType values.
        index =  random.nextInt(10);
        for(int i=0;i<numberOfObjects;i++){
        int trap = index;
        // Each actor has a 1 in 9 chance of the last ActorType; story mode also counts such actors
        // in numberOfSurvivals.
        if(ZData.gameMode == ZData.SURVIVAL_MODE){
        	if(random.nextInt(numberOfObjects)==2){
        		trap = available-1;
        	}
        }else if(ZData.gameMode == ZData.STORY_MODE){
        	if(random.nextInt(numberOfObjects)==2){
        		trap = available-1;
        		numberOfSurvivals++;
        	}
        	
        }
        
        // Indices 0, 1, 7 and 8 stand at x 210, one spantime apart; 2 to 6 form a row at x 10,
        // 110, 210, 310 and 410, all released at 2*spantime.
        if(i == 0){
        	px = 210;
        	gentime = 0f;
        }else if(i == 1){
        	px = 210;
        	gentime = spantime;
        }else if(i==2||i==3||i==4||i==5||i==6){
        	px =(i-2)*100+10;
        	gentime = 2*spantime;
        }else if(i==7){
        	px = 210;
        	gentime = 3*spantime;
        }else if(i==8){
        	px = 210;
        	gentime = 4*spantime;
        }
        
        Objects.add(new ZActorInfo(ActorType.values()[trap],speedx,speedy,px,gentime));
        }
	}

}
