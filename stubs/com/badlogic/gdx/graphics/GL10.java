// Stand-in for the early libgdx release's GL10: the few GL calls the game makes (the backend ignores them).
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClear(int mask);

	void glClearColor(float red, float green, float blue, float alpha);

	void glViewport(int x, int y, int width, int height);
}
