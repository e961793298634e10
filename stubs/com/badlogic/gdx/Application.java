// Stand-in for the early libgdx release's Application: the running app as the game sees it.
package com.badlogic.gdx;

public interface Application {
	int LOG_ERROR = 1;

	Preferences getPreferences(String name);

	void log(String tag, String message);

	void error(String tag, String message, Exception exception);

	void setLogLevel(int logLevel);

	void exit();
}
