/*
 * Checks game rules directly on World, Assets and the action resolver, without playing through the
 * screens. A test starts the activity for the shared assets and preferences. It then builds Worlds
 * itself, forces a board state through private fields, and calls fillTheTargets, update or
 * GameLost to reach an outcome. The rest cover the statistics labels, the time format, leaderboard
 * submission, and what MelvoRix skips when it has no resolver, leaderboard or signed-in user.
 */
package com.lorraDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import melvorix.com.ActionResolver;
import melvorix.com.Fleck;
import melvorix.com.MelvoRix;
import melvorix.com.World;
import melvorix.com.utils.Assets;

import org.junit.Test;

import pelretra.com.astar.Path;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmLeaderboardScore;

/** The rules the jobs rest on: World's ends of a game, the statistics, times, leaderboards and guards. */
public class RulesTest extends GameHarness {

	/** A board of the level whose escapee is walled in, won after `time` seconds with `bonus` points. */
	World win(int level, float time, int bonus) {
		World world = new World(level, game);
		set(world, "levelBonus", bonus);
		Fleck e = enemy(world);
		int[][] map = (int[][]) get(world, "map");
		// Every map cell is set to -1, then the escapee's own cell is set back to 0.
		for (int[] row : map)
			java.util.Arrays.fill(row, -1);
		map[e.getRowNum()][e.getColNum()] = 0;
		// Set before fillTheTargets, because the win stores this time.
		world.time = time;
		world.fillTheTargets();
		assertEquals(World.WORLD_STATE_GAME_WON, world.state);
		return world;
	}

	@Test
	public void winAddsLevelPointsAndBonusKeepsTheFastestRecordAndShowsOnlyTimesUnderAMinute() throws Exception {
		start();
		win(World.EASY, 30f, 0);
		// 30 s shows as 30:00.
		assertEquals("30:00", Assets.iTime.getText().toString());
		win(World.EASY, 45f, 10);
		win(World.MULTI, 20f, 0);
		win(World.IMPOSSIBLE, 70f, 0);
		// The 70 s win leaves the label empty.
		assertEquals("", Assets.iTime.getText().toString());
		// The 45 s easy win does not replace the 30 s record, and with no Extreme win, no time was
		// stored for Extreme.
		assertEquals(30f, Assets.catchPrefs.getFloat("timeEasy"), 0);
		assertEquals(0f, Assets.catchPrefs.getFloat("timeExtreme"), 0);
		assertEquals(2, Assets.catchPrefs.getLong("wonEasy"));
		assertEquals(1, Assets.catchPrefs.getLong("totalMulti"));
		// The sum covers the four wins above, the second of which adds its 10 bonus points.
		assertEquals(1 + (1 + 10) + 5 + 0, Assets.catchPrefs.getInteger("highScores"));
		Assets.catchPrefs.putInteger("highScores", Integer.MAX_VALUE);
		Assets.catchPrefs.flush();
		win(World.HARD, 10f, 0);
		// With the stored score at Integer.MAX_VALUE, a further win leaves it there instead of
		// wrapping to a negative value.
		assertEquals(Integer.MAX_VALUE, Assets.catchPrefs.getInteger("highScores"));
	}

	@Test
	public void anEscapeeWhoseOnlyWayOutIsAnEmptyCornerIsTrappedAndItsTurnRuns() {
		start();
		World world = new World(World.EASY, game);
		Fleck[][] flecks = world.getFlecks();
		int[][] map = (int[][]) get(world, "map");
		// Every cell holding a fleck is set to -1, so only flecked cells are walled. Row 14,
		// column 1 is then set to 0.
		for (int y = 0; y < map.length; y++)
			for (int x = 0; x < map[y].length; x++)
				if (flecks[y][x] != null) map[y][x] = -1;
		map[14][1] = 0;
		set(world, "selectedx", 1);
		set(world, "selectedy", 14);
		world.fillTheTargets();
		set(world, "computer", true);
		world.update(0.016f);
		assertEquals(World.WORLD_STATE_GAME_WON, world.state);
	}

	@Test
	public void theEscapeeStepsOnlyOntoTheSixCellsTouchingItsOwn() {
		start();
		World world = new World(0, game);
		world.fillTheTargets();
		Path path = (Path) get(world, "path");
		// Five steps in all, the first being the escapee's own cell.
		assertEquals(5, path.getLength());
		for (int i = 1; i < path.getLength(); i++) {
			int dx = path.getX(i) - path.getX(i - 1), dy = path.getY(i) - path.getY(i - 1);
			// from an even row the cells touching above and below are x and x+1, from an odd row x-1 and x
			int left = path.getY(i - 1) % 2 == 0 ? 0 : -1;
			// For example, from (4, 3), an odd row, a step to row 2 or row 4 must land on x 3 or x
			// 4.
			assertTrue(dy == 0 || dx == left || dx == left + 1);
		}
	}

