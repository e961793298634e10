/*
 * Launches the activity under Robolectric and steps the main looper 16 ms at a time, printing each
 * newly shown screen and whether the ad banner is shown. It stops once the main menu has been up
 * for a second of counted frames, or after 1800 frames, about 28.8 s. It fails if the last screen
 * seen is not the main menu.
 */
package com.lorraDor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import melvorix.com.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.badlogic.gdx.Screen;

/**
 * The start: launches the activity as Android would, runs its frames on the main looper and prints
 * each screen the game shows, until the main menu has been up for a second.
 * mvn -B -ntp test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Launch {

	@Test
	public void start() {
		CatchTheEscapeeActivity activity = Robolectric.buildActivity(CatchTheEscapeeActivity.class).setup().get();
		Screen shown = null;
		float menuTime = 0f;
		for (int frame = 0; frame < 60 * 30 && menuTime < 1f; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			if (activity.game.getScreen() != shown) {
				shown = activity.game.getScreen();
				System.out.println("screen: " + (shown == null ? "none" : shown.getClass().getSimpleName())
						+ ", banner " + (activity.adView.isShown() ? "shown" : "hidden"));
			}
			// Adds 0.016 only on frames where the menu is up, so about 63 menu frames end the
			// loop.
			if (shown instanceof MainMenuScreen) menuTime += 0.016f;
		}
		if (!(shown instanceof MainMenuScreen)) throw new AssertionError("the main menu never showed");
	}
}
