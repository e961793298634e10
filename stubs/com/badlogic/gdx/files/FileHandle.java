// Stand-in for the early libgdx release's FileHandle: a file among the app's assets.
package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class FileHandle {
	private final String path;
	private final android.content.res.AssetManager assets;

	public FileHandle(String path, android.content.res.AssetManager assets) {
		this.path = path;
		this.assets = assets;
	}

	public String path() {
		return path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			// Failures throw UncheckedIOException here; libgdx's FileHandle throws
			// GdxRuntimeException.
			throw new UncheckedIOException("couldn't read " + path, e);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException("couldn't read " + path, e);
		}
	}
}
