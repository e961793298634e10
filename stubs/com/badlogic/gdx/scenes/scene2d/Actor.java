// Stand-in for the early libgdx release's Actor (scene2d): a plain box with actions, no drawing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
	public Group parent;
	public final String name;
	public float x, y, width, height;
	public boolean visible = true;
	private final List<Action> actions = new ArrayList<>();

	public Actor() {
		this(null);
	}

	public Actor(String name) {
		this.name = name;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public Actor hit(float x, float y) {
		return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	// advances the actions and drops the finished ones
	public void act(float delta) {
		for (int i = 0; i < actions.size(); i++) {
			Action a = actions.get(i);
			a.act(delta);
			if (a.isDone()) actions.remove(i--);
		}
	}

	/**
	 * Draws nothing here, while in libgdx each actor type renders itself.
	 */
	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	public void action(Action action) {
		actions.add(action);
	}

	public void remove() {
		if (parent != null) parent.removeActor(this);
	}
}
