// Stand-in for the Swarm service's leaderboard: a plain in-memory replacement.
package com.swarmconnect;

import java.util.HashMap;

public class SwarmLeaderboard {
	public interface GotLeaderboardCB {
		void gotLeaderboard(SwarmLeaderboard leaderboard);
	}

	public interface GotScoreCB {
		void gotScore(SwarmLeaderboardScore score);
	}

	// Boards by id, made on the first ask.
	private static final HashMap<Integer, SwarmLeaderboard> boards = new HashMap<Integer, SwarmLeaderboard>();
	// Recorded scores by user id.
	private final HashMap<Integer, SwarmLeaderboardScore> scores = new HashMap<Integer, SwarmLeaderboardScore>();

	public static void getLeaderboardById(int id, GotLeaderboardCB cb) {
		SwarmLeaderboard board = boards.get(id);
		if (board == null) {
			board = new SwarmLeaderboard();
			boards.put(id, board);
		}
		cb.gotLeaderboard(board);
	}

	public void submitScore(float score) {
		if (Swarm.user == null) return;
		SwarmLeaderboardScore s = new SwarmLeaderboardScore();
		s.score = score;
		scores.put(Swarm.user.userId, s);
	}

	public void getScoreForUser(int userId, GotScoreCB cb) {
		cb.gotScore(scores.get(userId));
	}
}
