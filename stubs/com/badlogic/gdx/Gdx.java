// Stand-in for the early libgdx release's Gdx: the static handles the backend fills in.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL10 gl;
	public static GL10 gl10;
}
