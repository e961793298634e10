// Stand-in for the early libgdx release's Scaling: how an image fills its bounds.
package com.badlogic.gdx.utils;

public enum Scaling {
	/**
	 * Only stretch here, while libgdx also has fit, fill and others.
	 */
	stretch
}
