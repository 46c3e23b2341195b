/*
 * Drives a zombie through a four-state cycle. Some states end on elapsed seconds and others when
 * their animation finishes. act advances the state and updatePosition lets it move only while
 * walking or underground. draw shows the walking frames or the current state animation, and the
 * one pos vector places each new animation at the actor's current spot.
 */
package com.brasazo.zombiesmasher.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.kingsky.animation.Fanimation;
import com.kingsky.flash.FlashElements;
import com.brasazo.zombiesmasher.data.ZData;
import com.brasazo.zombiesmasher.utils.Assets;

/**
 * A zombie that walks, digs in, moves on underground (only its hat shows) and comes up again.
 * It can only be killed while it walks.
 */
public class DiggerActor extends ZActor {

	static final int WALK = 0, DIG = 1, UNDER = 2, UP = 3;
	static final float WALK_TIME = 1.2f, UNDER_TIME = 1.5f;

	private FlashElements dig, up, hat, stateFlash;
	private int state = WALK;
	private float statetime;
	private Vector2 pos = new Vector2();

	public DiggerActor(Fanimation walk, Fanimation digF, Fanimation upF, Fanimation hatF) {
		super(null, walk, null);
		dig = digF.flashElement;
		up = upF.flashElement;
		hat = new FlashElements(hatF.flashElement, pos, true);
		addTouchDownListener();
	}

	@Override
	public void act(float delta) {
		if (isDead)
			return;
		statetime += delta;
		// WALK and UNDER end on elapsed seconds (1.2 and 1.5), while DIG and UP end when their own
		// animation finishes; setState zeroes statetime each time, so every timer counts from the
		// start of its state.
		if (state == WALK && statetime > WALK_TIME) {
			setState(DIG, new FlashElements(dig, pos.set(px, py), true));
			Assets.playSound(Assets.diggerSound);
		} else if (state == DIG && stateFlash.isFinished()) {
			setState(UNDER, hat);
		} else if (state == UNDER && statetime > UNDER_TIME) {
			setState(UP, new FlashElements(up, pos.set(px, py), true));
		} else if (state == UP && stateFlash.isFinished()) {
			setState(WALK, null);
		}
	}

	private void setState(int s, FlashElements flash) {
		state = s;
		stateFlash = flash;
		statetime = 0;
	}

	// It stands still while digging in and coming up.
	@Override
	public boolean updatePosition(float mx, float my) {
		if (state == WALK || state == UNDER)
			move(mx, my);
		return true;
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha) {
		Color spriteColor = batcher.getColor();
		spriteColor.a = 1;
		batcher.setColor(spriteColor);
		if (isDead) {
			drawBlood(batcher);
			return;
		}
		if (state == WALK) {
			drawAlive(batcher);
		} else {
			// The actor keeps moving while underground, so the state animation is moved to the
			// current position every frame.
			stateFlash.setPosition(pos.set(px, py));
			drawFlash(batcher, stateFlash);
		}
	}

	@Override
	public void changeDeadState(boolean bstate) {
		// Returning before removeListener keeps the listener on, so a later tap while it walks can
		// still kill it.
		if (!bstate || isDead || state != WALK)
			return;
		removeListener(inputlistener);
		proCombo(false);
		setZIndex(ZData.deadindex);
		// Integer arithmetic: with ComboCount at 3 the bonus is (3-1)*10/10 = 2, added to
		// DIGGER_SCORE.
		ZData.gamescore += (ZData.ComboCount - 1) * 10 / 10 + ZData.DIGGER_SCORE;
		isDead = true;
		bsetDead = true;
		checkAchieveScore();
	}
}
