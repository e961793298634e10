// Stand-in for the early libgdx release's Parallel action: runs its actions together, done when all are.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Parallel extends Action {
	private Action[] actions;

	public static Parallel $(Action... actions) {
		Parallel p = new Parallel();
		p.actions = actions;
		return p;
	}

	@Override
	public void act(float delta) {
		for (Action a : actions)
			if (!a.isDone()) a.act(delta);
	}

	@Override
	public boolean isDone() {
		for (Action a : actions)
			if (!a.isDone()) return false;
		return true;
	}
}
