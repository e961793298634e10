// Stand-in for the early libgdx release's InternalFileHandleResolver: file names as app assets.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class InternalFileHandleResolver {
	public FileHandle resolve(String fileName) {
		return Gdx.files.internal(fileName);
	}
}
