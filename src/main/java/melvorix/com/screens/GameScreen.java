/*
 * Runs one game level as a five-state machine held in state, driving a World and drawing its
 * stages plus the pause, won and game-over overlays. Each frame, render() first advances the world
 * through update(), then draws, hands input to the world, and lets the current state's present
 * method take input for its overlay stage. The Back key moves the state to paused. The shared
 * buttons in Assets report clicks to click(), which changes state, rebuilds the World for a
 * rematch or restart, or disposes this screen and returns to the main menu. Ads are toggled per
 * state in update().
 */
package melvorix.com.screens;

import melvorix.com.MelvoRix;
import melvorix.com.World;
import melvorix.com.WorldRenderer;
import melvorix.com.utils.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

public class GameScreen implements Screen, ClickListener
{

    /**
     * Values 0 to 4 stored in state; update() and render() switch on them, and GAME_READY has no
     * actions in either.
     */
    static final int GAME_LEVEL_END = 3;
    static final int GAME_OVER = 4;
    static final int GAME_PAUSED = 2;
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
   
    Vector3 touchPoint;
    private MelvoRix game;
    private int level;
    int state;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    private SpriteBatch bBackground;
    World world;
    WorldRenderer renderer;
    float lastScore;
    String scoreString;

    public GameScreen( MelvoRix game, int level )
    {
        this.game = game;
        this.level = level;
        // Play starts directly in the running state; nothing here moves the state to GAME_READY.
        state = GAME_RUNNING;
        guiCam = new OrthographicCamera( Assets.SCREEN_WIDTH, Assets.SCREEN_HEIGHT );
        guiCam.position.set( Assets.SCREEN_WIDTH / 2, Assets.SCREEN_HEIGHT / 2, 0f );
        batcher = new SpriteBatch();
        bBackground = new SpriteBatch();
        world = new World(this.level,game);
        renderer = new WorldRenderer( batcher, world );
        lastScore = 0;
        scoreString = "SCORE: " + 0;

    }

    /**
     * Registers this screen as click listener on every shared overlay button; show() calls it, so
     * after resume() rebuilds the Assets buttons they report here again.
     */
    private void onCreate ()
    {
        Assets.bPause.setClickListener( this );
         Assets.bRefresh.setClickListener( this );
        Assets.bResume.setClickListener( this );         
        Assets.bQuit.setClickListener( this );
        Assets.bQuit2.setClickListener( this );
        Assets.bQuit3.setClickListener( this );
        Assets.bRematch.setClickListener( this );
        Assets.bRematch2.setClickListener( this );

    }

    @Override
    public void dispose()
    {
        bBackground.dispose();
        batcher.dispose();

    }

    @Override
    public void hide()
    {

    }

    @Override
    public void pause()
    {
        // Only a running game becomes paused; a won or lost game keeps its state when the app goes
        // to the background.
        if ( state == GAME_RUNNING )
            state = GAME_PAUSED;
    }

    @Override
    public void render( float delta )
    {      
        // Updating before drawing means this frame shows the world after the step.
        update( delta );

        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
        Gdx.gl10.glViewport( (int)Assets.decal_viewportX , (int)Assets.decal_viewportY , (int)Assets.viewportX, (int)Assets.viewportY);
        bBackground.begin();
        bBackground.draw( Assets.tBackground , 0 , 0 , Assets.SCREEN_WIDTH , Assets.SCREEN_HEIGHT );
        bBackground.end();
        guiCam.update();
        batcher.setProjectionMatrix( Assets.gameProjection );
        batcher.disableBlending();
        batcher.begin();
        world.pauseStage.draw();
        world.fleckStage.draw();
        // Input goes back to the world every frame; the paused, level-end and game-over branches
        // below then replace it with their own stage in the same frame, so the visible overlay
        // receives the clicks.
        Gdx.input.setInputProcessor( world.actualInputs );

        switch ( state )
        {
            case GAME_READY:
                presentReady();
                break;
            case GAME_RUNNING:
                presentReady();
                // The world's end state is copied into this screen's state here, so the matching
                // overlay appears from the next frame.
                if ( world.state == World.WORLD_STATE_GAME_OVER )
                    state = GAME_OVER;
                else if ( world.state == World.WORLD_STATE_GAME_WON )
                    state = GAME_LEVEL_END;

                break;
            case GAME_PAUSED:
                presentPaused();
                // The Back check after the switch runs in the same frame and sets the state to
                // paused again while the key is still down.
                if ( Gdx.input.isKeyPressed( Keys.BACK ) )
                {
                    state = GAME_RUNNING;
                }
                break;
            case GAME_LEVEL_END:
                presentLevelEnd();

                break;

            case GAME_OVER:
                presentGameOver();
                break;
        }

        // Checked after the switch, so a Back press pauses from any state, including won and game
        // over.
        if ( Gdx.input.isKeyPressed( Keys.BACK ) )
        {
            state = GAME_PAUSED;
        }
        batcher.end();
    }

