// Stand-in for the early libgdx release's OrthographicCamera: a position and nothing to compute.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();

	/**
	 * The viewport size is dropped, whereas libgdx's camera keeps it.
	 */
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
	}

	public void update() {
	}
}
