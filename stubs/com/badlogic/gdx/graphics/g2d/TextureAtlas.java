// Stand-in for the early libgdx release's TextureAtlas: reads the text atlas format (regions by xy and size).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
	private final Map<String, TextureRegion> regions = new HashMap<>();

	// a blank line, then a page image name and its header lines, then regions: a name and indented "key: value" lines
	public TextureAtlas(FileHandle packFile) {
		String dir = packFile.path().substring(0, packFile.path().lastIndexOf('/') + 1);
		Texture page = null;
		String region = null;
		int x = 0, y = 0;
		boolean pageNext = true;
		for (String line : new String(packFile.readBytes(), StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.isEmpty()) {
				pageNext = true;
			} else if (pageNext) {
				page = new Texture(Gdx.files.internal(dir + line), false);
				region = null;
				pageNext = false;
			} else if (line.indexOf(':') < 0) {
				region = line;
			} else if (region != null) {
				String key = line.substring(0, line.indexOf(':')).trim();
				String[] value = line.substring(line.indexOf(':') + 1).split(",");
				// Only xy and size are read; the rotate, orig, offset and index lines that
				// libgdx's atlas uses are skipped.
				if (key.equals("xy")) {
					x = Integer.parseInt(value[0].trim());
					y = Integer.parseInt(value[1].trim());
				} else if (key.equals("size")) {
					regions.putIfAbsent(region, new TextureRegion(page, x, y,
							Integer.parseInt(value[0].trim()), Integer.parseInt(value[1].trim())));
				}
			}
		}
	}

	public TextureRegion findRegion(String name) {
		return regions.get(name);
	}
}
