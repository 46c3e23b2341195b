/*
 * Turns a schedule of ZActorInfo entries into live actors on an ActorStage and removes them once
 * they pass the bottom of the screen. A subclass must create Objects and zactors, normally from
 * startPositions, which the constructor calls. Each act call first lets needGenActor spawn the
 * next due entry through generateActor, then sweeps out actors below ZActor.BOTTOM_BOUNDARY; a
 * zombie that escapes costs a life in survival and story modes. act returns true once every entry
 * has spawned and the stage's sort list is empty. Moving the actors is left to subclasses.
 */
package com.brasazo.zombiesmasher.level;

import com.badlogic.gdx.utils.Array;
import com.brasazo.zombiesmasher.actor.DiggerActor;
import com.brasazo.zombiesmasher.actor.FatZombieActor;
import com.brasazo.zombiesmasher.actor.MomActor;
import com.brasazo.zombiesmasher.actor.SurvivorActor;
import com.brasazo.zombiesmasher.actor.TeleportActor;
import com.brasazo.zombiesmasher.actor.ZActor;
import com.brasazo.zombiesmasher.actor.ZombieActor;
import com.brasazo.zombiesmasher.data.ZActorInfo;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.stages.ActorStage;
import com.brasazo.zombiesmasher.stages.UIStage;
import com.brasazo.zombiesmasher.utils.Assets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Random;

// Level define a game scene which have different zombie
public abstract class Level implements LevelInterface{

	/**
	 * numberOfObjects is the schedule length set by a subclass; the per-type counters start at 0
	 * and are only read through the getters here.
	 */
	public int numberOfObjects;
	public int numberOfSurvivals = 0;
	public int numberOfFat = 0;
	public int numberOfDigger = 0;
	public int numberOfMom = 0;
	public int numberOfTele = 0;
	public int[] survivalIndexs;

	public int objectPadding;
    public int[][] antAngle;
    public int[][] antDirection;
    int antCounter;
    ActorStage stage;
    /**
     * The spawn schedule, consumed in list order through actorindex. Entries must be in ascending
     * time order, because needGenActor only checks the next one; a later-listed entry with an
     * earlier time waits behind it.
     */
    Array<ZActorInfo> Objects;
    /**
     * Actors that have spawned and are still above the bottom boundary; subclasses iterate this
     * list to move them.
     */
    ArrayList<ZActor> zactors;
    Random random = new Random();

    /**
     * Orders entries by ascending time, for example 0.5 before 2.5, and returns 0 for equal times.
     * This is the order needGenActor relies on when reading Objects.
     */
    public final Comparator<ZActorInfo> comparator = new Comparator<ZActorInfo>() {
        @Override
        public int compare(ZActorInfo object1, ZActorInfo object2) {
            return object1.getTime()>object2.getTime() ? 1 : (object1.getTime()<object2.getTime() ? -1 : 0);
        }
    };

    /**
     * actorindex is the next unspawned entry. beginshowtime accumulates the delta values passed to
     * act and is compared against entry times.
     */
    int actorindex;
    float beginshowtime;
    
    /**
     * startPositions runs inside this constructor, before the subclass constructor body and its
     * field initializers run. An override may therefore rely only on fields inherited from Level,
     * which is what Level1 does.
     */
    public Level(ActorStage stage){
        this.stage = stage;
        actorindex = 0;
        beginshowtime = 0f;
        startPositions();
    }
    
    public int getNumberOfObjects() {
        return numberOfObjects;
    }
    
    public int getNumberOfSurvivals() 
    { 
    	return numberOfSurvivals; 
    }
    
    public int getNumberOfFat() { 
    	return numberOfFat; 
    }
    public int getNumberOfTele() { 
    	return numberOfTele; 
    }
    
    public int getNumberOfDigger() { 
    	return numberOfDigger; 
    }
    public int getNumberOfMom() { 
    	return numberOfMom; 
    }

    @Override
    public void startPositions(){
    }

