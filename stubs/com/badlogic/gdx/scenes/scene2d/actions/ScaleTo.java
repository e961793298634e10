// Stand-in for the early libgdx release's ScaleTo action: runs for its duration (nothing is drawn, so nothing scales).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class ScaleTo extends Action {
	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		ScaleTo a = new ScaleTo();
		a.duration = duration;
		return a;
	}
}
