// Stand-in for the early libgdx release's Matrix4: a projection that nothing draws with.
package com.badlogic.gdx.math;

public class Matrix4 {
	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
		// Leaves the matrix unchanged, while libgdx fills in an orthographic projection.
		return this;
	}
}
