// Stand-in for the early libgdx release's Preferences: stored values; puts wait for flush().
package com.badlogic.gdx;

public interface Preferences {
	boolean getBoolean(String key);

	int getInteger(String key);

	long getLong(String key);

	float getFloat(String key);

	void putBoolean(String key, boolean value);

	void putInteger(String key, int value);

	void putLong(String key, long value);

	void putFloat(String key, float value);

	boolean contains(String key);

	void flush();
}
