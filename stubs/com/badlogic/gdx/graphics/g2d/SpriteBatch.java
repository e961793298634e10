// Stand-in for the early libgdx release's SpriteBatch: draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Every method is empty; libgdx's really draws.
 */
public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void disableBlending() {
	}

	public void enableBlending() {
	}

	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void flush() {
	}

	public void dispose() {
	}
}
