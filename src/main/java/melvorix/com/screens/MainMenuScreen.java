/*
 * Shows the main menu: image buttons on a 480x800 stage drawn over a full-screen background, plus
 * three overlay stages from Assets (exit confirmation sConf, statistics sStatistics, play sPlay)
 * drawn on top while their flag is set. Clicks arrive in click, which either sets another screen
 * on the game, opens an overlay by setting its flag and routing input to that overlay's stage, or
 * returns to the bare menu through show, which clears every flag. The back key only sets a flag in
 * keyDown, and render acts on it in the next frame. show and resume both reattach listeners and
 * input routing before the menu takes events.
 */
package melvorix.com.screens;

import melvorix.com.MelvoRix;
import melvorix.com.World;
import melvorix.com.utils.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.swarmconnect.Swarm;

public class MainMenuScreen implements Screen, ClickListener, InputProcessor{

	/**
	 * Each overlay flag is set by exit, showOptions or showPlay, and all four flags are cleared by
	 * show; render draws whichever overlays are set.
	 */
	private boolean onExit = false;
	private boolean onStatistics = false;
	private boolean onPlay = false;
	/**
	 * Set by keyDown on the back key and cleared by any other key or by show; render reads it
	 * every frame.
	 */
	private boolean back = false;

	private MelvoRix game;
	private Stage stage;
	private Group group;
	private Image iPaca;
	private ImageButton bLogo;
	private ImageButton bPlay;
	private ImageButton bInfo;
	private ImageButton bOptions;
	private ImageButton bHelp;
	private ImageButton bSound;
	private ImageButton bExit;
	private ImageButton bScoore;
	
	private OrthographicCamera guiCam;
	/**
	 * bBackground draws the background in its own begin/end pair before anything else; batcher is
	 * opened around the stage and overlay drawing.
	 */
	private SpriteBatch batcher,bBackground;

	public MainMenuScreen(MelvoRix game) {
		this.game = game;
		// The stage uses a 480x800 virtual size, which is the space all the hard-coded x/y
		// positions below are given in.
		this.stage = new Stage(480, 800, true);
		
		this.group = new Group("group");
		this.group.x = 0;
		this.group.y = 0;
		this.iPaca = new Image(Assets.tPaca);
		this.iPaca.x = 14;
		this.iPaca.y = 100;
		
		this.bLogo = new ImageButton(Assets.logo);
		// Centres the logo horizontally; for a region 300 pixels wide, x = (480 - 300) / 2 = 90.
		this.bLogo.x = (480 - Assets.logo.getRegionWidth()) / 2.0f;
		this.bLogo.y = 595;
		
		this.bPlay = new ImageButton(Assets.play);
		this.bPlay.x = 111;
		this.bPlay.y = 271;
		
		this.bInfo = new ImageButton(Assets.info);
		this.bInfo.x = 154;
		this.bInfo.y = 176;
		
		this.bOptions = new ImageButton(Assets.options);
		this.bOptions.x = 154;
		this.bOptions.y = 176;
		
		this.bHelp = new ImageButton(Assets.help);
		this.bHelp.x = 245;
		this.bHelp.y = 176;
		
		// The third region is the checked image, so a checked sound button shows the sound-off
		// picture.
		this.bSound = new ImageButton(Assets.sound, Assets.sound, Assets.soundOff);
		this.bSound.x = 63;
		this.bSound.y = 224;
		
		this.bExit = new ImageButton(Assets.exit);
		this.bExit.x = 336;
		this.bExit.y = 224;
		
		this.bScoore = new ImageButton(Assets.scoore);
		this.bScoore.x = 200;
		this.bScoore.y = 95;
		
		guiCam = new OrthographicCamera(Assets.SCREEN_WIDTH, Assets.SCREEN_HEIGHT);
		guiCam.position.set(Assets.SCREEN_WIDTH / 2, Assets.SCREEN_HEIGHT / 2, 0);
		batcher = new SpriteBatch();
		bBackground = new SpriteBatch();
		
		// addActorAfter chains each actor after the one before it, which fixes the draw order from
		// the picture up to the score button; later actors are drawn on top.
		group.addActor(iPaca);
		group.addActorAfter(iPaca, bLogo);
		group.addActorAfter(bLogo, bPlay);
		group.addActorAfter(bPlay, bHelp);
		group.addActorAfter(bHelp, bOptions);
		group.addActorAfter(bOptions, bSound);
		group.addActorAfter(bSound, bExit);
		group.addActorAfter(bExit, bScoore);
		stage.addActor(group);
	}

