/*
 * Builds one wave of mostly same-typed actors in a column-and-row pattern and moves them each
 * frame. genActorInfo picks a speed, a spacing time and, in story mode, a count from ZData. It
 * then flips a coin between a layout around one random column x and one with a fresh random x per
 * actor. Both layouts put indices 2 to 6 in a row released together and the rest one spantime
 * apart. act moves living actors only when the parent's act returns false.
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

public class Level24 extends Level { //固定位置,单一目标
	float angle = 1;//角度;
	float gentime;
	public Level24(ActorStage stage) {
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
		float speedy;
		float px = 0;
		available = ActorType.values().length;

		// Survival and the remaining mode keep this nine; story tiers replace it with 6 to 16.
		numberOfObjects = 9;
		float spantime;
		if(ZData.gameMode == ZData.STORY_MODE){
			if(ZData.storycurLevelNum<10){
				numberOfObjects = 6;
				// At story level 5 this gives 6 actors, speedy -3-0.75 = -3.75 and spantime
				// 0.6-0.05 = 0.55.
				speedy = -3-0.15f*ZData.storycurLevelNum;
				spantime = 0.6f-0.01f*ZData.storycurLevelNum;
			}else if(ZData.storycurLevelNum<20){
				numberOfObjects = 8;
				speedy = -4-0.15f*(ZData.storycurLevelNum-10);
				spantime = 0.45f-0.01f*(ZData.storycurLevelNum-10);
			}else if(ZData.storycurLevelNum<30){
				numberOfObjects = 10;
				speedy = -5;
				spantime = 0.35f;
			}else if(ZData.storycurLevelNum<40){
				numberOfObjects = 12;
				speedy = -5.5f;
				spantime = 0.3f;
			}else if(ZData.storycurLevelNum<50){
				numberOfObjects = 14;
				speedy = -6f;
				spantime = 0.25f;
			}else{
				numberOfObjects = 16;
				speedy = -7 ;
				spantime = 0.2f;
			}
			if(spantime<0.08f)spantime = 0.08f;
		}else if(ZData.gameMode == ZData.SURVIVAL_MODE){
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
        // Drawn once, so all actors share a type from the first ten ActorType values unless a trap
        // roll replaces it.
        index =  random.nextInt(10);
        boolean binsamecol = random.nextBoolean();
        // colx is drawn once and falls in 20 to 360; it is only used when binsamecol is true.
        float colx = 20+random.nextFloat()*340;
        for(int i=0;i<numberOfObjects;i++){
        int trap = index;
        if(ZData.gameMode == ZData.SURVIVAL_MODE){
        	// Each actor has a 1 in numberOfObjects chance of the last ActorType, counted in
        	// numberOfSurvivals in story mode.
        	if(random.nextInt(numberOfObjects)==2){
        		trap = available-1;
        	}
        }else if(ZData.gameMode == ZData.STORY_MODE){
        	if(random.nextInt(numberOfObjects)==2){
        		trap = available-1;
        		numberOfSurvivals++;
        	}
        	
        }
        // From index 7 on the actors follow one another, one spantime apart, so with 16 objects
        // actor 15 comes at 11 spantimes. With 6 objects, the row holds four actors and nothing
        // follows below.
        if(binsamecol){
        // Worked example with 10 objects and spantime 0.35: the column gets 0, 0.35, 1.05, 1.4 and
        // 1.75, and the row of five comes at 0.7.
        if(i == 0){
        	px = colx;
        	gentime = 0f;
        }else if(i == 1){
        	px = colx;
        	gentime = spantime;
        }else if(i==2||i==3||i==4||i==5||i==6){
        	px =(i-2)*100+10;
        	gentime = 2*spantime;
        }else if(i==7){
        	px = colx;
        	gentime = 3*spantime;
        }else{
        	px = colx;
        	gentime = (i-4)*spantime;
        }
        }else{
            if(i == 0){
            	// Each column actor gets its own x in 20 to 330, so this layout has no shared
            	// column.
            	px = 20+random.nextFloat()*310;
            	gentime = 0f;
            }else if(i == 1){
            	px = 20+random.nextFloat()*310;
            	gentime = spantime;
            }else if(i==2||i==3||i==4||i==5||i==6){
            	// This row is tighter, at x 10, 90, 170, 250 and 330.
            	px =(i-2)*80+10;
            	gentime = 2*spantime;
            }else if(i==7){
            	px = 20+random.nextFloat()*310;
            	gentime = 3*spantime;
            }else{
            	px = 20+random.nextFloat()*310;
            	gentime = (i-4)*spantime;
            }
        }
        
        Objects.add(new ZActorInfo(ActorType.values()[trap],speedx,speedy,px,gentime));
        }
	}

}
