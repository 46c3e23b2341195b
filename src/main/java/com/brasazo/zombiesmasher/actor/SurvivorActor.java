package com.brasazo.zombiesmasher.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.kingsky.animation.Fanimation;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;

/**
 * A human walking among the zombies. Tapping it ends the game; one that walks off costs nothing.
 */
public class SurvivorActor extends ZActor {

	private TextureRegion deadtxt;

	public SurvivorActor(Fanimation leftF, Fanimation frontF, Fanimation rightF, TextureRegion dtxt) {
		super(leftF, frontF, rightF);
		deadtxt = dtxt;
		addTouchDownListener();
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha) {
		Color spriteColor = batcher.getColor();
		spriteColor.a = 1;
		batcher.setColor(spriteColor);
		if (isDead) {
			batcher.draw(deadtxt, px, py);
			batcher.draw(Assets.noootr, px + deadtxt.getRegionWidth() * 0.5f, py + deadtxt.getRegionHeight());
		} else {
			drawAlive(batcher);
		}
	}

	@Override
	public void changeDeadState(boolean bstate) {
		if (!bstate || isDead)
			return;
		removeListener(inputlistener);
		isDead = true;
		setZIndex(ZData.deadindex);
		setName("dead");
		ZData.ComboCount = 0;
		Assets.playSound(Assets.hitsurvivor);
		// Game over: UIStage ends time rush when the time is up and the other modes when no
		// lives are left.
		if (ZData.gameMode == ZData.TIME_MODE)
			ZData.remaintime = 0;
		else
			ZData.lives = 0;
	}
}
