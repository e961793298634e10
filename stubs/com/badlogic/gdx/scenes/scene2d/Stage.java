// Stand-in for the early libgdx release's Stage (scene2d): a plain replacement, no drawing.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group();

	/**
	 * Ignores stretch, while libgdx's Stage without stretch enlarges one side to keep the screen's
	 * aspect ratio.
	 */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public List<Group> getGroups() {
		List<Group> groups = new ArrayList<>();
		for (Actor a : root.getActors())
			if (a instanceof Group) groups.add((Group) a);
		return groups;
	}

	public Actor getLastTouchedChild() {
		return root.lastTouchedChild;
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
	}

	public void dispose() {
	}

	// screen pixels (y down) to stage units (y up)
	private float toX(int sx) {
		return sx * width / Gdx.graphics.getWidth();
	}

	private float toY(int sy) {
		return (Gdx.graphics.getHeight() - sy) * height / Gdx.graphics.getHeight();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return root.touchDown(toX(x), toY(y), pointer);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		if (!root.focus.containsKey(pointer)) return false;
		root.touchDragged(toX(x), toY(y), pointer);
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (!root.focus.containsKey(pointer)) return false;
		root.touchUp(toX(x), toY(y), pointer);
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
