// Stand-in for the early libgdx release's AndroidApplicationConfiguration: the settings the game sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public int numSamples;
	public boolean useWakelock;
}