	/**
	 * Makes this screen the click listener for the menu buttons and for the shared overlay buttons
	 * in Assets, and syncs the sound toggle with the stored preference. It runs from both show and
	 * resume, so the listeners are set again each time the menu becomes active.
	 */
	private void onCreate() {

		this.bLogo.setClickListener(this);
		this.bPlay.setClickListener(this);
		this.bInfo.setClickListener(this);
		this.bOptions.setClickListener(this);
		this.bHelp.setClickListener(this);

		Preferences prefs = Gdx.app.getPreferences("catchPrefs");

		// Checked means sound off: a stored false, or no value yet (which getBoolean reads as
		// false), shows the button checked.
		this.bSound.setChecked(!prefs.getBoolean("sound"));

		this.bSound.setClickListener(this);
		this.bExit.setClickListener(this);
		this.bScoore.setClickListener(this);

		Assets.bNo.setClickListener(this);
		Assets.bYes.setClickListener(this);
		Assets.bBackPlay.setClickListener(this);

		Assets.bEasy.setClickListener(this);
		Assets.bMedium.setClickListener(this);
		Assets.bHard.setClickListener(this);
		Assets.bExtreme.setClickListener(this);
		Assets.bMulti.setClickListener(this);
		Assets.bBackOpt.setClickListener(this);
	}

	@Override
	public void dispose() {
		// Clearing the input processor stops this screen from receiving events once another screen
		// has been set.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		Assets.pauseMusic(Assets.music);
	}

	@Override
	public void render(float delta) {
		Gdx.gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl10.glClearColor(0, 0, 0, 0.5f);
		Gdx.gl10.glViewport((int) Assets.decal_viewportX,(int) Assets.decal_viewportY, (int) Assets.viewportX,(int) Assets.viewportY);

		bBackground.begin();
		this.bBackground.draw(Assets.tBackground, 0, 0, Assets.SCREEN_WIDTH,
				Assets.SCREEN_HEIGHT);
		bBackground.end();

		this.guiCam.update();
		this.batcher.setProjectionMatrix(Assets.gameProjection);

		this.batcher.disableBlending();
		this.batcher.begin();

		this.stage.draw();

		// A back press on the bare menu opens the exit confirmation; back stays true, but onExit
		// now keeps this branch from running on later frames.
		if (this.back && !this.onExit && !this.onStatistics && !this.onPlay){
			this.exit();

		}
		
		if (this.onExit)
			Assets.sConf.draw();

		// Back while the statistics overlay is open calls show, which clears every flag and hands
		// input back to the menu stage.
		if (this.onStatistics) {
			Gdx.graphics.setVSync(false);
			Assets.sStatistics.act(delta);
			Assets.sStatistics.draw();
			if (this.back)
				this.show();
		}

		if (this.onPlay) {
			Assets.sPlay.draw();
			if (this.back)
				this.show();
		}

		this.batcher.end();
	}

	@Override
	public void resize(int width, int height) {
		// Each resize advances asset loading by one update step.
		this.game.getLoading().assetManager.update();
	}

	@Override
	public void resume() {

		// Keeps updating until progress is exactly 1, so Assets.load runs only after every queued
		// asset has loaded.
		while (this.game.getLoading().assetManager.getProgress() != 1) {
			this.game.getLoading().assetManager.update();
		}

		// Reloads the asset references, then reattaches listeners and input as show does, but
		// leaves the overlay flags as they were.
		Assets.load(this.game.getLoading().assetManager);
		this.onCreate();
		this.setMainMenuInputProcessor(stage);
		Assets.playSound(Assets.music);
		this.game.showAds(true);

	}

	@Override
	public void show() {
		// Returns to the bare menu; the back buttons and the No button of the overlays also call
		// this.
		this.onExit = false;
		this.onPlay = false;
		this.onStatistics = false;
		this.back = false;

		this.onCreate();
		this.setMainMenuInputProcessor(stage);

		Assets.playSound(Assets.music);
		this.game.showAds(true);
		// Reconciliation runs only for a positive starting score. With 500 stored and 300
		// starting, 500 is saved and sent to the cloud; with 0 stored and 300 starting, 300 is
		// stored locally.
		if(game.startingScore >0){
			if(Assets.catchPrefs.getInteger("highScores") > this.game.startingScore){
				game.saveScore(Assets.catchPrefs.getInteger("highScores"));
				game.updateCloudHighScore();
				game.actionResolver.getCloudHighScore();
			}
			if(Assets.catchPrefs.getInteger("highScores") == 0)
				Assets.catchPrefs.putInteger("highScores", this.game.startingScore);	
			Assets.catchPrefs.flush();
		}
	}

