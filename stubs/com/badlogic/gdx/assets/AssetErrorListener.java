// Stand-in for the early libgdx release's AssetErrorListener: told of a file that failed to load.
package com.badlogic.gdx.assets;

public interface AssetErrorListener {
	@SuppressWarnings("rawtypes")
	void error(String fileName, Class type, Throwable t);
}
