/*
 * Draws a scene2d button from a single texture region, enlarging it about its centre while pressed
 * and drawing it at normal size otherwise.
 */
package com.brasazo.zombiesmasher.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ScaleButton extends Button {
	public TextureRegion normal_texture_region;
	
	public ScaleButton(TextureRegion tex)
	{
		super(new TextureRegionDrawable(tex));
		normal_texture_region = tex;
		// The origin sits at the region's centre, so the 1.2 pressed scale grows the button evenly
		// on all sides.
		setOriginX(tex.getRegionWidth()/2);
		setOriginY(tex.getRegionHeight()/2);
	}

	@Override	
	public void draw (SpriteBatch batch, float parentAlpha) {
		validate();
		if (getClickListener().isPressed()) {
			batch.draw(normal_texture_region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1.2f, 1.2f, 0);
		} else {				
			batch.draw(normal_texture_region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1, 1, 0);
		}
	}
}
