/*
 * Connects the game's ActionResolver calls to Android UI work and to Swarm services. Toasts are
 * posted to the thread that created uiThread, and ad visibility is changed by sending SHOW_ADS or
 * HIDE_ADS messages to the activity's handler. Leaderboards and cloud values arrive through
 * asynchronous Swarm callbacks that write into mContext.game fields or Assets.catchPrefs. The
 * submit methods therefore do nothing until initializeSwarmLeaderboard's callbacks have stored the
 * boards, and the activity only starts that call after a login.
 */
package com.lorraDor;

import android.os.Handler;
import android.widget.Toast;

import melvorix.com.ActionResolver;
import melvorix.com.MelvoRix;
import melvorix.com.utils.Assets;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmLeaderboardScore;

public class ActionResolverAndroid implements ActionResolver {

	/**
	 * The activity builds this object in onCreate, so the Handler is bound to the main thread's
	 * looper.
	 */
	Handler uiThread = new Handler();
	CatchTheEscapeeActivity mContext;

	public ActionResolverAndroid(CatchTheEscapeeActivity mContext) {
		this.mContext = mContext;
	}
	

	@Override
	public void showToast(final CharSequence toastMsg, final int duration) {
		// The caller may be the game's render thread, so the toast is shown from the main thread
		// instead.
		uiThread.post(new Runnable() {
			public void run() {
				Toast.makeText(mContext, toastMsg, duration).show();
			}
		});

	}
	
	
	
	@Override
	public void showAds(boolean show) {
		// The activity's handler uses 1 to make adView VISIBLE and 0 to make it GONE.
		mContext.handler.sendEmptyMessage(show ? mContext.SHOW_ADS : mContext.HIDE_ADS);
	}

	@Override
	public void bootstrap() {
	}

	@Override
	public void showScoreloop() {

	}

	@Override
	public void submitScore(int mode, int score) {

	}

	@Override
	public void refreshScores() {
	}
	
	
	SwarmLeaderboardScore actScore =null;
	@Override
	public void submitScore(int score) {
		// The field stays null until the leaderboard lookup callback stores it, and scores sent
		// before then are dropped.
		if(mContext.game.leaderboard !=null)
		mContext.game.leaderboard.submitScore(score);
	}
	
	@Override
	public void submitTime(SwarmLeaderboard properBoard,float time){
		// A time board is null when login has not finished or its lookup returned null.
		if(properBoard != null){
			shouldSubmit(properBoard, time);
		}
	}

	/**
	 * Submits time from the getScoreForUser callback, once actScore holds the answer, when actScore
	 * is null or the stored score is greater than time, so lower times count as better.
	 */
	private void shouldSubmit(final SwarmLeaderboard properBoard,final float time) {
		actScore=null;
		properBoard.getScoreForUser(Swarm.user.userId, new SwarmLeaderboard.GotScoreCB() {

			@Override
			public void gotScore(SwarmLeaderboardScore score) {
				actScore=score;
				// For example, a stored 12.5 with time 10.2 submits the new time, while a time of
				// 14 submits nothing.
				if(actScore==null || actScore.score>time) properBoard.submitScore(time);
			}
		});
	}


	@Override
	public void initializeSwarmLeaderboard() {
		// All five lookups run independently and may finish in any order. A null result leaves the
		// field it would have set unchanged.
		SwarmLeaderboard.getLeaderboardById(1429, new SwarmLeaderboard.GotLeaderboardCB() {

			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				if(leaderboard !=null){
					mContext.game.leaderboard=leaderboard;
				}
			}

		});
		SwarmLeaderboard.getLeaderboardById(mContext.game.easyID, new SwarmLeaderboard.GotLeaderboardCB() {

			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				if(leaderboard !=null){
					mContext.game.easyTimeLeaderboard=leaderboard;
				}
			}

		});
		SwarmLeaderboard.getLeaderboardById(mContext.game.mediumID, new SwarmLeaderboard.GotLeaderboardCB() {

			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				if(leaderboard !=null){
					mContext.game.mediumTimeLeaderboard=leaderboard;
				}
			}

		});
		SwarmLeaderboard.getLeaderboardById(mContext.game.hardID, new SwarmLeaderboard.GotLeaderboardCB() {

			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				if(leaderboard !=null){
					mContext.game.hardTimeLeaderboard=leaderboard;
				}
			}

		});
		SwarmLeaderboard.getLeaderboardById(mContext.game.extremeID, new SwarmLeaderboard.GotLeaderboardCB() {

			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				if(leaderboard !=null){
					mContext.game.extremeTimeLeaderboard=leaderboard;
				}
			}

		});
		// This starts at once and does not wait for the leaderboard lookups.
		getCloudHighScore();
	}


	@Override
	public void updateCloudHighScore() {
		// The high score is saved as a decimal string, such as "250".
		Swarm.user.saveCloudData("scoreSoFar",""+Assets.catchPrefs.getInteger("highScores"));
	}


	@Override
	public void getCloudHighScore() {
	Swarm.user.getCloudData("scoreSoFar", new SwarmActiveUser.GotCloudDataCB() {

		@Override
		public void gotData(String data) {
			// When data is missing or empty, the cloud key is set to "-1", so a later read parses
			// startingScore as -1.
			if(data!=null && !data.isEmpty()){
				 mContext.game.startingScore =  Integer.parseInt(data);
				System.err.println(data);
				
			}else  Swarm.user.saveCloudData("scoreSoFar","-1");
		}
	});
	}

	@Override
	public void updateCloudeData() {
		// String concatenation stores "true" or "false".
		Swarm.user.saveCloudData("isSound",""+Assets.catchPrefs.getBoolean("sound"));
	}
	@Override
	public void getCloudSound() {
		Swarm.user.getCloudData("isSound", new SwarmActiveUser.GotCloudDataCB() {
			
			@Override
			public void gotData(String data) {
				// Boolean.parseBoolean gives true only for "true" in any letter case. Missing data
				// turns sound on locally but writes nothing to the cloud.
				if(data!=null && !data.isEmpty()){
					 Assets.catchPrefs.putBoolean("sound",Boolean.parseBoolean(data));
					System.err.println(data);
				}else  Assets.catchPrefs.putBoolean("sound",true);
			}
		});
		}
}
