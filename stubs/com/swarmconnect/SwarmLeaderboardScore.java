// Stand-in for the Swarm service's leaderboard score: just the recorded value.
package com.swarmconnect;

public class SwarmLeaderboardScore {
	public float score;
}
