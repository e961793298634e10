// Stand-in for the early libgdx release's TableLayout (scene2d.ui.tablelayout): only debug(), which draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

public class TableLayout {

	public void debug() {
	}
}
