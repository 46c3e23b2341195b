/*
 * Builds a single-lane schedule of evenly spaced falling actors, mostly of ordinal 0 with some
 * survivors, and moves them each frame. startPositions sets the padding and generates the schedule
 * without running the base setup. act defers to the base class, then advances live actors.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level7 extends Level
{
	public Level7(ActorStage actorStage)
	{
		super(actorStage);
	}
	
	@Override
	public void startPositions()
	{
		objectPadding=190;
		genActorInfo();
	}
	
	@Override
	public void genActorInfo()
	{
		float begintime=0f;
		float speedx=0;
		float speedy=-3.0f;
		float spantime=0.6f;
		int index=0;
		if(ZData.gameMode==ZData.STORY_MODE)
		{
			// Story gets 6 actors plus 2 for every full 20 levels: level 25 gives 8.
			numberOfObjects=ZData.storycurLevelNum/20*2+6;
			
			if(ZData.storycurLevelNum<10)
			{
				speedy=-3.0f;
				speedy-=ZData.storycurLevelNum*0.1f;
				
				spantime=0.6f;
				spantime-=ZData.storycurLevelNum*0.021f;
			}
			else if(ZData.storycurLevelNum<20)
			{
				speedy=-4.0f;
				speedy-=(ZData.storycurLevelNum-10)*0.1f;
				
				spantime=0.41f;
				spantime-=(ZData.storycurLevelNum-10)*0.006f;
			}
			else if(ZData.storycurLevelNum<30)
			{
				speedy=-5.0f;
				spantime=0.35f;
			}
			else if(ZData.storycurLevelNum<40)
			{
				speedy=-5.5f;
				spantime=0.3f;
			}
			else if(ZData.storycurLevelNum<50)
			{
				speedy=-6.0f;
				spantime=0.25f;
			}
			else
			{
				speedy=-8.0f;
				spantime=0.2f;
			}
			
			// Below story level 20, passLevelNum adds speed and tightens spacing further; spacing
			// is clamped at 0.08 s.
			if(ZData.storycurLevelNum<20)
			{
				speedy=speedy-ZData.passLevelNum*0.2f;
				spantime=spantime-ZData.passLevelNum*0.02f;
			}
			if(spantime<0.08f)
			{
				spantime=0.08f;
			}
		}
		
		// Outside story mode the count is not set here, and speed and spacing stay at -3 and 0.6
		// s.
		Objects=new Array<ZActorInfo>();
		zactors=new ArrayList<ZActor>();
		for(int ii=0;ii<numberOfObjects;ii++)
		{
			index=0;
			float pX;
			// The third actor is always a survivor; any other is a survivor 1 in 10 times and
			// otherwise ordinal 0.
			if(ii==2)
			{
				index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
				numberOfSurvivals++;
			}
			else if(random.nextInt(10)==1)
			{
				index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
				numberOfSurvivals++;
			}
			pX=50+random.nextFloat()*300;
			// Spawn times are evenly spaced from begintime: at 0.5 s spacing they are 0, 0.5, 1.0.
			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],
				speedx,speedy,pX,
				ii*spantime+begintime));
		}
	}
	
	@Override
	public boolean act(float fDelta)
	{
		boolean bReturn=true;
		
		bReturn=super.act(fDelta);
		if(bReturn)
		{
			return bReturn;
		}
		else
		{
			bReturn=false;
		}
		
		for(ZActor zActor:zactors)
		{
			if(!zActor.isDead())
			{
				// Movement is scaled by delta time times 60, so speeds are per 1/60 s step.
				zActor.updatePosition(zActor.getSpeedX()*Gdx.graphics.getDeltaTime()*60.0f,
					zActor.getSpeedY()*Gdx.graphics.getDeltaTime()*60.0f);
			}
		}
		return bReturn;
	}
}
