/*
 * Runs a boss that counts how long it is held and dies once the count reaches one second. act
 * resets or adds to holdtime each frame. On death it scores, counts the kill toward achievements
 * and starts the explosion. draw then plays that explosion and removes the actor once both the
 * explosion and the blood time are over.
 */
package com.brasazo.zombiesmasher.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.kingsky.animation.Fanimation;
import com.kingsky.flash.FlashElements;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;
import com.brasazo.zombiesmasher.utils.GameSettings;

/**
 * The boss. A tap does not kill it: held down for HOLD_TIME it swells and its head explodes.
 * Letting go earlier starts the count again.
 */
public class FatZombieActor extends ZActor {

	static final float HOLD_TIME = 1.0f;

	private FlashElements largen, explo, exploFlash;
	private float holdtime;
	private Vector2 pos = new Vector2();

	public FatZombieActor(Fanimation walk, Fanimation largenF, Fanimation explode) {
		super(null, walk, null);
		largen = new FlashElements(largenF.flashElement, pos, true);
		explo = explode.flashElement;
		addTouchDownListener();
	}

	@Override
	public void act(float delta) {
		if (isDead)
			return;
		// Any frame without a touch zeroes the count, so only one unbroken hold kills; at 60
		// frames a second that is about 60 held frames.
		if (!istouch) {
			holdtime = 0;
			return;
		}
		holdtime += delta;
		if (holdtime < HOLD_TIME)
			return;
		// The listener goes first so no further touch reaches the dying boss; dismissbegintime
		// starts the clock that draw uses to remove it.
		removeListener(inputlistener);
		isDead = true;
		proCombo(true);
		// With ComboCount at 4 this adds 3 plus FAT_SCORE.
		ZData.gamescore += (ZData.ComboCount - 1) * 10 / 10 + ZData.FAT_SCORE;
		GameSettings.getInstance().setSmashFatZombie(GameSettings.getInstance().getSmashFatZombie() + 1);
		checkAchieve();
		checkAchieveScore();
		Assets.playSound(Assets.bossexploreSound);
		exploFlash = new FlashElements(explo, pos.set(px, py), true);
		dismissbegintime = System.currentTimeMillis();
		setName("dead");
	}

	// Held down, it stops walking.
	@Override
	public boolean updatePosition(float mx, float my) {
		if (!istouch)
			move(mx, my);
		return true;
	}

	// Achievements 13 to 15: smash 20, 100 and 500 fat zombies; the first one earned is granted.
	private void checkAchieve() {
		int[] counts = {20, 100, 500};
		for (int i = 0; i < counts.length; i++) {
			if (!GameSettings.getInstance().getAchieve(13 + i)
					&& GameSettings.getInstance().getSmashFatZombie() >= counts[i]) {
				GameSettings.getInstance().setAchieve(13 + i, true);
				// A grant also adds ZData.Achieve_Brain_Num brains and shows the achievement on
				// the global UI stage.
				GameSettings.getInstance().setBrainNum(GameSettings.getInstance().getBrainNum() + ZData.Achieve_Brain_Num);
				ZData.globalUIStage.addAchieveGroup(13 + i);
				break;
			}
		}
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha) {
		Color spriteColor = batcher.getColor();
		spriteColor.a = 1;
		batcher.setColor(spriteColor);
		FlashElements flash;
		if (isDead) {
			long time = System.currentTimeMillis() - dismissbegintime;
			// Removal waits for both the explosion to finish and blood_EXIST_TIME milliseconds to
			// pass since death.
			if (exploFlash.isFinished() && time > blood_EXIST_TIME) {
				remove();
				return;
			}
			flash = exploFlash;
		} else {
			// The shadow is drawn at the actor's origin before the body, so it lies under it;
			// while held, the swelling animation takes the walking one's place at the current
			// spot.
			batcher.draw(shadowtxt, px, py, getWidth(), shadowtxt.getRegionHeight() - 20);
			flash = currentFlash;
			if (istouch) {
				flash = largen;
				flash.setPosition(pos.set(px, py));
			}
		}
		drawFlash(batcher, flash);
	}
}
