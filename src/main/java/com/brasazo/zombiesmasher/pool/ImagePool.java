/*
 * Keeps a libGDX pool of Image actors that all draw the one texture region given to the
 * constructor; obtain reuses a freed Image or builds one through newObject, and free hands one or
 * a whole Array back.
 */
package com.brasazo.zombiesmasher.pool;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class ImagePool extends  Pool<Image> {

	TextureRegion textureRegion;
	public ImagePool (TextureRegion tex, int initialCapacity, int max) {
		 super(initialCapacity, max);
		 textureRegion = tex;
	}
	@Override
	protected Image newObject() {
		 return new Image(textureRegion);
	}
	 public Image obtain () {
		 return super.obtain();
	 }
	 public void free (Image object) {	
		 super.free(object);
	 }
	 public void free (Array<Image> objects) {
		super.freeAll(objects);
	 }
}
