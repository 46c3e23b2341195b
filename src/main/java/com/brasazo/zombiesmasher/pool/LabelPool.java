/*
 * Pools libGDX Label actors; each new one starts with empty text and shares the single style
 * passed to the constructor.
 */
package com.brasazo.zombiesmasher.pool;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pool;

public class LabelPool extends Pool<Label> {
	Label.LabelStyle labelstyle;
	public LabelPool (Label.LabelStyle labelstyle, int initialCapacity, int max) {
		 super(initialCapacity, max);
		 this.labelstyle=labelstyle;
	}
	@Override
	protected Label newObject() {
		 return new Label("",labelstyle);
	}
}
