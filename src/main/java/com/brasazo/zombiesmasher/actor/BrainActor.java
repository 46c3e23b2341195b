package com.brasazo.zombiesmasher.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.kingsky.animation.Fanimation;
import com.kingsky.flash.FlashElements;

/**
 * The brain a smashed zombie may drop in survival mode. ZombieActor gives it the pickup listener
 * and the wait, fade and remove actions.
 */
public class BrainActor extends Actor {
	private FlashElements flash;

	public BrainActor(Fanimation anim, float x, float y) {
		flash = new FlashElements(anim.flashElement, new Vector2(x, y), true);
		setBounds(x, y, anim.maxx - anim.minx, anim.maxy - anim.miny);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		flash.setPosition(new Vector2(x, y));
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha) {
		// The actor's alpha is what the fade action changes.
		Color color = batcher.getColor();
		float oldAlpha = color.a;
		color.a = getColor().a * parentAlpha;
		batcher.setColor(color);
		flash.drawFlash(batcher);
		color.a = oldAlpha;
		batcher.setColor(color);
	}
}
