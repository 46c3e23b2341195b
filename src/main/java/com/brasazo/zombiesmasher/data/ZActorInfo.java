/*
 * Immutable record of one scheduled spawn: its ActorType, x and y speeds, starting x position, and
 * the level time at which Level.needGenActor releases it. The constructor takes its arguments in
 * the order type, speedx, speedy, px, time.
 */
package com.brasazo.zombiesmasher.data;

public class ZActorInfo {

	public enum ActorType {
		ZOMBIE_1,
		ZOMBIE_2,
		ZOMBIE_MONOEYE,
		ZOMBIE_GREEN,
		ZOMBIE_GREEN_2,
		ZOMBIE_GREEN_MONOEYE,
		ZOMBIE_PURPLE,
		ZOMBIE_PURPLE_2,
		ZOMBIE_PURPLE_MONOEYE,
		DOG,
		DIGGER,
		TELEPORT_ZOMBIE,
		MOM,
		FAT,
		SURVIVOR
	}
	private ActorType type;
	private float px;
	private float speedy;
	private float speedx;
	private float time;
	
	public ZActorInfo(ActorType type, float speedx, float speedy, float px, float time){
		this.type = type;
		this.px = px;
		this.speedy = speedy;
		this.speedx = speedx;
		this.time = time;
	}
	
	public ActorType getType(){
		return type;
	}
	
	public float getSpeedY(){
		return speedy;
	}
	
	public float getTime(){
		return time;
	}
	
	public float getPositionX(){
		return px;
	}
	
	public float getSpeedX(){
		return speedx;
	}
}
