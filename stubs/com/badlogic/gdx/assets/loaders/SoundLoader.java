// Stand-in for the early libgdx release's SoundLoader: tells the AssetManager how to find Sound files.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class SoundLoader extends AssetLoader {
	public SoundLoader(InternalFileHandleResolver resolver) {
		super(resolver);
	}
}
