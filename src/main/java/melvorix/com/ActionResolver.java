/*
 * Lists the platform services that the game core calls through the object passed to MelvoRix:
 * leaderboard score and time submission, cloud high score and data sync, ads, and toast messages.
 */
package melvorix.com;

import com.swarmconnect.SwarmLeaderboard;

public interface ActionResolver {
	public void getCloudHighScore();

	public void updateCloudHighScore();

	public void bootstrap();

	public void initializeSwarmLeaderboard();

	public void getCloudSound();

	public void updateCloudeData();

	public void showAds(boolean show);

	public void showScoreloop();

	public void refreshScores();

	public void submitScore(int score);

	public void submitScore(int score, int leaderboard);

	public void submitTime(SwarmLeaderboard board, float time);

	public void showToast(final CharSequence msg, final int duration);
}
