// Stand-in for the early libgdx release's InputMultiplexer: hands each event on until one takes it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Offers each event to the processors in the order added and stops at the first that returns true,
 * giving false when none does, as libgdx does.
 */
public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<>();

	public InputMultiplexer(InputProcessor... processors) {
		this.processors.addAll(Arrays.asList(processors));
	}

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	public void removeProcessor(InputProcessor processor) {
		processors.remove(processor);
	}

	// a copy, so a processor may change the list while an event runs
	private boolean each(Predicate<InputProcessor> event) {
		for (InputProcessor p : processors.toArray(new InputProcessor[0]))
			if (event.test(p)) return true;
		return false;
	}

	public boolean keyDown(int keycode) {
		return each(p -> p.keyDown(keycode));
	}

	public boolean keyUp(int keycode) {
		return each(p -> p.keyUp(keycode));
	}

	public boolean keyTyped(char character) {
		return each(p -> p.keyTyped(character));
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return each(p -> p.touchDown(x, y, pointer, button));
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return each(p -> p.touchUp(x, y, pointer, button));
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return each(p -> p.touchDragged(x, y, pointer));
	}

	public boolean touchMoved(int x, int y) {
		return each(p -> p.touchMoved(x, y));
	}

	public boolean scrolled(int amount) {
		return each(p -> p.scrolled(amount));
	}
}
