package com.brasazo.zombiesmasher.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.kingsky.animation.Fanimation;
import com.kingsky.flash.FlashElements;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;

/**
 * A zombie that may jump sideways once on its way down (Level63 calls changeTeleState(1)).
 */
public class TeleportActor extends ZActor {

	private FlashElements teleAni, teleFlash;

	public TeleportActor(Fanimation walk, Fanimation teleAniF) {
		super(null, walk, null);
		teleAni = teleAniF.flashElement;
		addTouchDownListener();
	}

	/**
	 * State 1 jumps 150 to the other half of the lanes (x 20 to 320), leaving the teleport
	 * animation where it stood.
	 */
	public void changeTeleState(int state) {
		if (state != 1 || isDead)
			return;
		teleFlash = new FlashElements(teleAni, new Vector2(px, py), true);
		Assets.playSound(Assets.teleportSound);
		setPosition(px < 170 ? px + 150 : px - 150, py);
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha) {
		Color spriteColor = batcher.getColor();
		spriteColor.a = 1;
		batcher.setColor(spriteColor);
		if (isDead) {
			if (!drawBlood(batcher))
				return;
		} else {
			drawAlive(batcher);
		}
		if (teleFlash != null) {
			drawFlash(batcher, teleFlash);
			if (teleFlash.isFinished())
				teleFlash = null;
		}
	}

	@Override
	public void changeDeadState(boolean bstate) {
		if (!bstate || isDead)
			return;
		removeListener(inputlistener);
		proCombo(false);
		setZIndex(ZData.deadindex);
		ZData.gamescore += (ZData.ComboCount - 1) * 10 / 10 + ZData.TELE_SCORE;
		isDead = true;
		bsetDead = true;
		checkAchieveScore();
	}
}
