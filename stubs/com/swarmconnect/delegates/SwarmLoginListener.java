// Stand-in for the Swarm service's login listener.
package com.swarmconnect.delegates;

import com.swarmconnect.SwarmActiveUser;

public interface SwarmLoginListener {
	void loginCanceled();

	void loginStarted();

	void userLoggedIn(SwarmActiveUser user);

	void userLoggedOut();
}
