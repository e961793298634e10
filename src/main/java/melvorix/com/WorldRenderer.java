/*
 * Draws one frame of the board: the background full-screen with blending off, then fleckStage with
 * blending on under the game projection.
 */
package melvorix.com;

import melvorix.com.utils.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WorldRenderer {

	TextureRegion background;
	World world;
	OrthographicCamera cam;
	SpriteBatch batch;

	Fleck[][] flecks;

	public WorldRenderer(SpriteBatch batch, World world) {
		this.world = world;
		this.cam = new OrthographicCamera(Assets.SCREEN_WIDTH,Assets.SCREEN_HEIGHT);
		this.cam.position.set(Assets.SCREEN_WIDTH / 2, Assets.SCREEN_HEIGHT / 2, 0);
		this.batch = batch;
		this.flecks = world.getFlecks();
	}

	public void render() {
		renderBackground();
		renderObjects();
	}

	public void renderBackground() {
		batch.disableBlending();
		batch.begin();
		batch.draw(Assets.tBackground, 0, 0, Assets.SCREEN_WIDTH, Assets.SCREEN_HEIGHT);
		batch.end();
	}

	public void renderObjects() {
		batch.enableBlending();
		batch.setProjectionMatrix(Assets.gameProjection);
		batch.begin();
		renderFlecks();
		batch.end();
	}

	private void renderFlecks() {
		world.fleckStage.draw();
		// Also advances the last-touched actor by the frame's delta, alongside the act calls in
		// World.updateFlecks.
		if(world.fleckStage.getLastTouchedChild() != null){
			world.fleckStage.getLastTouchedChild().act(Gdx.graphics.getDeltaTime());
		}
	}
}
