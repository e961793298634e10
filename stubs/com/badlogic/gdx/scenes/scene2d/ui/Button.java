// Stand-in for the early libgdx release's Button (scene2d.ui): a checkable box that reports clicks, no drawing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	private ClickListener listener;
	private boolean checked;

	public static class ButtonStyle {
	}

	Button(String name) {
		super(name);
	}

	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		return hit(x, y) != null;
	}

	// a release inside flips the checked state, then clicks
	@Override
	public void touchUp(float x, float y, int pointer) {
		if (hit(x, y) == null) return;
		checked = !checked;
		if (listener != null) listener.click(this, x, y);
	}
}
