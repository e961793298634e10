// Stand-in for the early libgdx release's Group (scene2d): ordered children, touch routing, no drawing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Group extends Actor {
	public Actor lastTouchedChild;
	private final List<Actor> children = new ArrayList<>();
	// the child that took each pointer's touchDown, until its touchUp
	final Map<Integer, Actor> focus = new HashMap<>();

	public Group() {
	}

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		addActorAt(children.size(), actor);
	}

	public void addActorAfter(Actor after, Actor actor) {
		int i = children.indexOf(after);
		addActorAt(i < 0 ? children.size() : i + 1, actor);
	}

	private void addActorAt(int index, Actor actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(Math.min(index, children.size()), actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	public List<Actor> getActors() {
		return children;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[0]))
			child.act(delta);
	}

	@Override
	public Actor hit(float x, float y) {
		if (!visible) return null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor c = children.get(i);
			// Only the child's position is subtracted, while libgdx also undoes the child's
			// rotation and scale when converting to its coordinates.
			Actor hit = c.hit(x - c.x, y - c.y);
			if (hit != null) return hit;
		}
		return null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// a new touch of this pointer ends any earlier one whose touchUp went elsewhere
		focus.remove(pointer);
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor c = children.get(i);
			float lx = x - c.x, ly = y - c.y;
			if (c.hit(lx, ly) != null && c.touchDown(lx, ly, pointer)) {
				lastTouchedChild = c;
				focus.put(pointer, c);
				return true;
			}
		}
		return false;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		Actor c = focus.get(pointer);
		if (c != null) c.touchDragged(x - c.x, y - c.y, pointer);
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		Actor c = focus.remove(pointer);
		if (c != null) c.touchUp(x - c.x, y - c.y, pointer);
	}
}
