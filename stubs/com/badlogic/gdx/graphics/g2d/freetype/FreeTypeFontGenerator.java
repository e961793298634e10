// Stand-in for the early libgdx release's FreeTypeFontGenerator: reads the font file with java.awt.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public class FreeTypeFontGenerator {
	private final Font font;

	public FreeTypeFontGenerator(FileHandle file) {
		try (InputStream in = file.read()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in);
		} catch (IOException | FontFormatException e) {
			throw new RuntimeException("couldn't read font " + file.path(), e);
		}
	}

	// a font of that pixel size; chars and flip change nothing here
	public BitmapFont generateFont(int size, String characters, boolean flip) {
		return new BitmapFont(font.deriveFont((float) size));
	}

	/**
	 * Does nothing here, while libgdx's generator frees the native FreeType face.
	 */
	public void dispose() {
	}
}
