/*
 * Starts the game, keeps the platform ActionResolver and static Swarm leaderboard handles, and
 * opens on a LoadingScreen. Score, time, toast, ad and cloud requests are forwarded to the
 * resolver. Each request is skipped when the resolver is null, and some have further guards: a set
 * leaderboard, a Swarm login, or being online.
 */
package melvorix.com;

import melvorix.com.screens.LoadingScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;

public class MelvoRix extends Game {
	public int startingScore = -1;

	public static int easyID = 1786;

	public static int mediumID = 1836;

	public static int hardID = 1838;

	public static int extremeID = 1840;

	private LoadingScreen loadingScreen;
	/**
	 * Static and assigned outside this class; saveScore submits nothing while it is null, though
	 * its value is never passed on.
	 */
	public static SwarmLeaderboard leaderboard;
	public static SwarmLeaderboard easyTimeLeaderboard;
	public static SwarmLeaderboard mediumTimeLeaderboard;
	public static SwarmLeaderboard hardTimeLeaderboard;
	public static SwarmLeaderboard extremeTimeLeaderboard;
	public ActionResolver actionResolver;

	public MelvoRix(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		loadingScreen = new LoadingScreen(this);
		// Makes the Android back key reach the game instead of closing the app.
		Gdx.input.setCatchBackKey(true);
		super.setScreen(loadingScreen);
	}

	public LoadingScreen getLoading() {
		return loadingScreen;
	}

	public void saveScore(int score) {
		// Calls the single-argument submitScore, so the leaderboard here acts only as a guard.
		if ((actionResolver != null) && (leaderboard != null)) actionResolver
				.submitScore(score);
	}

	public void saveTime(int gameType, float time) {
		if (actionResolver == null) return;
		// Game types 1 to 4 map to easy through extreme; any other value, such as 0 or 5, submits
		// nothing. A null board is passed through unchanged.
		switch (gameType) {
		case 1:
			actionResolver.submitTime(easyTimeLeaderboard, time);
			break;
		case 2:
			actionResolver.submitTime(mediumTimeLeaderboard, time);
			break;
		case 3:
			actionResolver.submitTime(hardTimeLeaderboard, time);
			break;
		case 4:
			actionResolver.submitTime(extremeTimeLeaderboard, time);
			break;
		}
	}

	public void showScoreloop() {
		if (actionResolver != null) actionResolver.showScoreloop();
	}

	public void showToast(String msg, int duration) {
		if (actionResolver != null) actionResolver.showToast(msg, duration);
	}

	public void showAds(boolean show) {
		if (actionResolver != null) actionResolver.showAds(show);
	}

	public void updateCloudHighScore() {
		if ((actionResolver != null) && (Swarm.isLoggedIn())) actionResolver
				.updateCloudHighScore();
	}

	public void updateCloudeData() {
		// Needs both a Swarm login and a network connection, while updateCloudHighScore checks
		// only the login.
		if ((actionResolver != null) && (Swarm.isLoggedIn()) && (Swarm.isOnline()))
			actionResolver.updateCloudeData();
	}
}
