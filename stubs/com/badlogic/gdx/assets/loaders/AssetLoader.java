// Stand-in for the early libgdx release's asset loader base: keeps the resolver that finds the files.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

public abstract class AssetLoader {
	public final InternalFileHandleResolver resolver;

	protected AssetLoader(InternalFileHandleResolver resolver) {
		this.resolver = resolver;
	}
}
