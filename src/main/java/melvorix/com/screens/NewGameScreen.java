/*
 * Draws the shared background and then a stage holding one empty group each frame, sends input
 * straight to that stage, and plays or pauses the shared music as the screen is shown, paused or
 * resumed. Unlike the main menu, its dispose releases its stage and both sprite batches.
 */
package melvorix.com.screens;

import melvorix.com.MelvoRix;
import melvorix.com.utils.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public class NewGameScreen implements Screen, ClickListener {

	private MelvoRix game;
	private Stage stage;
	private ImageButton bLogo;
	private ImageButton bEasy;
	private ImageButton bMedium;
	private ImageButton bHard;
	private ImageButton bImpossible;
	private ImageButton bMultiPlayer;
	private OrthographicCamera guiCam;
	private SpriteBatch batcher,bBackground;
	
	private boolean onBack = false;
	
	public NewGameScreen(MelvoRix game) {
		
		// Same 480x800 virtual stage size as the main menu.
		this.stage = new Stage(480, 800, true);
		Group group = new Group();

		guiCam = new OrthographicCamera(Assets.SCREEN_WIDTH,Assets.SCREEN_HEIGHT);
		guiCam.position.set(Assets.SCREEN_WIDTH / 2, Assets.SCREEN_HEIGHT / 2, 0);
		batcher = new SpriteBatch();
		bBackground = new SpriteBatch();
		stage.addActor(group);
	}

	@Override
	public void render(float delta) {
		Gdx.gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl10.glClearColor(0, 0, 0, 0.5f);
		Gdx.gl10.glViewport((int) Assets.decal_viewportX,
				(int) Assets.decal_viewportY, (int) Assets.viewportX,
				(int) Assets.viewportY);

		// The background is drawn first with its own batch so that the stage renders on top of it.
		bBackground.begin();
		this.bBackground.draw(Assets.tBackground, 0, 0, Assets.SCREEN_WIDTH,
				Assets.SCREEN_HEIGHT);
		bBackground.end();

		this.guiCam.update();
		this.batcher.setProjectionMatrix(Assets.gameProjection);

		this.batcher.disableBlending();
		this.batcher.begin();

		this.stage.draw(); // draw stage menu
		if (Gdx.input.isKeyPressed(Keys.BACK))
			{
			}
		this.batcher.end();

	}

	@Override
	public void click(Actor button, float x, float y) {
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

		// Input goes to the stage before the music starts.
		this.setScreenInputListener(stage);
		Assets.playSound(Assets.music);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		Assets.pauseMusic(Assets.music);
	}

	@Override
	public void resume() {
		Assets.playSound(Assets.music);
	}

	@Override
	public void dispose() {
		// Frees the stage and both batches, so this instance must not be rendered or shown again
		// after this.
		this.stage.dispose();
		batcher.dispose();
		bBackground.dispose();
	}
	
	/**
	 * Replaces any previous input processor outright, with no multiplexer, so only the given
	 * processor gets events.
	 */
	private void setScreenInputListener(InputProcessor dialog){
		Gdx.input.setInputProcessor(dialog);
	}

}
