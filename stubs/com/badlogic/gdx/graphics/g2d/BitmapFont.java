// Stand-in for the early libgdx release's BitmapFont: measures text with java.awt at its pixel size, no glyphs.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class BitmapFont {
	public static class TextBounds {
		public float width, height;
	}

	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	private final Font font;
	private float scale = 1f;

	// font: the font file's awt Font, already at the pixel size
	public BitmapFont(Font font) {
		this.font = font;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	// widest line and lines * line height, times the scale
	public TextBounds getMultiLineBounds(CharSequence text) {
		TextBounds bounds = new TextBounds();
		String[] lines = text.toString().split("\n", -1);
		for (String line : lines)
			bounds.width = Math.max(bounds.width, (float) font.getStringBounds(line, CONTEXT).getWidth() * scale);
		// Height is lines times line height, and a trailing newline counts as a line. libgdx gives
		// cap height plus (lines minus 1) times line height.
		bounds.height = lines.length * font.getLineMetrics(text.toString(), CONTEXT).getHeight() * scale;
		return bounds;
	}
}
