// Stand-in for the early libgdx release's GL20: only the constant the game uses.
package com.badlogic.gdx.graphics;

public interface GL20 {
	int GL_COLOR_BUFFER_BIT = 0x4000;
}
