/*
 * Provides a clickable 32-pixel grid tile that holds its pixel position, its grid row and column,
 * and a state code compared against World constants. The constructor attaches a parallel scale-up
 * and fade-out action to the tile. A click on a FREE tile turns it ENGAGED, reports this tile's
 * row and column to world.pathFinderVisited, and raises delNeeded.
 */
package melvorix.com;

import pelretra.com.astar.Mover;

import melvorix.com.utils.Assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public class Fleck extends ImageButton implements ClickListener, Mover {
	public static final int FLECK_HEIGHT = 32;
	public static final int FLECK_WIDTH = 32;
	/**
	 * Set to true only by click when a FREE tile is engaged, and never cleared in this class.
	 */
	public boolean delNeeded = false;
	/**
	 * Kept so that isWall can test by reference against Assets.wall, so a different region showing
	 * the same texture does not count as a wall.
	 */
	private TextureRegion iOriginal;
	private int row;
	private int col;

	private int state;
	private World world;
	private int extra;
	private Parallel parallel;

	public Fleck(int x, int y, int state, String mode, TextureRegion image,
			int row, int col, World world) {
		super(image);
		iOriginal = image;
		this.x = x;
		this.y = y;

		this.row = row;
		this.col = col;

		this.state = state;

		this.world = world;

		extra = 0;
		// Scales to 13.5 times over 0.2 seconds while fading over 0.32 seconds; Parallel runs both
		// at once, so the fade ends 0.12 seconds after the scaling stops.
		ScaleTo scaleTo = ScaleTo.$(13.5f, 13.5f, 0.2f);
		FadeOut fadeOut = FadeOut.$(0.32f);
		parallel = Parallel.$(scaleTo, fadeOut);
		action(parallel);

	}

	public Parallel getParallel() {
		return parallel;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Builds a new Vector2 on each call, so changing the result does not move the tile.
	 */
	public Vector2 getAsVector() {
		return new Vector2(x, y);
	}

	public int getRowNum() {
		return row;
	}

	public int getColNum() {
		return col;
	}

	public void setRowNum(int newRow) {
		row = newRow;
	}

	public void setColNum(int newCol) {
		col = newCol;
	}

	public void update() {
	}

	public int getState() {
		return this.state;
	}

	// not very object orientated, but easy, can change if needed
	public boolean isEnemy() {
		return state == World.ENEMY;
	}

	public boolean isFree() {
		return state == World.FREE;
	}

	public boolean isEngaged() {
		return state == World.ENGAGED;
	}

	public boolean isWall() {
		return iOriginal == Assets.wall;
	}

	public String toString() {
		return " x:" + x + "px, y:" + y + "px.";
	}

	@Override
	public void click(Actor button, float x, float y) {
		// The state change is applied to the clicked actor, while the world call uses this tile's
		// row and column. The two refer to the same tile only when this listener belongs to that
		// button. A non-Fleck actor throws ClassCastException here.
		Fleck currentFleck = ((Fleck) button);
		if (currentFleck.getState() == World.FREE) {
			currentFleck.setState(World.ENGAGED);
			world.pathFinderVisited(row, col);
			delNeeded = true;
		}
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getExtra() {
		return extra;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public void setImage(TextureRegion image) {

	}
}