	@Test
	public void aLossCountsForItsOwnLevelOnly() {
		start();
		new World(World.MEDIUM, game).GameLost();
		new World(World.MULTI, game).GameLost();
		assertEquals(1, Assets.catchPrefs.getLong("lostMedium"));
		// The Multi loss adds nothing to lostEasy or totalMulti.
		assertEquals(0, Assets.catchPrefs.getLong("lostEasy") + Assets.catchPrefs.getLong("totalMulti"));
	}

	String statistic(int index) {
		return ((Label) ((Table) Assets.scroll.widget).getActors().get(index)).getText().toString();
	}

	@Test
	public void recordsShowRatioOnlyAfterGamesAndKeepAMissingTime() {
		start();
		// With no games played, the labels at indices 20 and 25 hold a single space.
		assertEquals(" ", statistic(20));
		assertEquals(" ", statistic(25));
		Assets.catchPrefs.putLong("wonMedium", 1);
		Assets.catchPrefs.putLong("lostMedium", 2);
		Assets.catchPrefs.putLong("totalMulti", 4);
		Assets.catchPrefs.flush();
		// updateTheRecords refreshes only the labels of the index given. After 5, label 9 shows 4,
		// but label 6 still shows 0 until 2 is refreshed.
		Assets.updateTheRecords(5);
		assertEquals("TOTAL: 4", statistic(9));
		assertEquals("TOTAL: 0", statistic(6));
		Assets.updateTheRecords(2);
		assertEquals("TOTAL: 3", statistic(6));
		// 1 win in 3 games gives 33%, cut down from 33.3.
		assertEquals("RATIO:  33%", statistic(21));
		// With no time stored for that level, its record label is empty.
		assertEquals("", statistic(26));
	}

	@Test
	public void timeIsWholeSecondsColonTwoFractionDigits() {
		assertEquals("3:50", Assets.getTimeAsString(3.5f));
		// All whole seconds are kept, so 65.25 stays 65 and never rolls into minutes.
		assertEquals("65:25", Assets.getTimeAsString(65.25f));
		assertEquals("12:00", Assets.getTimeAsString(12f));
	}

	@Test
	public void aTimeIsSubmittedOnlyWhenLowerThanTheUsersBest() {
		start();
		SwarmLeaderboard[] board = new SwarmLeaderboard[1];
		// board[0] is read right after the call, which relies on an immediate answer.
		SwarmLeaderboard.getLeaderboardById(777, b -> board[0] = b);
		game.actionResolver.submitTime(board[0], 20f);
		// 30 is above the stored 20, so it is not kept.
		game.actionResolver.submitTime(board[0], 30f);
		assertEquals(20f, best(board[0]), 0);
		game.actionResolver.submitTime(board[0], 10f);
		assertEquals(10f, best(board[0]), 0);
		// A null board must pass without throwing.
		game.actionResolver.submitTime(null, 5f);
		// A board that answers later, as the service does over the network, gets no worse time.
		SwarmLeaderboard.GotScoreCB[] later = new SwarmLeaderboard.GotScoreCB[1];
		List<Float> sent = new ArrayList<Float>();
		SwarmLeaderboard slow = new SwarmLeaderboard() {
			public void getScoreForUser(int userId, GotScoreCB cb) {
				later[0] = cb;
			}

			public void submitScore(float score) {
				sent.add(score);
			}
		};
		game.actionResolver.submitTime(slow, 30f);
		SwarmLeaderboardScore stored = new SwarmLeaderboardScore();
		stored.score = 20f;
		// The answer comes only after submitTime has returned, so nothing may be sent before it.
		// 30 is worse than the stored 20, so nothing is sent after it either.
		later[0].gotScore(stored);
		assertTrue(sent.isEmpty());
	}

	@Test
	public void gameCallsNothingWithoutResolverLeaderboardOrSignIn() {
		List<String> calls = new ArrayList<String>();
		// Records the name of each method called on the resolver and returns null.
		ActionResolver recorder = (ActionResolver) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ActionResolver.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				});
		// With a null resolver, none of these calls may throw.
		MelvoRix none = new MelvoRix(null);
		none.saveScore(1);
		none.saveTime(1, 1f);
		none.showToast("x", 0);
		none.showAds(true);
		none.updateCloudHighScore();
		none.updateCloudeData();
		SwarmLeaderboard kept = MelvoRix.leaderboard;
		SwarmActiveUser user = Swarm.user;
		// Both are cleared for the calls below and restored afterwards, so later tests keep them.
		MelvoRix.leaderboard = null;
		Swarm.user = null;
		MelvoRix game = new MelvoRix(recorder);
		game.saveScore(1);
		game.saveTime(9, 1f);
		game.updateCloudHighScore();
		game.updateCloudeData();
		MelvoRix.leaderboard = kept;
		Swarm.user = user;
		assertTrue(calls.isEmpty());
		game.saveTime(World.HARD, 1f);
		// With the leaderboard and user back, a Hard time reaches the resolver through submitTime
		// alone.
		assertEquals(List.of("submitTime"), calls);
	}
}
