/*
 * Builds a random spawn schedule of falling actors that includes teleport zombies, then moves
 * those actors each frame. startPositions runs the base setup and then genActorInfo. genActorInfo
 * chooses fall speed, row spacing and row count from the game mode and the level counters. It then
 * replaces Objects and zactors and adds one ZActorInfo per actor. A row is either a lone teleport
 * zombie or one to four actors in fixed horizontal bands, and every actor in a row shares the
 * start time held in leftgentime. act defers to the base class first, then may switch teleport
 * zombies' state and advances every live actor.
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

public class Level63 extends Level
{
	/**
	 * Start time shared by every actor of the current row; it starts at 0 as a field default and
	 * grows by one row spacing per row, and genActorInfo never resets it.
	 */
	float leftgentime;
	
	public Level63(ActorStage actorStage)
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
		// When the base act returns true, this returns true at once and no actor moves this frame.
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
				if(zActor instanceof TeleportActor)
				{
					// Once a teleport zombie is below y 600, each frame has a 1 in 30 chance to
					// switch it to teleport state 1; setting firstChangeSpeedX makes this happen
					// at most once per actor.
					if(zActor.getY()<600.0f&&!zActor.getFirstChangeSpeedX()&&random.nextInt(30)==1)
					{
						zActor.setFirstChangeSpeedX(true);
						((TeleportActor)zActor).changeTeleState(1);
					}
				}
				// Speeds are per 1/60 s step, so scaling by delta time times 60 keeps motion
				// frame-rate independent: at 30 fps a speedY of -3 moves -6 per frame.
				zActor.updatePosition(zActor.getSpeedX()*Gdx.graphics.getDeltaTime()*60.0f,
					zActor.getSpeedY()*Gdx.graphics.getDeltaTime()*60.0f);
			}
		}
		return bReturn;
	}
	
	@Override
	public void genActorInfo()
	{
		// Row count stays 16 for every mode except story.
		numberOfObjects=16;
		int types=ZActorInfo.ActorType.values().length;
		float speedx=0;
		float speedy=0;
		float leftspantime=1.0f;
		if(ZData.gameMode==ZData.STORY_MODE)
		{
			// Story starts at 6 rows and adds one every ten levels, and any count past 10 jumps to
			// 16: level 45 gives 4+6=10, level 50 gives 11, which becomes 16.
			numberOfObjects=ZData.storycurLevelNum/10+6;
			if(numberOfObjects>10)
			{
				numberOfObjects=16;
			}
			// The first two story tiers also scale inside the tier; level 5 gives speedy -3.5 and
			// spacing 0.7 s. Levels 20 to 59 all get -5 and 0.5 s. A level of 60 or more matches
			// no branch and keeps speedy 0 and spacing 1.0 s.
			if(ZData.storycurLevelNum<10)
			{
				speedx=0;
				speedy=-3.0f;
				speedy-=ZData.storycurLevelNum*0.1f;
				
				leftspantime=0.8f;
				leftspantime-=ZData.storycurLevelNum*0.02f;
				
			}
			else if(ZData.storycurLevelNum<20)
			{
				speedx=0;
				speedy=-4.0f;
				speedy-=(ZData.storycurLevelNum-10)*0.1f;
				
				leftspantime=0.6f;
				leftspantime-=(ZData.storycurLevelNum-10)*0.01f;
			}
			else if(ZData.storycurLevelNum<30)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
			}
			else if(ZData.storycurLevelNum<40)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
			}
			else if(ZData.storycurLevelNum<50)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
			}
			else if(ZData.storycurLevelNum<60)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
			}
		}
		else if(ZData.gameMode==ZData.SURVIVAL_MODE)
		{
			if(ZData.passLevelNum<10)
			{
				speedx=0;
				speedy=-3.0f;
				leftspantime=0.8f;
			}
			else if(ZData.passLevelNum<20)
			{
				speedx=0;
				speedy=-4.0f;
				leftspantime=0.6f;
			}
			else if(ZData.passLevelNum<40)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
			}
			else
			{
				speedx=0;
				speedy=-7.0f;
				leftspantime=0.3f;
			}
			// Survival adds passLevelNum scaling on top of the tier: at 15 passed levels the speed
			// is -4-3 = -7 and the spacing 0.6-0.3 = 0.3 s; at 40 the spacing would go negative
			// and is clamped to 0.08 s.
			speedy=speedy-ZData.passLevelNum*0.2f;
			leftspantime=leftspantime-ZData.passLevelNum*0.02f;
			if(leftspantime<0.08f)
			{
				leftspantime=0.08f;
			}
		}
		else
		{
			// Other modes use tighter passLevelNum thresholds than survival and no per-level
			// scaling.
			if(ZData.passLevelNum<5)
			{
				speedx=0;
				speedy=-3.0f;
				leftspantime=0.8f;
			}
			else if(ZData.passLevelNum<10)
			{
				speedx=0;
				speedy=-4.0f;
				leftspantime=0.6f;
			}
			else if(ZData.passLevelNum<20)
			{
				speedx=0;
				speedy=-5.0f;
				leftspantime=0.5f;
			}
			else
			{
				speedx=0;
				speedy=-7.0f;
				leftspantime=0.3f;
			}
		}
		Objects=new Array<ZActorInfo>();
		zactors=new ArrayList<ZActor>();
		Objects.clear();
		
		int colnum;
		float pX;
		int index;
		int objectind=0;
		for(int ii=0;ii<numberOfObjects;ii++)
		{
			// The row's base type is uniform over the first nine ActorType ordinals; each mode may
			// override it below.
			index=random.nextInt(9);
			if(ZData.gameMode==ZData.SURVIVAL_MODE)
			{
				// In survival, a 1 in numberOfObjects chance picks the last ActorType; failing
				// that, 1 in 4 picks a teleport zombie.
				if(random.nextInt(numberOfObjects)==1)
				{
					index=ZActorInfo.ActorType.values().length-1;
				}
				else if(random.nextInt(4)==0)
				{
					index=ZActorInfo.ActorType.TELEPORT_ZOMBIE.ordinal();
					numberOfTele++;
				}
			}
			else if(ZData.gameMode==ZData.STORY_MODE)
			{
				// Story mode always opens with a teleport zombie. Later rows are teleport 1 in 4
				// times. A survivor needs that draw to miss and a second draw to hit, so 3/16. It
				// is counted where it is placed: cases 2 and 4 draw their types again.
				if(objectind==0)
				{
					index=ZActorInfo.ActorType.TELEPORT_ZOMBIE.ordinal();
					numberOfTele++;
				}
				else if(random.nextInt(4)==0)
				{
					index=ZActorInfo.ActorType.TELEPORT_ZOMBIE.ordinal();
					numberOfTele++;
				}
				else if(random.nextInt(4)==1)
				{
					index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
				}
			}
			else if(ZData.gameMode==ZData.TIME_MODE)
			{
				if(random.nextInt(4)==0)
				{
					index=ZActorInfo.ActorType.TELEPORT_ZOMBIE.ordinal();
					numberOfTele++;
				}
			}
			
			// A teleport zombie always fills its row alone, anywhere from x 20 to 320.
			if(index==ZActorInfo.ActorType.TELEPORT_ZOMBIE.ordinal())
			{
				pX=20+random.nextFloat()*300;
				Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
					pX, leftgentime));
			}
			else
			{
				// number of columns spawned in this row
				colnum=random.nextInt(5);
				// The draw is 0 to 4, and 0 falls to default like 1. A non-teleport row therefore
				// has one actor 2 in 5 times, and two, three or four actors 1 in 5 each.
				switch(colnum)
				{
					// The row keeps its drawn type here, and a survivor is counted where it is
					// placed.
					case 1:
					default:
						if(index==ZActorInfo.ActorType.SURVIVOR.ordinal())
							numberOfSurvivals++;
						pX=20+random.nextFloat()*300;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						break;
					// Two actors, in bands x 20-120 and 220-320. The row's type is dropped and
					// each type is drawn again: survivor 1 in 4 in survival and story, otherwise
					// uniform over ten ordinals.
					case 2:
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(10);
							}
						}
						else
						{
							index=random.nextInt(10);
						}
						pX=20+random.nextFloat()*100;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(10);
							}
						}
						else
						{
							index=random.nextInt(10);
						}
						pX=220+random.nextFloat()*100;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						break;
					// Three actors, in bands x 20-60, 150-200 and 290-360; the first keeps the
					// row's type and the other two are drawn again as in case 2.
					case 3:
						if(index==ZActorInfo.ActorType.SURVIVOR.ordinal())
							numberOfSurvivals++;
						pX=20+random.nextFloat()*40;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(10);
							}
						}
						else
						{
							index=random.nextInt(10);
						}
						pX=150+random.nextFloat()*50;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(10);
							}
						}
						else
						{
							index=random.nextInt(10);
						}
						pX=290+random.nextFloat()*70;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						break;
					// Four narrow bands at x 10-30, 120-140, 230-250 and 340-360, with every type
					// drawn again. The first draw uses nine ordinals, and so does the second
					// outside survival and story; the rest use ten.
					case 4:
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(9);
							}
						}
						else
						{
							index=random.nextInt(9);
						}
						pX=10+random.nextFloat()*20;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(10);
							}
						}
						else
						{
							index=random.nextInt(9);
						}
						pX=120+random.nextFloat()*20;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						pX=230+random.nextFloat()*20;
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(10);
							}
						}
						else
						{
							index=random.nextInt(10);
						}
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						if(ZData.gameMode==ZData.SURVIVAL_MODE||ZData.gameMode==ZData.STORY_MODE)
						{
							if(random.nextInt(4)==1)
							{
								index=ZActorInfo.ActorType.SURVIVOR.ordinal();	
								numberOfSurvivals++;
							}
							else
							{
								index=random.nextInt(10);
							}
						}
						else
						{
							index=random.nextInt(10);
						}
						pX=340+random.nextFloat()*20;
						Objects.add(new ZActorInfo(ZActorInfo.ActorType.values()[index],speedx, speedy, 
							pX, leftgentime));
						break;
				}
			}
			objectind++;
			// A row's actors all share one start time, and the next row starts one spacing later;
			// at 0.5 s spacing, rows start at 0, 0.5, 1.0.
			leftgentime+=leftspantime;
		}
	}
	
	
}
