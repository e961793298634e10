// Stand-in for the early libgdx release's Table (scene2d.ui.tablelayout): a plain grid layout, no drawing.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Table extends Group {
	private final List<Cell> cells = new ArrayList<>();
	private final TableLayout tableLayout = new TableLayout();
	// the defaults for the next cells of the current row
	private Cell rowDefaults = new Cell(null);
	private int row, column;
	// decided on the first layout: a table with no size of its own takes its content's size
	private Boolean selfSized;

	public Cell add(Actor actor) {
		Cell c = new Cell(actor);
		c.minWidth = rowDefaults.minWidth;
		c.expand = rowDefaults.expand;
		c.fill = rowDefaults.fill;
		c.row = row;
		c.column = column++;
		cells.add(c);
		addActor(actor);
		return c;
	}

	public Cell row() {
		if (column > 0) {
			row++;
			column = 0;
		}
		return rowDefaults = new Cell(null);
	}

	public TableLayout getTableLayout() {
		return tableLayout;
	}

	public void layout() {
		if (selfSized == null) selfSized = width == 0 && height == 0;
		int rows = 0, columns = 0;
		for (Cell c : cells) {
			rows = Math.max(rows, c.row + 1);
			columns = Math.max(columns, c.column + 1);
		}
		float[] w = new float[columns], h = new float[rows];
		boolean[] expandW = new boolean[columns], expandH = new boolean[rows];
		for (Cell c : cells) {
			w[c.column] = Math.max(w[c.column], Math.max(c.minWidth, c.actor.width));
			h[c.row] = Math.max(h[c.row], c.actor.height);
			expandW[c.column] |= c.expand;
			expandH[c.row] |= c.expand;
		}
		if (selfSized) {
			width = sum(w, columns);
			height = sum(h, rows);
		} else {
			grow(w, expandW, width);
			grow(h, expandH, height);
		}
		// columns from the left, rows from the top (y up)
		for (Cell c : cells) {
			float cx = sum(w, c.column), cy = height - sum(h, c.row + 1);
			float cw = w[c.column], ch = h[c.row];
			Actor a = c.actor;
			if (c.fill) {
				a.width = cw;
				a.height = ch;
			} else a.width = Math.max(a.width, c.minWidth); // a cell's minWidth is its actor's too
			a.x = cx + (cw - a.width) / 2;
			a.y = cy + (ch - a.height) / 2;
		}
	}

	@Override
	public void act(float delta) {
		// Lays out on every act, while libgdx lays a table out only after it is invalidated.
		layout();
		super.act(delta);
	}

	private static float sum(float[] sizes, int count) {
		float s = 0;
		for (int i = 0; i < count; i++)
			s += sizes[i];
		return s;
	}

	// shares the room left in the table among the expanded columns (or rows)
	private static void grow(float[] sizes, boolean[] expand, float total) {
		int n = 0;
		for (boolean e : expand)
			if (e) n++;
		float extra = total - sum(sizes, sizes.length);
		if (n == 0 || extra <= 0) return;
		for (int i = 0; i < sizes.length; i++)
			if (expand[i]) sizes[i] += extra / n;
	}
}
