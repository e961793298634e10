/*
 * Computes the fitted viewport, shows a splash image, and queues the texture atlas, music and
 * sounds in an AssetManager that later screens reach through the game's loading screen. The
 * constructor does the setup and publishes the viewport values and the 480x800 projection into
 * Assets. render() draws the splash and steps the loader each frame. Once every asset is loaded
 * and more than three seconds have passed, Assets.load builds the shared assets, the main menu
 * becomes current and the splash resources are freed.
 */
package melvorix.com.screens;

import melvorix.com.MelvoRix;
import melvorix.com.utils.Assets;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.MusicLoader;
import com.badlogic.gdx.assets.loaders.SoundLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.MipMapGenerator;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class LoadingScreen implements Screen, AssetErrorListener {

    private MelvoRix game;
    private OrthographicCamera guiCam;
    private Stage sSplash;
    private Texture splash;
    private TextureRegion splashTexture;
    private Image iSplash;
    private SpriteBatch batcher;
    /**
     * Defaults for a 480x800 target; the constructor overwrites them and copies them into Assets.
     */
    public float viewportX = 480f, viewportY = 800f;
  public float  decal_viewportX = 0, decal_viewportY = 0;
  public Matrix4 projection_normal = new Matrix4();


     public AssetManager assetManager;
     private  InternalFileHandleResolver resolver;
     private float delay;
     
    public LoadingScreen(MelvoRix game) {
        this.game = game;

        // fit a 3:5 viewport into the screen, centred on the spare axis
	viewportY = Assets.SCREEN_WIDTH * 1.666666667f;
	// For example, a 480x854 screen gives viewportY 800, which fits the height, so the viewport is
	// 480x800 offset up by 27. An 800x1280 screen gives 1333, which is over 1280, so the viewport
	// becomes 768x1280 offset right by 16.
	if(viewportY>Assets.SCREEN_HEIGHT){
		viewportX = Assets.SCREEN_HEIGHT * (3f/5f);
		viewportY = Assets.SCREEN_HEIGHT;
		decal_viewportX = (Assets.SCREEN_WIDTH-viewportX)/2f;
	}
	else{
		viewportX = Assets.SCREEN_WIDTH;
		decal_viewportY = (Assets.SCREEN_HEIGHT - viewportY)/2f;
	}
            // Other screens read these Assets fields to set the same viewport each frame.
            Assets.viewportX = this.viewportX;
            Assets.viewportY = this.viewportY;
            Assets.decal_viewportX = this.decal_viewportX;
            Assets.decal_viewportY = this.decal_viewportY;            
	Gdx.gl10.glViewport((int)decal_viewportX, (int)decal_viewportY, (int)viewportX, (int)viewportY);
        // Both projections map a fixed 480x800 world onto the viewport whatever the screen size.
        projection_normal.setToOrtho( 0.0f, 480.0f, 0.0f, 800.0f, -1.0f, 1.0f );
        Assets.gameProjection.setToOrtho( 0.0f, 480.0f, 0.0f, 800.0f, -1.0f, 1.0f );
        guiCam = new OrthographicCamera( Assets.SCREEN_WIDTH, Assets.SCREEN_HEIGHT );
        guiCam.position.set( 0f, 0f, 0f );
        

        sSplash = new Stage( 480f, 800f, true );
        // The second argument asks for mipmaps on the splash texture.
        splash = new Texture( Gdx.files.internal( "gfx/splash.jpg" ), true );
        splash.setFilter( Texture.TextureFilter.Linear, Texture.TextureFilter.Linear );
        splashTexture = new TextureRegion(splash,0,0,480,800);
        // Stretch scaling makes the region fill the 480x800 stage.
        iSplash = new Image( splashTexture, Scaling.stretch );
        iSplash.y = 0;
        iSplash.x = 0;        
        sSplash.addActor( iSplash );

        batcher = new SpriteBatch();
        batcher.setProjectionMatrix( projection_normal );

          // Only errors are logged.
          Gdx.app.setLogLevel(Application.LOG_ERROR);
        MipMapGenerator.setUseHardwareMipMap(true);
        assetManager = new AssetManager();
        resolver = new InternalFileHandleResolver();
        
        
         // The loaders share the internal resolver, so the queued paths resolve against the app's
         // internal files.
         assetManager.setLoader(Texture.class, new TextureLoader(resolver));
        assetManager.setErrorListener(this);
        assetManager.load("gfx/pack", TextureAtlas.class);
        
        assetManager.setLoader( Music.class, new MusicLoader( resolver ) );
        assetManager.load( "data/backgroundMusic.mp3", Music.class );

        assetManager.setLoader( Sound.class , new SoundLoader( resolver ) );
        assetManager.load( "data/extra.wav", Sound.class );
        assetManager.load( "data/click.wav", Sound.class );

        // Lets managed textures be reloaded through this manager after the GL context is lost.
        Texture.setAssetManager(assetManager);
    
        
        // Seconds the splash has been on screen; render() uses it to hold the splash for at least
        // three seconds.
        delay = 0f;
        
        game.showAds( false );
    }

    @Override
    public void dispose() {
        sSplash.dispose();
        splash.dispose();
        batcher.dispose();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
       
        Gdx.gl10.glClearColor(255,255,255,0);
        Gdx.gl10.glClear( GL10.GL_COLOR_BUFFER_BIT );
        Gdx.gl10.glViewport( (int)decal_viewportX, (int)decal_viewportY, (int)viewportX, (int)viewportY );
	
        delay += delta;
        
        guiCam.update();
        
        batcher.begin();
        
        sSplash.draw();
        
        batcher.end();
                
        // One loading step per frame keeps the splash drawing while assets load.
        assetManager.update();
        // For example, if loading ends at 1.2 s the splash stays up until the first frame after 3
        // s; if it ends at 4 s the switch happens on that same frame.
        if ( assetManager.getProgress() == 1.0 && delay > 3.0f)
        {
            // If Assets.load returns false, nothing changes and the check repeats on the next
            // frame.
            if ( Assets.load(assetManager) )
            {
                
                Assets.sMainMenu = new MainMenuScreen(game);
                game.setScreen( Assets.sMainMenu );
                // Frees only the splash stage, texture and batch; the asset manager stays in use by
                // other screens.
                dispose();
            }
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {


    }

    @Override
    public void show() {

    }
    
    @Override
    public void error(String fileName, Class type, Throwable t) {
    // A throwable that is not an Exception is wrapped, so the log call gets an Exception along
    // with the name of the file that failed.
    Gdx.app.error("LoadingScreen", "couldn't load asset '" + fileName + "'", t instanceof Exception ? (Exception) t : new Exception(t));
    }

}
