// Stand-in for the early libgdx release's ImageButton (scene2d.ui): a Button as big as its region.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {

	public static class ImageButtonStyle extends ButtonStyle {
	}

	public ImageButton(TextureRegion region) {
		this(region, null, null);
	}

	public ImageButton(TextureRegion up, TextureRegion down, TextureRegion checked) {
		super(null);
		if (up != null) {
			width = up.getRegionWidth();
			height = up.getRegionHeight();
		}
	}
}