    private void presentGameOver ()
    {
        // Takes input from the world so that only the game-over stage's buttons respond.
        Gdx.input.setInputProcessor(  Assets.sGameOver );
        // In MULTI the game-over stage shows iBlueWin in place of iGameOver.
        if ( level == World.MULTI )
        {
            Assets.iBlueWin.visible = true;
            Assets.iGameOver.visible= false;       
        }
        else
        {
            Assets.iBlueWin.visible = false;
            Assets.iGameOver.visible=  true;
        }
        Assets.sGameOver.draw();
    }

    private void presentLevelEnd ()
    {
        Gdx.input.setInputProcessor( Assets.sWon );
        // In MULTI the win stage shows iBrownWin and hides iYouWon and iTime.
        if ( level == World.MULTI )
        {
            Assets.iBrownWin.visible = true;
            Assets.iYouWon.visible = false;
            Assets.iTime.visible = false;
            
        }
        else
        {
            Assets.iBrownWin.visible = false;
            Assets.iYouWon.visible = true;
            Assets.iTime.visible = true;
            
        }
        Assets.sWon.draw();
    }

    private void presentPaused ()
    {
        Gdx.input.setInputProcessor(Assets.sPause);
        Assets.sPause.draw();
    }

    private void presentReady ()
    {

    }

    @Override
    public void resize( int width, int height )
    {
        // Each resize advances pending asset loading by one step.
        game.getLoading().assetManager.update();
    }

    @Override
    public void resume()
    {
          // Loops until the asset manager reports every queued asset loaded, so Assets.load below
          // can use them all.
          while ( game.getLoading().assetManager.getProgress() != 1.0f )
        game.getLoading().assetManager.update();
        // The rebuilt bottom bar takes the old one's place on the world's pause stage.
        Assets.bPause.remove();
        Assets.lTime.remove();
        Assets.bRefresh.remove();
        Assets.load(game.getLoading().assetManager);
        world.pauseStage.addActor( Assets.bPause );
        world.pauseStage.addActor( Assets.lTime );
        world.pauseStage.addActor( Assets.bRefresh );
        // show() re-registers the listeners on the rebuilt buttons and hands input back to the
        // world.
        show();
    }

    @Override
    public void show()
    {
        onCreate();
        Gdx.input.setInputProcessor( world.actualInputs );
        game.showAds( false );
    }

    public void update (float deltaTime )
    {
        // Caps the step at 0.1 s so a long stall does not advance the world in one jump; for
        // example, a 0.5 s frame after resuming advances it by only 0.1 s.
        if ( deltaTime > 0.1f )
            deltaTime = 0.1f;

        switch ( state )
        {
            case GAME_READY:
                updateReady();
                break;
            case GAME_RUNNING:
                updateRunning( deltaTime );
                // Ads are hidden only while running; the paused and end states show them every
                // frame.
                game.showAds( false );
                break;
            case GAME_PAUSED:
                updatePaused();
                game.showAds( true );
                break;
            case GAME_LEVEL_END:
                updateLevelEnd();
                game.showAds( true );
                break;
            case GAME_OVER:
                updateGameOver();
                game.showAds( true );
                break;                
        }
    }

    private void updateGameOver ()
    {

    }

    private void updateLevelEnd ()
    {

    }

    private void updatePaused ()
    {

    }

    private void updateRunning ( float deltaTime )
    {        
        world.update( deltaTime );
    }

    private void updateReady ()
    {

    }

    @Override
    public void click( Actor button, float x, float y )
    {
        // Buttons are matched by equals against the shared Assets instances, so any actor not
        // listed here is ignored.
        if ( button.equals( Assets.bPause ) )
            this.state = GAME_PAUSED;
        else if ( button.equals( Assets.bResume ) )
        {
            this.state = GAME_RUNNING;
            // Input goes to fleckStage for now; the next render() sets it back to
            // world.actualInputs.
            Gdx.input.setInputProcessor( world.fleckStage );
        }
        else if ( button.equals( Assets.bQuit2 ) || button.equals( Assets.bQuit3 ) )
        {
            
            this.dispose();
            this.game.setScreen( Assets.sMainMenu  );
        }        
        else if ( button.equals( Assets.bQuit ))
        {
            // bQuit reports the round as lost to the world before leaving, while bQuit2 and bQuit3
            // leave without doing so.
            world.GameLost();
            this.dispose();
            this.game.setScreen( Assets.sMainMenu  );                        
        }
        else if ( button.equals( Assets.bRematch )|| button.equals( Assets.bRematch2 ) )
        {
            
            // A rematch replaces the World with a fresh one at the same level; show() then
            // re-registers the listeners and hands input to the new world's actualInputs.
            world = new World( level, game );
            this.state = GAME_RUNNING;
            this.show();            
        }
        else if ( button.equals( Assets.bRefresh )  )
        {
            // Refresh first reports the current round as lost, then starts a fresh World the same
            // way a rematch does.
            world.GameLost();
            world = new World( level, game );
            this.state = GAME_RUNNING;
            this.show();        
        }
       

    }

}
