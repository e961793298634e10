// Stand-in for the early libgdx release's Input: input state and the current InputProcessor.
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(InputProcessor processor);


	boolean justTouched();

	boolean isKeyPressed(int key);

	void setCatchBackKey(boolean catchBack);

	// nanoseconds on the looper clock of the event being handed on now
	long getCurrentEventTime();

	public static class Keys {
		public static final int BACK = 4;
	}
}
