/*
 * Runs each feature through GameHarness as a player reaches it, from launch through the menu, a
 * level, its end and the side screens. Tests judge the outcome from the catchPrefs store, the ad
 * view, toasts and log lines, and fall back to private fields read by reflection where nothing
 * else shows the result. Every test starts its own activity. Some first seed preferences or clear
 * a static leaderboard so that startup takes a known branch.
 */
package com.lorraDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import melvorix.com.Fleck;
import melvorix.com.MelvoRix;
import melvorix.com.World;
import melvorix.com.screens.AboutScreen;
import melvorix.com.screens.GameScreen;
import melvorix.com.screens.HelpScreen;
import melvorix.com.screens.LoadingScreen;
import melvorix.com.screens.MainMenuScreen;
import melvorix.com.utils.Assets;
import melvorix.com.utils.PickingFlickScrollPane;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import pelretra.com.astar.Path;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.swarmconnect.Swarm;

/** Each job of the game, once, from the start as a user runs it. */
public class JobsTest extends GameHarness {

	SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE.
		return activity.getSharedPreferences("catchPrefs", 0);
	}

	@Test
	public void startShowsSplashThenMenuAndSignsIn() {
		// Cleared first, so the last assertion proves that this startup set the leaderboard, not
		// an earlier test.
		MelvoRix.easyTimeLeaderboard = null;
		controller = Robolectric.buildActivity(CatchTheEscapeeActivity.class).setup();
		activity = controller.get();
		frames(2);
		assertTrue(activity.game.getScreen() instanceof LoadingScreen);
		// Ads stay hidden while loading and are shown once the menu is up.
		assertEquals(View.GONE, activity.adView.getVisibility());
		// After 152 frames, about 2.4 s, the splash must still be up. By 212 frames, about 3.4 s,
		// the menu must have replaced it.
		frames(150);
		assertTrue(activity.game.getScreen() instanceof LoadingScreen);
		frames(60);
		assertTrue(activity.game.getScreen() instanceof MainMenuScreen);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertNotNull(MelvoRix.easyTimeLeaderboard);
	}

	@Test
	public void playDialogOpensAndBackButtonOrBackReturns() {
		start();
		tap(menu("bPlay"));
		// onPlay is a private flag of the main menu, so the open dialog can only be seen by
		// reflection.
		assertTrue((Boolean) get(Assets.sMainMenu, "onPlay"));
		tap(Assets.bBackPlay);
		assertFalse((Boolean) get(Assets.sMainMenu, "onPlay"));
		tap(menu("bPlay"));
		// BACK with the play dialog open closes the dialog instead of leaving the menu.
		back();
		assertFalse((Boolean) get(Assets.sMainMenu, "onPlay"));
	}

	@Test
	public void newGameDealsTheLevelAndCountsSeconds() {
		start();
		GameScreen screen = play(Assets.bEasy);
		World world = world(screen);
		int empty = 0, bombs = 0, bonus = 0, special = 0;
		// Null cells count as empty. Other cells are counted by extra kind, and cells with no
		// extra fall into none of the counts.
		for (Fleck[] row : world.getFlecks())
			for (Fleck f : row) {
				if (f == null) empty++;
				else if (f.getExtra() == World.BOMB) bombs++;
				else if (f.getExtra() == World.BONUS) bonus++;
				else if (f.getExtra() == World.WALLMULTIPLI) special++;
			}
		assertEquals(67 + 2, empty);
		assertEquals(2, bombs);
		assertEquals(1, bonus);
		assertEquals(1, special);
		// Ads are hidden during play.
		assertEquals(View.GONE, activity.adView.getVisibility());
		// 130 frames are 2.08 s, which the whole-second time label shows as 2.
		frames(130);
		assertEquals("2", Assets.lTime.getText().toString());
	}

	@Test
	public void aTurnEngagesTheCellAndTheEscapeeSteps() {
		start();
		World world = world(play(Assets.bHard));
		Fleck cell = farthestFree(world), escapee = enemy(world);
		// plays counts how often the click sound has been played, so the tap's sound can be
		// checked.
		int col = escapee.getColNum(), row = escapee.getRowNum(), clicks = Assets.clickSound.plays;
		tap(cell);
		// The state changes on the tap itself, before the 30 frames that remove the cell.
		assertEquals(World.ENGAGED, cell.getState());
		assertEquals(clicks + 1, Assets.clickSound.plays);
		frames(30);
		assertNull(cell.parent);
		// Once removed, the cell blocks the escapee; blocked takes column then row.
		assertTrue(world.blocked(escapee, cell.getColNum(), cell.getRowNum()));
		// The escapee's path from World's private field: index 0 is where it stood before its
		// step, and index 1 is where it now stands.
		Path path = (Path) get(world, "path");
		assertEquals(col, path.getX(0));
		assertEquals(row, path.getY(0));
		assertEquals(path.getX(1), escapee.getColNum());
		assertEquals(path.getY(1), escapee.getRowNum());
	}

	Fleck withExtra(World world, int extra) {
		for (Fleck[] row : world.getFlecks())
			for (Fleck f : row)
				if (f != null && f.isFree() && f.getExtra() == extra && dist(f, enemy(world)) > 0) return f;
		return null;
	}

	@Test
	public void extrasBombBonusAndSpecialBomb() {
		start();
		GameScreen screen = play(Assets.bHard);
		World world = world(screen);
		turn(withExtra(world, World.BOMB));
		assertEquals("BOOOOOOOOMB!", ShadowToast.getTextOfLatestToast());
		turn(withExtra(world, World.BONUS));
		assertEquals("10 BONUS POINTS!", ShadowToast.getTextOfLatestToast());
		assertEquals(10, get(world, "levelBonus"));
		turn(withExtra(world, World.WALLMULTIPLI));
		assertEquals("Special Bomb!", ShadowToast.getTextOfLatestToast());
		// The special bomb leaves the cell at row 15, column 2 engaged and blocked. Here blocked
		// gets it as column 2, row 15, with a null mover.
		assertEquals(World.ENGAGED, world.getFleck(15, 2).getState());
		assertTrue(world.blocked(null, 2, 15));
	}

	@Test
	public void winShowsTheTimeAndStoresRecordScoreBoardsAndCloud() {
		start();
		// Read before playing, so the later check can expect the lower of this time and the new
		// one.
		float best = best(MelvoRix.easyTimeLeaderboard);
		GameScreen screen = playTo(WON, Assets.bEasy);
		World world = world(screen);
		assertTrue(Assets.iYouWon.visible);
		assertEquals(Assets.getTimeAsString(world.time), Assets.iTime.getText().toString());
		assertEquals(1, prefs().getLong("wonEasy", 0));
		assertEquals(world.time, prefs().getFloat("timeEasy", 0), 0);
		assertEquals("New Record!", ShadowToast.getTextOfLatestToast());
		int score = prefs().getInt("highScores", 0);
		// An easy win stores 1 plus the level bonus, starting from an empty store.
		assertEquals(1 + (Integer) get(world, "levelBonus"), score);
		assertEquals(Math.min(best, world.time), best(MelvoRix.easyTimeLeaderboard), 0);
		assertEquals(score, best(MelvoRix.leaderboard), 0);
		String[] cloud = new String[1];
		// Like best, this reads the callback's value right after the call.
		Swarm.user.getCloudData("scoreSoFar", d -> cloud[0] = d);
		assertEquals("" + score, cloud[0]);
	}

	@Test
	public void loseShowsTheLostDialogAndCountsIt() {
		start();
		playTo(LOST, Assets.bEasy);
		assertTrue(Assets.iGameOver.visible);
		// A single-player loss shows only the game-over image.
		assertFalse(Assets.iBlueWin.visible);
		assertEquals(1, prefs().getLong("lostEasy", 0));
	}

	@Test
	public void afterAGameAgainDealsTheLevelAndQuitGoesToTheMenu() {
		start();
		GameScreen screen = playTo(LOST, Assets.bMedium);
		World old = world(screen);
		tap(Assets.bRematch);
		// AGAIN builds a new World of the same level while the screen object stays the same.
		assertNotSame(old, world(screen));
		assertEquals(RUNNING, state(screen));
		assertEquals(World.MEDIUM, get(world(screen), "level"));
		// playOn continues on this screen; playTo would go back through the menu.
		playOn(screen, LOST);
		tap(Assets.bQuit2);
		assertSame(Assets.sMainMenu, game.getScreen());
	}

	@Test
	public void pauseButtonOrBackPausesResumeContinuesQuitCountsALoss() {
		start();
		GameScreen screen = play(Assets.bHard);
		tap(Assets.bPause);
		assertEquals(PAUSED, state(screen));
		// Ads come back while the game is paused.
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		tap(Assets.bResume);
		assertEquals(RUNNING, state(screen));
		back();
		assertEquals(PAUSED, state(screen));
		tap(Assets.bQuit);
		assertSame(Assets.sMainMenu, game.getScreen());
		// Quitting from pause stores a loss for Hard.
		assertEquals(1, prefs().getLong("lostHard", 0));
	}

	@Test
	public void refreshCountsALossAndDealsANewBoard() {
		start();
		GameScreen screen = play(Assets.bExtreme);
		World old = world(screen);
		tap(Assets.bRefresh);
		assertNotSame(old, world(screen));
		// Refresh stores a loss for Extreme as well as dealing a new board.
		assertEquals(1, prefs().getLong("lostExtreme", 0));
	}

	@Test
	public void multiEscapeeReachesTheBorderAndWins() {
		start();
		GameScreen screen = play(Assets.bMulti);
		long total = prefs().getLong("totalMulti", 0);
		// Each round is two turns: a tap far from the escapee, then a tap on the free cell next to
		// it that lies nearest the border, which the escapee must then stand on.
		for (int t = 0; t < 20 && state(screen) == RUNNING; t++) {
			World world = world(screen);
			turn(farthestFree(world));
			Fleck e = enemy(world), step = null;
			for (Fleck[] row : world.getFlecks())
				for (Fleck f : row)
					if (f != null && f.isFree() && f.parent != null && dist(f, e) <= 53 && dist(f, e) > 0
							&& (step == null || toBorder(f) < toBorder(step))) step = f;
			turn(step);
			assertEquals(step.getX(), e.getX(), 0);
		}
		// Reaching the border ends the board as LOST, yet shows the blue-win image and adds one to
		// totalMulti.
		assertEquals(LOST, state(screen));
		assertTrue(Assets.iBlueWin.visible);
		assertFalse(Assets.iGameOver.visible);
		assertEquals(total + 1, prefs().getLong("totalMulti", 0));
	}

	static int toBorder(Fleck f) {
		// Steps to the nearest edge of a board with rows 0..15 and columns 0..8; for example, row
		// 3, column 7 gives min(3, 12, 7, 1) = 1.
		return Math.min(Math.min(f.getRowNum(), 15 - f.getRowNum()), Math.min(f.getColNum(), 8 - f.getColNum()));
	}

	@Test
	public void statisticsShowStoredValuesAndThePaneSnapsToAColumn() {
		// Seeded before start, so the statistics built at startup read these values.
		RuntimeEnvironment.getApplication().getSharedPreferences("catchPrefs", 0).edit().putLong("wonEasy", 2)
				.putLong("lostEasy", 1).putFloat("timeEasy", 12.5f).commit();
		start();
		tap(menu("bOptions"));
		assertTrue((Boolean) get(Assets.sMainMenu, "onStatistics"));
		List<String> texts = new ArrayList<>();
		for (Actor a : ((Table) Assets.scroll.widget).getActors())
			texts.add(((Label) a).getText().toString());
		// 2 wins and 1 loss give a total of 3 and a ratio of 66%, cut down from 66.7. 12.5 s shows
		// as 12:50.
		assertTrue(texts.containsAll(List.of("TOTAL: 3", "WON:   2", "LOST:  1", "RATIO:  66%", "RECORD:  12:50")));
		PickingFlickScrollPane pane = Assets.scroll;
		// Nine 20-unit moves 100 ms apart must leave no fling velocity, so the pane just settles
		// on a column.
		drag(350, 20, 9, 100);
		assertEquals(0, pane.velocityX, 0);
		frames(120);
		assertCentred(pane);
		float snapped = pane.amountX;
		// Four 30-unit moves 16 ms apart must start a fling. After 200 frames the pane must be
		// scrolled further and centred on a column again.
		drag(350, 30, 4, 16);
		assertTrue(pane.velocityX != 0);
		frames(200);
		assertTrue(pane.amountX > snapped);
		assertCentred(pane);
		// Both BACK and the back button close the statistics.
		back();
		assertFalse((Boolean) get(Assets.sMainMenu, "onStatistics"));
		tap(menu("bOptions"));
		tap(Assets.bBackOpt);
		assertFalse((Boolean) get(Assets.sMainMenu, "onStatistics"));
	}

	/** A leftward drag across the pane: moves of dx units, each after ms milliseconds. */
	void drag(float x, float dx, int moves, int ms) {
		touch(MotionEvent.ACTION_DOWN, x, 400);
		for (int i = 0; i < moves; i++) {
			// Advances the looper between moves, so each move arrives after a real gap in time.
			idle(ms);
			touch(MotionEvent.ACTION_MOVE, x -= dx, 400);
		}
		frames(1);
		touch(MotionEvent.ACTION_UP, x, 400);
		frames(1);
	}

	void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void assertCentred(PickingFlickScrollPane pane) {
		Actor picked = pane.getPicked();
		// The picked actor's centre, shifted by the scroll, must lie within 3 units of the pane's
		// centre.
		assertEquals(pane.width / 2, picked.x + picked.width / 2 - pane.amountX, 3);
	}

	@Test
	public void soundButtonFlipsTheSettingAndTheMusic() {
		start();
		// The sound setting defaults to on, so music plays at the menu.
		assertTrue(Assets.music.isPlaying());
		tap(menu("bSound"));
		assertFalse(prefs().getBoolean("sound", true));
		assertFalse(Assets.music.isPlaying());
		tap(menu("bSound"));
		assertTrue(prefs().getBoolean("sound", false));
		assertTrue(Assets.music.isPlaying());
	}

	@Test
	public void logoOpensAboutAndATouchOrBackReturns() {
		start();
		tap(menu("bLogo"));
		assertTrue(game.getScreen() instanceof AboutScreen);
		// (240, 400) is the middle of the 480x800 screen.
		tap(240, 400);
		assertSame(Assets.sMainMenu, game.getScreen());
		tap(menu("bLogo"));
		back();
		assertSame(Assets.sMainMenu, game.getScreen());
	}

	@Test
	public void helpButtonOpensHelpAndATouchOrBackReturns() {
		start();
		tap(menu("bHelp"));
		assertTrue(game.getScreen() instanceof HelpScreen);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		tap(240, 400);
		assertSame(Assets.sMainMenu, game.getScreen());
		tap(menu("bHelp"));
		back();
		assertSame(Assets.sMainMenu, game.getScreen());
	}

	@Test
	public void exitAsksNoReturnsYesCloses() {
		start();
		tap(menu("bExit"));
		assertTrue((Boolean) get(Assets.sMainMenu, "onExit"));
		tap(Assets.bNo);
		assertFalse((Boolean) get(Assets.sMainMenu, "onExit"));
		// BACK on the menu opens the exit question instead of closing the app.
		back();
		assertTrue((Boolean) get(Assets.sMainMenu, "onExit"));
		assertFalse(activity.isFinishing());
		tap(Assets.bYes);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scoresOpensLeaderboardsElseTheDashboard() {
		start();
		tap(menu("bScoore"));
		assertEquals("showLeaderboards", ShadowLog.getLogsForTag("Swarm").get(0).msg);
		// With a leaderboard set, the scores button logs showLeaderboards. With the leaderboard
		// cleared, it logs showDashboard.
		MelvoRix.leaderboard = null;
		tap(menu("bScoore"));
		assertEquals("showDashboard", ShadowLog.getLogsForTag("Swarm").get(1).msg);
	}

	@Test
	public void cloudDataSeedsTheStartingScoreAndKeepsTheSound() {
		start();
		// An empty stored value makes the next start write -1. A number makes the next start use
		// it as startingScore.
		Swarm.user.saveCloudData("scoreSoFar", "");
		start();
		String[] cloud = new String[1];
		Swarm.user.getCloudData("scoreSoFar", d -> cloud[0] = d);
		assertEquals("-1", cloud[0]);
		Swarm.user.saveCloudData("scoreSoFar", "42");
		start();
		assertEquals(42, game.startingScore);
		game.updateCloudeData();
		Assets.catchPrefs.putBoolean("sound", false);
		Assets.catchPrefs.flush();
		// getCloudSound sets the local sound setting back to true after false was stored.
		game.actionResolver.getCloudSound();
		Assets.catchPrefs.flush();
		assertTrue(Assets.catchPrefs.getBoolean("sound"));
	}

	@Test
	public void appPauseAndResumeKeepTheGameWorking() {
		start();
		// Pausing the app stops the music.
		controller.pause();
		assertFalse(Assets.music.isPlaying());
		controller.resume();
		frames(2);
		GameScreen screen = play(Assets.bHard);
		controller.pause();
		// An app pause during play also pauses the game.
		assertEquals(PAUSED, state(screen));
		Object oldPause = Assets.sPause;
		controller.resume();
		frames(2);
		// Resume rebuilds the shared assets, so Assets.sPause is a new object.
		assertNotSame(oldPause, Assets.sPause);
		tap(Assets.bResume);
		assertEquals(RUNNING, state(screen));
		Fleck cell = farthestFree(world(screen));
		turn(cell);
		assertNull(cell.parent);
		tap(Assets.bPause);
		assertEquals(PAUSED, state(screen));
	}

	@Test
	public void toastsAndAdsGoThroughTheActivity() {
		start();
		// A frame runs before each check, so anything the call posts has run.
		game.actionResolver.showToast("hello", 0);
		frames(1);
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		game.actionResolver.showAds(false);
		frames(1);
		assertEquals(View.GONE, activity.adView.getVisibility());
		game.actionResolver.showAds(true);
		frames(1);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}
}
