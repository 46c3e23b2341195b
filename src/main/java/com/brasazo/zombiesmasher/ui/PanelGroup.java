package com.brasazo.zombiesmasher.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The achievement list inside AchievementScreen's ScrollPane. A plain Group, so the pane takes the
 * height set by the caller as the scroll range.
 */
public class PanelGroup extends Group {
	public PanelGroup() {
		super();
	}
}
