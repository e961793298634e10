// Stand-in for the early libgdx release's Sound: counts its plays and plays nothing.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	// how often play() was called
	public int plays;

	// reads the file so that an unreadable one fails to load
	public Sound(FileHandle file) {
		file.readBytes();
	}

	public void play() {
		plays++;
	}
}
