/*
 * Base class for the Robolectric tests. start builds the activity and runs 16 ms looper frames
 * until the main menu shows. The input helpers send Android touch and key events to the game view
 * and the activity. get and set reach private fields of game objects by reflection, which is how
 * the tests read a screen's state and world. escape, farthestFree and playOn build on these to
 * play whole boards by a fixed strategy until one ends in the state a test wants.
 */
package com.lorraDor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import melvorix.com.Fleck;
import melvorix.com.MelvoRix;
import melvorix.com.World;
import melvorix.com.screens.GameScreen;
import melvorix.com.screens.MainMenuScreen;
import melvorix.com.utils.Assets;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pelretra.com.astar.AStarPathFinder;
import pelretra.com.astar.Path;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmLeaderboardScore;

/** Starts the activity at 480x800 and plays it as a user would: frames, taps on stage points, BACK. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameHarness {
	/**
	 * The values that tests compare against GameScreen's private state field, read through
	 * state().
	 */
	static final int FREE = 0, RUNNING = 1, PAUSED = 2, WON = 3, LOST = 4;
	ActivityController<CatchTheEscapeeActivity> controller;
	CatchTheEscapeeActivity activity;
	MelvoRix game;
	View view;

	/** Each test's guest signs in anew, with no cloud data from an earlier test. */
	@Before
	public void signOut() {
		Swarm.user = null;
	}

	void start() {
		controller = Robolectric.buildActivity(CatchTheEscapeeActivity.class).setup();
		activity = controller.get();
		game = activity.game;
		view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// The loop allows at most 400 frames, about 6.4 s of looper time. If the menu never
		// appears, start still returns and the test fails later.
		for (int i = 0; i < 400 && !(game.getScreen() instanceof MainMenuScreen); i++) frames(1);
	}

	void frames(int n) {
		// idleFor runs every main-looper task that falls due within the 16 ms.
		for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Stage y grows upward and Android y grows downward on the 800-high screen set by @Config,
		// so y is flipped; for example, stage y 100 becomes 700.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, 800 - y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The frame between down and up lets the game see the press before the release.
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Taps the centre of an actor, in stage units. */
	void tap(Actor a) {
		float x = a.x + a.width / 2, y = a.y + a.height / 2;
		// Adds each ancestor's offset to turn the local centre into stage coordinates. For
		// example, a 100x50 button at (20, 30) inside a group at (100, 200) is tapped at (170,
		// 255).
		for (Actor p = a.parent; p != null; p = p.parent) {
			x += p.x;
			y += p.y;
		}
		tap(x, y);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	static Object get(Object o, String name) {
		try {
			// getDeclaredField searches only the object's own class, so a field declared in a
			// superclass ends in an AssertionError.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object o, String name, Object value) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			f.set(o, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Actor menu(String button) {
		return (Actor) get(Assets.sMainMenu, button);
	}

	/** From the main menu: PLAY, then the level's button. */
	GameScreen play(Actor level) {
		tap(menu("bPlay"));
		tap(level);
		return (GameScreen) game.getScreen();
	}

	static World world(GameScreen screen) {
		return (World) get(screen, "world");
	}

	static int state(GameScreen screen) {
		return (Integer) get(screen, "state");
	}

	static Fleck enemy(World world) {
		for (Actor a : world.fleckGroup.getActors())
			if (((Fleck) a).isEnemy()) return (Fleck) a;
		throw new AssertionError("no escapee");
	}

	/** The escapee's shortest path to a free border cell, by the game's own finder; null when trapped. */
	static Path escape(World world) {
		Fleck e = enemy(world);
		// Diagonal steps are allowed, and the world serves as the TileBasedMap, so its own blocked
		// and cost rules shape the path.
		AStarPathFinder finder = new AStarPathFinder(world, 1555, true);
		Path best = null;
		for (int row = 0; row < world.getHeight(); row++)
			for (int col = 0; col < world.getWidth(); col++) {
				boolean border = row == 0 || col == 0 || row == world.getHeight() - 1 || col == world.getWidth() - 1;
				// getFleck takes row then column, while blocked and findPath take column then row.
				if (!border || world.getFleck(row, col) == null || world.blocked(e, col, row)) continue;
				Path p = finder.findPath(e, e.getColNum(), e.getRowNum(), col, row);
				// Keeps the path with the fewest steps; among equal lengths, the first one found
				// in row-major order wins.
				if (p != null && (best == null || p.getLength() < best.getLength())) best = p;
			}
		return best;
	}

	/** The free cell without an extra that lies farthest from the escapee. */
	static Fleck farthestFree(World world) {
		Fleck e = enemy(world), far = null;
		for (Fleck[] row : world.getFlecks())
			for (Fleck f : row)
				if (f != null && f.isFree() && f.getExtra() == 0 && f.parent != null
						&& (far == null || dist(f, e) > dist(far, e))) far = f;
		return far;
	}

	/** The signed-in user's score on the board; a lower time than any is taken for none. */
	static float best(SwarmLeaderboard board) {
		SwarmLeaderboardScore[] got = new SwarmLeaderboardScore[1];
		// got[0] is read straight after the call, so this relies on getScoreForUser answering
		// before it returns.
		board.getScoreForUser(Swarm.user.userId, s -> got[0] = s);
		return got[0] == null ? Float.MAX_VALUE : got[0].score;
	}

	static float dist(Fleck a, Fleck b) {
		return a.getAsVector().dst(b.getAsVector());
	}

	/** One turn: a tap on the cell, then frames until its removal has run. */
	void turn(Fleck cell) {
		tap(cell);
		// 30 frames of 16 ms give 480 ms of looper time.
		frames(30);
	}

	/**
	 * Plays the level until it ends as wanted: blocking the escapee's next step wins, tapping far
	 * from it loses. A board that ends the other way is dealt again with AGAIN. Returns the screen.
	 */
	GameScreen playTo(int end, Actor level) {
		return playOn(play(level), end);
	}

	GameScreen playOn(GameScreen screen, int end) {
		for (int game = 0; game < 40; game++) {
			// Each board gets at most 100 turns, and the loop stops as soon as the state leaves
			// RUNNING.
			for (int t = 0; t < 100 && state(screen) == RUNNING; t++) {
				World world = world(screen);
				Path p = escape(world);
				Fleck next = p == null ? null : world.getFleck(p.getY(1), p.getX(1));
				// To win, tap the escapee's next step while it is free; index 1 is used because
				// index 0 is where the escapee stands. Otherwise, and always when aiming to lose,
				// tap the farthest free cell.
				turn(end == WON && next != null && next.isFree() ? next : farthestFree(world));
			}
			if (state(screen) == end) return screen;
			// The rematch button tapped depends on which end dialog is up: bRematch2 after a win,
			// bRematch otherwise.
			tap(state(screen) == WON ? Assets.bRematch2 : Assets.bRematch);
		}
		// Reached only after 40 boards have all ended the wrong way.
		throw new AssertionError("no game ended as wanted");
	}
}
