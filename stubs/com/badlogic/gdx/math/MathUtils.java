// Stand-in for the early libgdx release's MathUtils: clamp.
package com.badlogic.gdx.math;

public class MathUtils {
	public static float clamp(float value, float min, float max) {
		return value < min ? min : value > max ? max : value;
	}
}
