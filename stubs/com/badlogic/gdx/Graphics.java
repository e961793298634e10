// Stand-in for the early libgdx release's Graphics: screen size and frame time, no GL.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();

	int getHeight();

	float getDeltaTime();

	void setVSync(boolean vsync);
}