	private void setMainMenuInputProcessor(Stage dialog) {
		// The screen comes first, so keyDown sees the back key before the given stage; every other
		// event reaches the stage because this screen's other handlers return false.
		InputMultiplexer m = new InputMultiplexer(this, dialog);
		Gdx.input.setInputProcessor(m);
	}

	@Override
	public void click(Actor button, float x, float y) {
		
		// Dispatches on the clicked actor; each difficulty button stops the music and starts a
		// GameScreen with the matching World mode.
		if (button.equals(this.bPlay)) {
			this.showPlay();
		} else if (button.equals(Assets.bEasy)) {
			// Releases input before switching screens.
			this.dispose();
			Assets.pauseMusic(Assets.music);
			game.setScreen(new GameScreen(this.game,World.EASY));
		} else if (button.equals(Assets.bMedium)) {
			this.dispose();
			Assets.pauseMusic(Assets.music);
			game.setScreen(new GameScreen(this.game,World.MEDIUM));
		} else if (button.equals(Assets.bHard)) {
			this.dispose();
			Assets.pauseMusic(Assets.music);
			game.setScreen(new GameScreen(this.game,World.HARD));
		} else if (button.equals(Assets.bExtreme)) {
			this.dispose();
			Assets.pauseMusic(Assets.music);
			game.setScreen(new GameScreen(this.game,World.IMPOSSIBLE));
		} else if (button.equals(Assets.bMulti)) {
			this.dispose();
			Assets.pauseMusic(Assets.music);
			game.setScreen(new GameScreen(this.game,World.MULTI));
		} else if (button.equals(Assets.bBackPlay))
			this.show();
		else if (button.equals(Assets.bBackOpt))
			this.show();
		else if (button.equals(this.bLogo)) {
			this.dispose();
			this.game.setScreen(new AboutScreen(this.game));
		} 
		else if (button.equals(this.bHelp)) {
			this.dispose();
			this.game.setScreen(new HelpScreen(this.game));
		} 
		else if (button.equals(this.bInfo)) {
			this.dispose();
			this.game.setScreen(new AboutScreen(this.game));
		} 
		else if (button.equals(this.bOptions))
			this.showOptions();
		else if (button.equals(this.bSound)) {

			// Stores the inverse of the checked state, so checked means sound off, matching the
			// mapping in onCreate.
			Assets.catchPrefs.putBoolean("sound", !this.bSound.isChecked());
			Assets.catchPrefs.flush();
			Assets.playSound(Assets.music);
		} else if (button.equals(this.bExit))

			this.exit();

		else if (button.equals(Assets.bNo))
			this.show();
		
		else if (button.equals(Assets.bYes)) 
			Gdx.app.exit();
			
		else if(button.equals(this.bScoore)){
			// Leaderboards open only when both actionResolver and MelvoRix.leaderboard are set;
			// otherwise the full Swarm dashboard is shown.
			if (game.actionResolver != null && MelvoRix.leaderboard != null) {
					Swarm.showLeaderboards();
				
			} else {
				Swarm.showDashboard();
			}

		}
	}

	/**
	 * Opens the exit confirmation and routes input to its stage, where Yes quits the app and No
	 * returns through show.
	 */
	private void exit() {
		this.onExit = true;
		this.setMainMenuInputProcessor(Assets.sConf);
	}

	private void showPlay() {
		this.onPlay = true;
		this.setMainMenuInputProcessor(Assets.sPlay);
	}

	/**
	 * The options button opens the statistics overlay, since this sets onStatistics.
	 */
	private void showOptions() {
		this.onStatistics = true;
		this.setMainMenuInputProcessor(Assets.sStatistics);
	}

	@Override
	public boolean keyDown(int keycode) {
		// Handles the Android back button.
		if (keycode == Keys.BACK)
			this.back = true;
		else {
			// Other keys clear back and return false so the stage can handle them, while back
			// itself is consumed by returning true.
			this.back = false;
			return false;
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		// The remaining handlers return false, which leaves every such event to the stage in the
		// multiplexer.
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
