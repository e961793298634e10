// Stand-in for the early libgdx release's GestureDetector: only the pan and fling the scroll pane uses.
package com.badlogic.gdx.input;

import java.util.ArrayDeque;

import com.badlogic.gdx.Gdx;

public class GestureDetector {

	public interface GestureListener {
		/**
		 * Returns void here, while libgdx's listener methods return boolean to say whether the
		 * gesture was handled.
		 */
		void pan(float deltaX, float deltaY);

		void fling(float velocityX, float velocityY);
	}

	// tap square half-size (units), fling window (ns), slowest fling (units per second)
	private static final float TAP_SQUARE = 20;
	private static final long FLING_WINDOW = 100_000_000L;
	private static final float MIN_FLING_SPEED = 300;

	private record Move(long time, float x, float y) {}

	private final GestureListener listener;
	private final ArrayDeque<Move> moves = new ArrayDeque<>();
	private boolean panning;
	// the touch-down point until the pan starts, then the last panned point
	private float lastX, lastY;

	public GestureDetector(GestureListener listener) {
		this.listener = listener;
	}

	public boolean isPanning() {
		return panning;
	}

	public void touchDown(float x, float y, int pointer) {
		panning = false;
		moves.clear();
		track(x, y);
		lastX = x;
		lastY = y;
	}

	public void touchDragged(float x, float y, int pointer) {
		track(x, y);
		// the pan starts once the finger leaves the tap square
		if (!panning && Math.abs(x - lastX) <= TAP_SQUARE && Math.abs(y - lastY) <= TAP_SQUARE) return;
		panning = true;
		listener.pan(x - lastX, y - lastY);
		lastX = x;
		lastY = y;
	}

	public void touchUp(float x, float y, int pointer) {
		if (!panning) return;
		panning = false;
		listener.pan(x - lastX, y - lastY);
		track(x, y);
		// the velocity from the oldest move inside the window to the release
		Move first = moves.peekFirst();
		float seconds = (moves.peekLast().time() - first.time()) / 1e9f;
		if (seconds <= 0) return;
		float vx = (x - first.x()) / seconds, vy = (y - first.y()) / seconds;
		if (Math.max(Math.abs(vx), Math.abs(vy)) >= MIN_FLING_SPEED) listener.fling(vx, vy);
	}

	private void track(float x, float y) {
		long time = Gdx.input.getCurrentEventTime();
		moves.addLast(new Move(time, x, y));
		while (moves.peekFirst().time() < time - FLING_WINDOW) moves.removeFirst();
	}
}
