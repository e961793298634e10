// Stand-in for the early libgdx release's MusicLoader: tells the AssetManager how to find Music files.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class MusicLoader extends AssetLoader {
	public MusicLoader(InternalFileHandleResolver resolver) {
		super(resolver);
	}
}
