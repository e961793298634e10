// Stand-in for the early libgdx release's TextButton (scene2d.ui): a Button as big as its text in the style's font.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextButton extends Button {

	public static class TextButtonStyle extends ButtonStyle {
		final BitmapFont font;

		public TextButtonStyle(TextureRegion up, TextureRegion down, TextureRegion checked, float padLeft,
				float padRight, float padTop, float padBottom, BitmapFont font, Color fontColor, Color downFontColor,
				Color checkedFontColor) {
			this.font = font;
		}
	}

	public TextButton(String text, TextButtonStyle style, String name) {
		super(name);
		// Sized by the text alone, while libgdx also adds the style's padding.
		BitmapFont.TextBounds b = style.font.getMultiLineBounds(text);
		width = b.width;
		height = b.height;
	}
}
