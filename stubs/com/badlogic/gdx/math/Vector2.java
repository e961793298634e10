// Stand-in for the early libgdx release's Vector2: a point, equal by value.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float dst(float x, float y) {
		return (float) Math.hypot(x - this.x, y - this.y);
	}

	public float dst(Vector2 v) {
		return dst(v.x, v.y);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vector2 v && Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0;
	}

	@Override
	public int hashCode() {
		return 31 * Float.hashCode(x) + Float.hashCode(y);
	}
}
