// Stand-in for the early libgdx release's ClickListener (scene2d.ui): told when a Button is clicked.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
	void click(Actor actor, float x, float y);
}
