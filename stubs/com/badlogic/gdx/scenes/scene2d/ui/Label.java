// Stand-in for the early libgdx release's Label (scene2d.ui): text sized by its font, no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	private final BitmapFont font;
	private CharSequence text;

	public static class LabelStyle {
		final BitmapFont font;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
		}
	}

	public Label(String text, LabelStyle style) {
		font = style.font;
		setText(text);
	}

	// the size follows the text
	public void setText(CharSequence text) {
		this.text = text.toString();
		BitmapFont.TextBounds b = font.getMultiLineBounds(this.text);
		width = b.width;
		height = b.height;
	}

	public CharSequence getText() {
		return text;
	}
}
