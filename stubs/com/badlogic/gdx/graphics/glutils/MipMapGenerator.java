// Stand-in for the early libgdx release's MipMapGenerator: no mipmaps here.
package com.badlogic.gdx.graphics.glutils;

public class MipMapGenerator {
	/**
	 * Ignores the flag, which libgdx stores for later mipmap generation.
	 */
	public static void setUseHardwareMipMap(boolean useHardwareMipMap) {
	}
}
