// Stand-in for the early libgdx release's Image (scene2d.ui): a box as big as its region, no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Actor {

	public Image(TextureRegion region) {
		this(region, null);
	}

	/**
	 * Scaling is ignored, while libgdx fits the region by it.
	 */
	public Image(TextureRegion region, Scaling scaling) {
		if (region != null) {
			width = region.getRegionWidth();
			height = region.getRegionHeight();
		}
	}
}