    @Override
    public boolean act(float delta)
    {
    	// The level is finished only when both hold: nothing is left to spawn and the stage's sort
    	// list is empty. Actors still walking keep the level running.
    	if(actorindex >= Objects.size && stage.getSortChildren().size == 0){
    		return true;
    	}
    	
    	needGenActor(delta);
    	
    	Iterator<ZActor> iterator = zactors.iterator();
    	while(iterator.hasNext()){
    		ZActor actor = iterator.next();
    		// Uses the iterator's own remove, so the list can be changed while it is being walked.
    		// The actor is also removed from the stage's sort list, which the finish check above
    		// counts, and from its parent.
    		if(actor.getPositionY() < ZActor.BOTTOM_BOUNDARY){
    			iterator.remove();
    			zactors.remove(actor);
    			stage.getSortChildren().removeValue(actor, true);
    			actor.remove();
    			
    			// Only the five zombie classes cost a life; dogs are built as ZombieActor and
    			// count too. SurvivorActor never changes lives.
    			if((actor instanceof ZombieActor || actor instanceof FatZombieActor || actor instanceof DiggerActor 
    		    		|| actor instanceof TeleportActor || actor instanceof MomActor )
    		    		&& (ZData.gameMode == ZData.SURVIVAL_MODE || ZData.gameMode == ZData.STORY_MODE))
    		    {//for zombie actor,lives reduce
    		    	ZData.lives--;
    		    }
    		}
    	}

    	
    	
    	return false;
    }

    public void genActorInfo() {

    }
    
    /**
     * Spawns at most one entry per call, once the accumulated time is strictly greater than the
     * entry's time. Two entries due at once therefore appear on consecutive calls.
     */
    protected void needGenActor(float delta)
    {
    	if(actorindex < Objects.size)
    	{
    		beginshowtime += delta;
    		if(beginshowtime> Objects.get(actorindex).getTime())
    		{
    			ZActor actor = generateActor(Objects.get(actorindex));
    			// On a null actor, actorindex does not advance, so the same entry is tried again
    			// on the next call.
    			if(actor==null)
    				return;
    			
    			zactors.add(actor);
    			stage.addActor(actor);
    			// The z-index grows with spawn order starting at 30, so later spawns draw over
    			// earlier ones.
    			actor.setZIndex(actorindex+30);

    			actorindex++;
    			// The progress value is taken after the increment; for example, after the third of
    			// six entries it is 3/6 = 0.5.
    			ZData.storycurLevelProgress = actorindex*1.0f/Objects.size;
    			
    			// In story mode, the lane icon is updated after each spawn; the cast requires the
    			// game screen's UI stage to be a UIStage.
    			if(ZData.gameMode == ZData.STORY_MODE){
    				((UIStage)stage.getGameScreen().getUIStage()).updateLaneIconPos();
    			}
    		}
    	}
    }

