// Stand-in for the early libgdx release's ApplicationListener: what the backend calls.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
