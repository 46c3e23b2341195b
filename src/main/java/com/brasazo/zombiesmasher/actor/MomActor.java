package com.brasazo.zombiesmasher.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.kingsky.animation.Fanimation;
import com.kingsky.flash.FlashElements;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;

/**
 * The mother zombie. Killing her leaves her corpse and turns this actor into her baby, which runs
 * on twice as fast and must be killed as well.
 */
public class MomActor extends ZActor {

	private Fanimation baby;
	private TextureRegion momdead, momdeadpush, babydead, babydeadpush;
	private float momx, momy;
	private long mombegintime;

	public MomActor(Fanimation mom, Fanimation baby, TextureRegion momdead, TextureRegion momdeadpush,
			TextureRegion babydead, TextureRegion babydeadpush) {
		super(null, mom, null);
		this.baby = baby;
		this.momdead = momdead;
		this.momdeadpush = momdeadpush;
		this.babydead = babydead;
		this.babydeadpush = babydeadpush;
		addTouchDownListener();
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha) {
		Color spriteColor = batcher.getColor();
		spriteColor.a = 1;
		batcher.setColor(spriteColor);
		if (haveChangeShape) {
			// the push picture while the finger is still on her
			drawCorpse(batcher, istouch ? momdeadpush : momdead, momx, momy, mombegintime);
		}
		if (isDead) {
			if (!actDead())
				return;
			batcher.draw(Assets.blood1Anim.getKeyFrame(bloodanitime), px - 10, py - 10);
			// the push picture when a finger killed the baby
			drawCorpse(batcher, istouchbaby ? babydeadpush : babydead, px, py, dismissbegintime);
		} else {
			drawAlive(batcher);
		}
	}

	// Draws a corpse that fades out between corpse_EXIST_TIME and blood_EXIST_TIME.
	private void drawCorpse(SpriteBatch batcher, TextureRegion txt, float x, float y, long begintime) {
		long time = System.currentTimeMillis() - begintime;
		if (time > blood_EXIST_TIME)
			return;
		Color color = batcher.getColor();
		if (time > corpse_EXIST_TIME)
			color.a = (blood_EXIST_TIME - time) / (float) (blood_EXIST_TIME - corpse_EXIST_TIME);
		batcher.setColor(color);
		batcher.draw(txt, x, y);
		color.a = 1;
		batcher.setColor(color);
	}

	@Override
	public void changeDeadState(boolean bstate) {
		if (!bstate || isDead)
			return;
		proCombo(false);
		if (!haveChangeShape) {
			ZData.gamescore += (ZData.ComboCount - 1) * 10 / 10 + ZData.MOM_SCORE;
			haveChangeShape = true;
			momx = px;
			momy = py;
			mombegintime = System.currentTimeMillis();
			Assets.playSound(Assets.babybornSound);
			// the baby takes the mother's place and runs
			frontFlash = new FlashElements(baby.flashElement, new Vector2(px, py), true);
			currentFlash = frontFlash;
			setBounding(baby.minx, baby.miny, baby.maxx, baby.maxy);
			speedy *= 2;
		} else {
			removeListener(inputlistener);
			setZIndex(ZData.deadindex);
			ZData.gamescore += (ZData.ComboCount - 1) * 10 / 10 + ZData.ZOMBIE_SCORE;
			isDead = true;
			bsetDead = true;
		}
		checkAchieveScore();
	}
}