    /**
     * 用于生成不同的roleactor;
     * */
    protected ZActor generateActor(ZActorInfo zactorinfo)
    {
    	// Maps each ActorType to its actor class and asset set. Every actor it builds starts at y
    	// 810 with the entry's x and speeds, and has its type recorded. Only the ZombieActor-based
    	// types get a bounding box here.
    	if(zactorinfo == null)
    		return null;
    	
    	ZActor actor = null;
    	switch(zactorinfo.getType())
    	{
    	case ZOMBIE_1:
    		ZombieActor azActor = new ZombieActor(Assets.zombieLeftFA, Assets.zombieFrontFA, Assets.zombieRightFA ,
    				Assets.zombiedead3,Assets.pushzombiedead3);
    		actor = azActor;
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		azActor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
    		break;
    	case ZOMBIE_2:
    		ZombieActor az2Actor = new ZombieActor(Assets.zombie2LeftFA, Assets.zombie2FrontFA, Assets.zombie2RightFA,
    				Assets.zombiedead2,Assets.pushzombiedead2);
    		actor =  az2Actor;
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		
    		az2Actor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
    		break;
    	case ZOMBIE_MONOEYE://单眼僵尸
    		ZombieActor mezActor = new ZombieActor(Assets.monoeyezombieLeftFA, Assets.monoeyezombieFrontFA,
    				Assets.monoeyezombieRightFA,
    				Assets.zombiedead1,Assets.pushzombiedead1);
    		actor =  mezActor;
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		mezActor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
    		break;
    	// The dog reuses ZombieActor with its own animations and the DOG bounds, 65 by 105.
    	case DOG://狗
    		ZombieActor dogActor = new ZombieActor(Assets.dogLeftFA, Assets.dogFrontFA, Assets.dogRightFA,
    				Assets.deaddogtr, Assets.pushdeaddogtr);
    		actor =  dogActor;
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		
    		dogActor.setBounding(0, 0, ZData.DOG_BOUND_X, ZData.DOG_BOUND_Y);
    		break;
    	case DIGGER://挖掘侠
    		// DIGGER, TELEPORT_ZOMBIE, MOM, FAT and SURVIVOR get no setBounding call in this
    		// method.
    		actor = new DiggerActor(Assets.diggerWalkFA, Assets.diggerDigFA, Assets.diggerUpFA, Assets.diggerHatFA);
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		break;
    	case TELEPORT_ZOMBIE://传送僵尸
    		actor = new TeleportActor(Assets.teleportFA, Assets.teleAniFA);
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		break;
    	case MOM://丧尸妈妈
    		// The four dead regions are looked up by name in atlasTexture4 each time a MOM spawns.
    		actor = new MomActor(Assets.momFA, Assets.babyFA,
    				Assets.atlasTexture4.findRegion("momdead"),
    				Assets.atlasTexture4.findRegion("momdeadpush"),
    				Assets.atlasTexture4.findRegion("babydead"),
    				Assets.atlasTexture4.findRegion("babydeadpush"));
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		break;
    	case ZOMBIE_GREEN:
    		ZombieActor gzActor = new ZombieActor(Assets.greenzombieLeftFA, Assets.greenzombieFrontFA, Assets.greenzombieRightFA ,
    				Assets.zombiedead3green,Assets.pushzombiedead3green);
    		actor = gzActor;
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		gzActor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
    		break;
    	case ZOMBIE_GREEN_2:
    		ZombieActor gz2Actor = new ZombieActor(Assets.greenzombie2LeftFA, Assets.greenzombie2FrontFA, Assets.greenzombie2RightFA,
    				Assets.zombiedead2green,Assets.pushzombiedead2green);
    		actor =  gz2Actor;
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		
    		gz2Actor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
    		break;
    	case ZOMBIE_GREEN_MONOEYE:
    		ZombieActor gmezActor = new ZombieActor(Assets.monoeyegreenzombieLeftFA, Assets.monoeyegreenzombieFrontFA,
    				Assets.monoeyegreenzombieRightFA,
    				Assets.zombiedead1green,Assets.pushzombiedead1green);
    		actor =  gmezActor;
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		gmezActor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
    		break;
	    case ZOMBIE_PURPLE:
			ZombieActor pzActor = new ZombieActor(Assets.purplezombieLeftFA, Assets.purplezombieFrontFA, Assets.purplezombieRightFA ,
					Assets.zombiedead3purple,Assets.pushzombiedead3purple);
			actor = pzActor;
			actor.setPosition(zactorinfo.getPositionX(), 810f);
			actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
			actor.setZType(zactorinfo.getType());
			pzActor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
			break;
	    case ZOMBIE_PURPLE_2:
			ZombieActor pz2Actor = new ZombieActor(Assets.purplezombie2LeftFA, Assets.purplezombie2FrontFA,
				Assets.purplezombie2RightFA,
				Assets.zombiedead2purple,Assets.pushzombiedead2purple);
			actor =  pz2Actor;
			actor.setPosition(zactorinfo.getPositionX(), 810f);
			actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
			actor.setZType(zactorinfo.getType());
			pz2Actor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
			break;
	    case ZOMBIE_PURPLE_MONOEYE:
			ZombieActor pmezActor = new ZombieActor(Assets.monoeyepurplezombieLeftFA, Assets.monoeyepurplezombieFrontFA,
				Assets.monoeyepurplezombieRightFA,
				Assets.zombiedead1purple,Assets.pushzombiedead1purple);
			actor =  pmezActor;
			actor.setPosition(zactorinfo.getPositionX(), 810f);
			actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
			actor.setZType(zactorinfo.getType());
			pmezActor.setBounding(0, 0, ZData.ZOMBIE_BOUND_X, ZData.ZOMBIE_BOUND_Y);
			break;
    	case FAT:
    		actor = new FatZombieActor(Assets.fatzombieFA, Assets.fatlargenFA, Assets.fatexploFA);
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		break;
    	case SURVIVOR:
    		actor = new SurvivorActor(Assets.survivorLeftFA, Assets.survivorFrontFA, 
    				Assets.survivorRightFA, Assets.surdeadtr);
    		actor.setPosition(zactorinfo.getPositionX(), 810f);
    		actor.setSpeed(zactorinfo.getSpeedX(), zactorinfo.getSpeedY());
    		actor.setZType(zactorinfo.getType());
    		break;
    	// All fifteen ActorType constants have cases above. A constant without a case would reach
    	// default and return null, which needGenActor retries on every call.
    	default:
    		
    		break;
    	}
    	return actor;
    }
    
}
