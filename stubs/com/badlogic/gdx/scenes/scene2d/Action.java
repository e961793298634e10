// Stand-in for the early libgdx release's Action (scene2d): a timed step an Actor runs in act.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected float duration, time;

	public void act(float delta) {
		time += delta;
	}

	public boolean isDone() {
		return time >= duration;
	}
}
