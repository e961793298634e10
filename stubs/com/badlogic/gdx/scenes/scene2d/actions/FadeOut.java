// Stand-in for the early libgdx release's FadeOut action: runs for its duration (nothing is drawn, so nothing fades).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeOut extends Action {
	public static FadeOut $(float duration) {
		FadeOut a = new FadeOut();
		a.duration = duration;
		return a;
	}
}
