// Stand-in for the Swarm service's signed-in user: a local guest whose cloud data is kept in memory.
package com.swarmconnect;

import java.util.HashMap;

public class SwarmActiveUser {
	public interface GotCloudDataCB {
		void gotData(String data);
	}

	public int userId = 1;
	private final HashMap<String, String> cloudData = new HashMap<String, String>();

	SwarmActiveUser() {
	}

	public void saveCloudData(String key, String value) {
		cloudData.put(key, value);
	}

	public void getCloudData(String key, GotCloudDataCB cb) {
		// Calls back at once, while the real service answers later.
		cb.gotData(cloudData.get(key));
	}
}
