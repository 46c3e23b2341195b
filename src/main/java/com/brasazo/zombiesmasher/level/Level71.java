/*
 * Builds a two-part spawn schedule of falling actors: a middle lane whose spawn times double at
 * each step, and left/right pairs that alternate at a fixed spacing. The combined list is then
 * sorted. startPositions runs the base setup and then genActorInfo, which sets speeds and spacings
 * from the game mode and the level counters. act defers to the base class, then advances every
 * live actor in 1/60 s steps.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;

import java.util.ArrayList;

public class Level71 extends Level
{
	/**
	 * Next spawn time for the paired left/right actors; it starts at 0 and grows by leftspantime
	 * per actor.
	 */
	float leftgentime;
	float angle=1;
	float rightgentime=0.1f;
	
	public Level71(ActorStage actorStage)
	{
		super(actorStage);
	}
	
	@Override
	public void startPositions()
	{
		super.startPositions();
		genActorInfo();
	}
	
	@Override
	public boolean act(float fDelta)
	{
		boolean bReturn=true;
		
		bReturn=super.act(fDelta);
		if(bReturn)
		{
			// When the base act returns true, this returns true at once and no actor moves this
			// frame.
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
				zActor.updatePosition(zActor.getSpeedX()*Gdx.graphics.getDeltaTime()*60.0f,
					zActor.getSpeedY()*Gdx.graphics.getDeltaTime()*60.0f);
			}
		}
		return bReturn;
	}
	
	@Override
	public void genActorInfo()
	{
		numberOfObjects=2;
		int types=ZActorInfo.ActorType.values().length;
		float speedx;
		float speedy=0;
		float leftspantime=1.0f;
		float rightspantime=2.0f;
		float rightspeedy=0;
		if(ZData.gameMode==ZData.STORY_MODE)
		{
			// Story count is 9 plus 6 for every full 20 levels, capped at 12: level 15 gives 9,
			// and level 25 gives 15, which is capped to 12.
			numberOfObjects=ZData.storycurLevelNum/20*6+9;
			if(numberOfObjects>12)
			{
				numberOfObjects=12;
			}
			// The first two story tiers also scale inside the tier. Level 5 gives middle speed
			// -3.5, pair speed -5.5, pair spacing 0.7 s and a first middle spawn at 0.45 s.
			if(ZData.storycurLevelNum<10)
			{
				speedx=0;
				speedy=-3.0f;
				speedy-=ZData.storycurLevelNum*0.1f;
				
				leftspantime=0.8f;
				leftspantime-=ZData.storycurLevelNum*0.02f;
				
				rightspeedy=-5.0f;
				rightspeedy-=ZData.storycurLevelNum*0.1f;
				
				rightspantime=0.5f;
				rightspantime-=ZData.storycurLevelNum*0.01f;
				
				rightgentime=3.22f;
				rightgentime-=ZData.storycurLevelNum*0.1f;
			}
			else if(ZData.storycurLevelNum<20)
			{
				speedx=0;
				speedy=-4.0f;
				speedy-=(ZData.storycurLevelNum-10)*0.1f;
				
				leftspantime=0.6f;
				leftspantime-=(ZData.storycurLevelNum-10)*0.01f;
				
				rightspeedy=-6.0f;
				rightspeedy-=(ZData.storycurLevelNum-10)*0.02f;
				
				rightspantime=0.4f;
				
				rightgentime=2.22f;
			}
			else if(ZData.storycurLevelNum<30)
			{
				speedx=0;
				speedy=-4.5f;
				leftspantime=0.4f;
				
				rightspeedy=-6.0f;
				rightspantime=0.3f;
				rightgentime=1.00f;
			}
			else if(ZData.storycurLevelNum<40)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.35f;
				
				rightspeedy=-6.5f;
				rightspantime=0.3f;
				rightgentime=0.90f;
			}
			else if(ZData.storycurLevelNum<50)
			{
				speedx=0;
				speedy=-5.5f;
				leftspantime=0.3f;
				
				rightspeedy=-7.0f;
				rightspantime=0.3f;
				rightgentime=0.7f;
			}
			else if(ZData.storycurLevelNum<60)
			{
				speedx=0;
				speedy=-6.0f;
				leftspantime=0.2f;
				
				rightspeedy=-8.0f;
				rightspantime=0.3f;
				rightgentime=0.4f;
			}
		}
		else if(ZData.gameMode==ZData.SURVIVAL_MODE)
		{
			if(ZData.passLevelNum<10)
			{
				speedx=0;
				speedy=-3.0f;
				leftspantime=0.8f;
				
				rightspeedy=-5.0f;
				rightspantime=0.5f;
				
				rightgentime=3.22f;
			}
			else if(ZData.passLevelNum<20)
			{
				speedx=0;
				speedy=-4.0f;
				leftspantime=0.6f;
				
				rightspeedy=-6.0f;
				rightspantime=0.4f;
				
				rightgentime=2.22f;
			}
			else if(ZData.passLevelNum<40)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
				
				rightspeedy=-8.0f;
				rightspantime=0.3f;
				
				rightgentime=1.7f;
			}
			else
			{
				speedx=0;
				speedy=-7.0f;
				leftspantime=0.3f;
				
				rightspeedy=-10.0f;
				rightspantime=0.2f;
				
				rightgentime=1.22f;
			}
			// In survival only the middle-lane speed and the pair spacing scale with passLevelNum;
			// the pair speed stays at the tier value, and the spacing is clamped at 0.08 s.
			speedy=speedy-ZData.passLevelNum*0.2f;
			leftspantime=leftspantime-ZData.passLevelNum*0.02f;
			if(leftspantime<0.08f)
			{
				leftspantime=0.08f;
			}
		}
		else
		{
			if(ZData.passLevelNum<5)
			{
				speedx=0;
				speedy=-3.0f;
				leftspantime=0.8f;
				
				rightspeedy=-5.0f;
				rightspantime=0.5f;
				
				rightgentime=3.22f;
			}
			else if(ZData.passLevelNum<10)
			{
				speedx=0;
				speedy=-4.0f;
				leftspantime=0.6f;
				
				rightspeedy=-6.0f;
				rightspantime=0.4f;
				
				rightgentime=2.22f;
			}
			else if(ZData.passLevelNum<20)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
				
				rightspeedy=-8.0f;
				rightspantime=0.3f;
				
				rightgentime=1.7f;
			}
			else
			{
				speedx=0;
				speedy=-7.0f;
				leftspantime=0.3f;
				
				rightspeedy=-10.0f;
				rightspantime=0.2f;
				
				rightgentime=1.22f;
			}
		}
		
		
		random.nextBoolean();
		
		Objects=new Array<ZActorInfo>();
		zactors=new ArrayList<ZActor>();
		Objects.clear();
		
		float pX;
		int index;
		
		// The middle lane gets what is left after two thirds, in integer division: 9 gives 9-6 =
		// 3, 12 gives 4, and the default 2 gives 2.
		for(int ii=0;ii<numberOfObjects-numberOfObjects/3*2;ii++)
		{
			index=random.nextInt(9);
			if(ZData.gameMode==ZData.SURVIVAL_MODE)
			{
				if(random.nextInt(numberOfObjects)==1)
				{
					index=ZActorInfo.ActorType.values().length-1;
				}
			}
			else if(ZData.gameMode==ZData.STORY_MODE)
			{
				// In story the first middle actor is always a MOM, counted once.
				if(ii==0)
				{
					numberOfMom++;
					index=ZActorInfo.ActorType.MOM.ordinal();
				}
			}
				
			pX=180+random.nextFloat()*50;
			speedx=0;
			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
				pX, rightspantime));
			// Each middle spawn time doubles the previous one, so a 0.5 s start gives 0.5, 1.0,
			// 2.0, 4.0 s; this lane falls at speedy, not rightspeedy.
			rightspantime=rightspantime+rightspantime;
		}
			
		
		// Each iteration adds a left and a right actor of the same type, one spacing apart in
		// time, and counts both. Both use rightspeedy.
		for(int ii=0;ii<numberOfObjects/3;ii++)
		{
			// Pair count is a third of numberOfObjects, in integer division: 9 gives 3 pairs, and
			// the default 2 gives none.
			index=random.nextInt(9);
			if(ZData.gameMode==ZData.SURVIVAL_MODE)
			{
				if(random.nextInt(numberOfObjects)==1)
				{
					index=ZActorInfo.ActorType.values().length-1;
				}
				else if(random.nextInt(6)==0)
				{
					numberOfMom+=2;
					index=ZActorInfo.ActorType.MOM.ordinal();
				}
			}
			else if(ZData.gameMode==ZData.STORY_MODE)
			{
				if(random.nextInt(6)==0)
				{
					numberOfMom+=2;
					index=ZActorInfo.ActorType.MOM.ordinal();
				}
				else if(random.nextInt(6)==1)
				{
					numberOfSurvivals+=2;	
					index=ZActorInfo.ActorType.SURVIVOR.ordinal();
				}
			}
			else if(ZData.gameMode==ZData.TIME_MODE)
			{
				if(random.nextInt(6)==0)
				{
					numberOfMom+=2;
					index=ZActorInfo.ActorType.MOM.ordinal();
				}
			}
			speedx=0;
			// The left actor lands in x 20-70 and the right in x 300-330, one spacing later. At
			// 0.3 s spacing a pair spawns at 0 and 0.3, and the next pair at 0.6.
			pX=20+random.nextFloat()*50;
			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, rightspeedy, 
				pX, leftgentime));
			leftgentime+=leftspantime;
			
			pX=300+random.nextFloat()*30;
			Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, rightspeedy, 
				pX, leftgentime));
			leftgentime+=leftspantime;
		}
		// The two loops build their times separately, so the combined list is ordered here with
		// the inherited comparator.
		Objects.sort(comparator);
	}
}
