// Stand-in for the early libgdx release's Texture: an image file's size, no GL upload.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Texture {
	public enum TextureFilter {
		Linear
	}

	private final int width, height;

	public Texture(FileHandle file, boolean mipmap) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image header is decoded. An image Android can't decode leaves width and height
		// at -1 without an exception, where libgdx fails to load it.
		options.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	public static void setAssetManager(AssetManager manager) {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void dispose() {
	}
}
