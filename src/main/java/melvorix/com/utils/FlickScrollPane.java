/*
 * Scrolls one child widget inside a group by the offsets amountX and amountY. A touch that reaches
 * the pane stops any fling, and the touch is passed on to a GestureDetector. The detector's pan
 * moves the offsets within clamp's range, while its fling only records the velocities and restarts
 * flingTimer. act recomputes the scroll limits from the widget and pane sizes, then places the
 * widget from the offsets. The velocity, timer and overscroll fields are public so that other code
 * can read and write them.
 */
package melvorix.com.utils;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group that shows one widget scrolled by amountX/amountY. A drag pans it, a quick release sets a
 * fling; the subclass runs the fling, the overscroll return and the pick slide in its act.
 */
public class FlickScrollPane extends Group {

	public Actor widget;
	// how far the widget is scrolled, and how far it can be (widget size less the pane's)
	public float amountX, amountY;
	public float maxX, maxY;
	public float velocityX, velocityY;
	public float flingTimer;
	/**
	 * Each fling resets flingTimer to this value; each touch resets flingTimer to 0.
	 */
	public float flingTime = 1;
	public boolean overscroll = true;
	public float overscrollDistance = 50;
	public float overscrollSpeedMin = 30, overscrollSpeedMax = 200;

	public final GestureDetector gestureDetector = new GestureDetector(new GestureListener() {
		public void pan(float deltaX, float deltaY) {
			// the widget follows the finger: dragging left scrolls right
			amountX -= deltaX;
			amountY += deltaY;
			clamp();
		}

		public void fling(float vx, float vy) {
			velocityX = vx;
			velocityY = -vy;
			flingTimer = flingTime;
		}
	});

	public FlickScrollPane(Actor widget, String name) {
		super(name);
		this.widget = widget;
		if (widget != null) addActor(widget);
	}

	public void clamp() {
		// With overscroll on and maxX 300, amountX is held in -50..350. With overscroll off, it is
		// held in 0..300.
		float d = overscroll ? overscrollDistance : 0;
		amountX = MathUtils.clamp(amountX, -d, maxX + d);
		amountY = MathUtils.clamp(amountY, -d, maxY + d);
	}

	@Override
	public void act(float delta) {
		// acting the widget lays it out at its own size
		super.act(delta);
		// The limits never drop below 0, so a widget smaller than the pane can only move within
		// the overscroll band.
		maxX = Math.max(0, widget.width - width);
		maxY = Math.max(0, widget.height - height);
		// the widget's top left sits at the pane's top left, less the scrolled amounts
		widget.x = -amountX;
		// For example, with pane height 400, widget height 1000 and amountY 0, widget.y is -600
		// and the widget's top meets the pane's top. With amountY 600, widget.y is 0 and the
		// widget's bottom shows.
		widget.y = height - widget.height + amountY;
	}

	@Override
	public Actor hit(float x, float y) {
		// the whole pane takes the touch, not only the widget's labels
		return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// a touch stops a running fling
		flingTimer = 0;
		velocityX = velocityY = 0;
		gestureDetector.touchDown(x, y, pointer);
		// Returning true claims the touch, so the drag and release that follow come back to this
		// pane.
		return true;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		gestureDetector.touchDragged(x, y, pointer);
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		gestureDetector.touchUp(x, y, pointer);
	}
}
