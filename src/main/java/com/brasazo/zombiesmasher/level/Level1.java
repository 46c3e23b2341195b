/*
 * Builds a schedule of ZOMBIE_1 entries whose count, speed and spacing depend on the game mode
 * and, in survival, on the game screen count. Each frame it moves every live actor.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.util.ArrayList;

public class Level1  extends Level{
	public Level1(ActorStage stage) {
		super(stage);
	}

	@Override
	public void startPositions() {
		objectPadding = 190;
		genActorInfo();
	}

	/**
	 * Creates Objects and zactors that Level requires. Entry i appears at i*spantime; early
	 * survival gives six entries at 0, 2.5 and so on up to 12.5 seconds, with speedy -1.3 and x
	 * drawn from [100, 350). Story mode keeps the defaults of -1.5 and 2.5 seconds.
	 */
	@Override
	public void genActorInfo() {
		float begintime = 0f;
		float spantime = 2.5f;
		float speedx = 0f;
		float speedy = -1.5f;
        if(ZData.gameMode == ZData.STORY_MODE){
            numberOfObjects = 2;
        }else if(ZData.gameMode == ZData.TIME_MODE){
        	numberOfObjects = 3;
    		speedy = -4.5f;
            spantime = 0.5f; 
        }else{//survival mode
        	if(GameSettings.getInstance().getGameScreenNum() < 3){
        		spantime = 2.5f;
        		speedy = -1.3f;
        		numberOfObjects = 6;
        	}else if(GameSettings.getInstance().getGameScreenNum() < 10){
        		speedy = -3.2f;
        		spantime = 0.8f;
        		numberOfObjects = 5;
        	}else{
        		speedy = -5.2f;
        		spantime = 0.5f;
        		numberOfObjects = 5;
        	}
        }
		
		Objects = new Array<ZActorInfo>();
		zactors = new ArrayList<ZActor>();
		
		for(int i=0; i<numberOfObjects; i++){
			int index = 0;
			float px = 100f+random.nextFloat()*250f;
			
			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index], speedx, 
					speedy, px, begintime+i*spantime));
		}
	}
	
	@Override
	public boolean act(float delta)
	{
		if(super.act(delta)){
			return true;
		}
		
		// Speeds are per sixtieth of a second: a speedy of -1.3 times 60 moves about 78 units per
		// second. Dead actors are not moved.
		for(ZActor actor : zactors ){
			if(!actor.isDead()){
				actor.updatePosition(actor.getSpeedX()*Gdx.graphics.getDeltaTime()*60,
						actor.getSpeedY()*Gdx.graphics.getDeltaTime()*60);
			}
		}
		
		return false;
	}
}
