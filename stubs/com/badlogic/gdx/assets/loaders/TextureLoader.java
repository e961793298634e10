// Stand-in for the early libgdx release's TextureLoader: tells the AssetManager how to find Texture files.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public class TextureLoader extends AssetLoader {
	public TextureLoader(InternalFileHandleResolver resolver) {
		super(resolver);
	}
}
