// Stand-in for the Swarm service's entry point: signs a local guest in at once, no network, no UI.
package com.swarmconnect;

import android.app.Activity;
import android.util.Log;

import com.swarmconnect.delegates.SwarmLoginListener;

public class Swarm {
	public static SwarmActiveUser user;
	// The activity last noted active, null once it went inactive.
	private static Activity active;

	public static void setActive(Activity activity) {
		active = activity;
	}

	public static void setInactive(Activity activity) {
		if (active == activity) active = null;
	}

	public static void init(Activity activity, int appId, String appKey, SwarmLoginListener listener) {
		active = activity;
		listener.loginStarted();
		if (user == null) user = new SwarmActiveUser();
		listener.userLoggedIn(user);
	}

	public static boolean isLoggedIn() {
		return user != null;
	}

	public static boolean isOnline() {
		return user != null;
	}

	public static void showLeaderboards() {
		Log.i("Swarm", "showLeaderboards");
	}

	public static void showDashboard() {
		Log.i("Swarm", "showDashboard");
	}
}
