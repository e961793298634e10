// Stand-in for the early libgdx release's table cell (scene2d.ui.tablelayout): one actor's slot in a Table.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
	final Actor actor;
	int row, column;
	float minWidth;
	boolean expand, fill;

	Cell(Actor actor) {
		this.actor = actor;
	}

	public Cell expand() {
		expand = true;
		return this;
	}

	public Cell fill() {
		fill = true;
		return this;
	}

	public Cell minWidth(float minWidth) {
		this.minWidth = minWidth;
		return this;
	}

	// actors are centred in their cells anyway
	public Cell center() {
		return this;
	}
}
