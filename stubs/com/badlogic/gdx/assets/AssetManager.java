// Stand-in for the early libgdx release's AssetManager: loads queued files by their class.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
	private final Map<String, Class<?>> queued = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();
	private final Map<Class<?>, AssetLoader> loaders = new HashMap<>();
	private AssetErrorListener errorListener;

	public void setLoader(Class<?> type, AssetLoader loader) {
		loaders.put(type, loader);
	}

	public void setErrorListener(AssetErrorListener listener) {
		errorListener = listener;
	}

	public void load(String fileName, Class<?> type) {
		queued.put(fileName, type);
	}

	// loads every queued file not loaded yet; true when all are
	public boolean update() {
		// Every pending file loads in this one call, whereas libgdx's manager loads over several
		// update() calls. A failure with no listener is dropped here, where libgdx throws, and the
		// failed file is tried again on every later call.
		for (Map.Entry<String, Class<?>> e : queued.entrySet()) {
			if (loaded.containsKey(e.getKey())) continue;
			try {
				loaded.put(e.getKey(), create(e.getKey(), e.getValue()));
			} catch (RuntimeException ex) {
				if (errorListener != null) errorListener.error(e.getKey(), e.getValue(), ex);
			}
		}
		return loaded.size() == queued.size();
	}

	public float getProgress() {
		return queued.isEmpty() ? 1f : loaded.size() / (float) queued.size();
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (asset == null) throw new IllegalStateException("asset not loaded: " + fileName);
		return type.cast(asset);
	}

	private Object create(String fileName, Class<?> type) {
		AssetLoader loader = loaders.get(type);
		FileHandle file = loader != null ? loader.resolver.resolve(fileName) : Gdx.files.internal(fileName);
		if (type == TextureAtlas.class) return new TextureAtlas(file);
		if (type == Texture.class) return new Texture(file, false);
		if (type == Music.class) return new Music(file);
		if (type == Sound.class) return new Sound(file);
		throw new IllegalArgumentException("no loader for " + type.getName());
	}
}
