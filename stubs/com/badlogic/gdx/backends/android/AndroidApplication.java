// Stand-in for the early libgdx release's Android backend: an Activity running frames on the main looper, no GL.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AndroidApplication extends Activity implements Application, Graphics, Input, Files {
	private static final int TOUCH_DOWN = 0, TOUCH_DRAGGED = 1, TOUCH_UP = 2, KEY_DOWN = 3, KEY_UP = 4;
	private static final long FRAME_MILLIS = 16;

	// an input event waiting for the next frame; a/b are x/y or the keycode
	private record Event(int type, int a, int b, long millis) {
	}

	private final Handler looper = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::runFrame;
	private final List<Event> events = new ArrayList<>();
	private final Set<Integer> pressed = new HashSet<>();
	private final Map<String, Preferences> preferences = new HashMap<>();
	private ApplicationListener listener;
	private View view;
	private InputProcessor processor;
	private boolean running, created, resumePending, justTouched, catchBack;
	private long lastFrame, eventTime;
	private float delta;
	private int logLevel;

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.gl = Gdx.gl10 = new GL10() {
			public void glClear(int mask) {
			}

			public void glClearColor(float red, float green, float blue, float alpha) {
			}

			public void glViewport(int x, int y, int width, int height) {
			}
		};
		view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				int action = e.getActionMasked();
				// Only the first pointer's down, move, up and cancel become events, always with
				// pointer 0 and button 0. libgdx's backend also hands on further pointers by their
				// index.
				int type = action == MotionEvent.ACTION_DOWN ? TOUCH_DOWN : action == MotionEvent.ACTION_MOVE ? TOUCH_DRAGGED
						: action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? TOUCH_UP : -1;
				if (type >= 0) events.add(new Event(type, (int) e.getX(), (int) e.getY(), e.getEventTime()));
				return true;
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		startFrames();
		return view;
	}

	// keys the view leaves unhandled reach the activity
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		return queueKey(KEY_DOWN, keyCode, e) || super.onKeyDown(keyCode, e);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent e) {
		return queueKey(KEY_UP, keyCode, e) || super.onKeyUp(keyCode, e);
	}

	// BACK is left to Android unless caught
	private boolean queueKey(int type, int keyCode, KeyEvent e) {
		if (listener == null || keyCode == KeyEvent.KEYCODE_BACK && !catchBack) return false;
		events.add(new Event(type, keyCode, 0, e.getEventTime()));
		return true;
	}

	private void startFrames() {
		if (running || listener == null) return;
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		looper.postDelayed(frame, FRAME_MILLIS);
	}

	/**
	 * This runs on the main thread, as do the touch and key callbacks that fill events, so nothing
	 * locks; libgdx's backend renders on its own GL thread. delta counts from startFrames(), so
	 * the first frame after onResume() is about 0.016 s long however long the pause lasted.
	 */
	private void runFrame() {
		long now = SystemClock.uptimeMillis();
		delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (!created) {
			listener.create();
			listener.resize(getWidth(), getHeight());
			created = true;
		} else if (resumePending) {
			listener.resume();
		}
		resumePending = false;
		justTouched = false;
		List<Event> arrived = new ArrayList<>(events);
		events.clear();
		for (Event e : arrived)
			handOn(e);
		listener.render();
		if (running) looper.postDelayed(frame, FRAME_MILLIS);
	}

	private void handOn(Event e) {
		// Event times are uptime milliseconds, so 1500 ms becomes 1_500_000_000 ns.
		eventTime = e.millis * 1_000_000L;
		if (e.type == TOUCH_DOWN) justTouched = true;
		if (e.type == KEY_DOWN) pressed.add(e.a);
		if (e.type == KEY_UP) pressed.remove(e.a);
		InputProcessor p = processor;
		if (p == null) return;
		switch (e.type) {
			case TOUCH_DOWN -> p.touchDown(e.a, e.b, 0, 0);
			case TOUCH_DRAGGED -> p.touchDragged(e.a, e.b, 0);
			case TOUCH_UP -> p.touchUp(e.a, e.b, 0, 0);
			case KEY_DOWN -> p.keyDown(e.a);
			case KEY_UP -> p.keyUp(e.a);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		looper.removeCallbacks(frame);
		if (created) listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (created) resumePending = true;
		startFrames();
	}

	// Application
	public Preferences getPreferences(String name) {
		return preferences.computeIfAbsent(name, n -> new AndroidPreferences(getSharedPreferences(n, Context.MODE_PRIVATE)));
	}

	/**
	 * This logs whatever logLevel holds, whereas libgdx's backend prints info messages only at
	 * LOG_INFO or above.
	 */
	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	public void error(String tag, String message, Exception exception) {
		Log.e(tag, message, exception);
	}

	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	public void exit() {
		finish();
	}

	// Graphics: the view's pixels once laid out, else the display's
	public int getWidth() {
		return view != null && view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return view != null && view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
	}

	public float getDeltaTime() {
		return delta;
	}

	public void setVSync(boolean vsync) {
	}

	// Input
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public boolean justTouched() {
		return justTouched;
	}

	public boolean isKeyPressed(int key) {
		return pressed.contains(key);
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public long getCurrentEventTime() {
		return eventTime;
	}

	// Files
	public FileHandle internal(String path) {
		return new FileHandle(path, getAssets());
	}

	// puts go to one editor and are stored on flush(); getters read what is stored
	private static class AndroidPreferences implements Preferences {
		private final SharedPreferences stored;
		private final SharedPreferences.Editor editor;

		AndroidPreferences(SharedPreferences stored) {
			this.stored = stored;
			editor = stored.edit();
		}

		public boolean getBoolean(String key) {
			return stored.getBoolean(key, false);
		}

		public int getInteger(String key) {
			return stored.getInt(key, 0);
		}

		public long getLong(String key) {
			return stored.getLong(key, 0);
		}

		public float getFloat(String key) {
			return stored.getFloat(key, 0);
		}

		public void putBoolean(String key, boolean value) {
			editor.putBoolean(key, value);
		}

		public void putInteger(String key, int value) {
			editor.putInt(key, value);
		}

		public void putLong(String key, long value) {
			editor.putLong(key, value);
		}

		public void putFloat(String key, float value) {
			editor.putFloat(key, value);
		}

		public boolean contains(String key) {
			return stored.contains(key);
		}

		public void flush() {
			editor.commit();
		}
	}
}
