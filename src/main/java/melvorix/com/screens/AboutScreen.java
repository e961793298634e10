/*
 * Shows a static about page over the shared background and returns to the main menu on a tap or
 * the Back key. show() turns ads on and makes this screen the input processor. keyDown only
 * records a Back press in a flag, and render() checks that flag together with justTouched() each
 * frame after drawing. Leaving goes through dispose(), which frees both batches and turns ads off
 * before the main-menu screen is set.
 */
package melvorix.com.screens;

import melvorix.com.MelvoRix;
import melvorix.com.utils.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AboutScreen implements Screen, InputProcessor
{
    private MelvoRix game;
    private SpriteBatch bBackground, bAbout;
    /**
     * Set only from keyDown; render() leaves the screen on the first frame that sees it true.
     */
    private boolean back = false;
    
    public AboutScreen(MelvoRix game)
    {
        this.game = game;
        bBackground = new SpriteBatch();
        bAbout = new SpriteBatch();
    }
    

    @Override
    public void dispose()
    {
        bBackground.flush();       
        bBackground.dispose();
        bAbout.flush();
        bAbout.dispose();
        game.showAds( false );
    }

    @Override
    public void hide()
    {

    }

    @Override
    public void pause()
    {

    }

    @Override
    public void render( float delta )
    {
        
        Gdx.gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
	Gdx.gl10.glClearColor( 0, 0, 0, 0.5f);
        // Restricts drawing to the fitted viewport that LoadingScreen computes and publishes
        // through Assets.
        Gdx.gl10.glViewport( (int)Assets.decal_viewportX , (int)Assets.decal_viewportY , (int)Assets.viewportX, (int)Assets.viewportY);

        bBackground.begin();
        bBackground.draw( Assets.tBackground , 0 , 0 , Assets.SCREEN_WIDTH , Assets.SCREEN_HEIGHT );
        bBackground.end();
        bAbout.setProjectionMatrix( Assets.gameProjection );
        bAbout.disableBlending();
        bAbout.begin();
        Assets.sAbout.draw();
        bAbout.end();        
        
         if ( Gdx.input.justTouched() ||  back )
         {
             // dispose() runs before setScreen, so the batches are freed and ads hidden before the
             // menu takes over; nothing later in this method uses the batches.
             dispose();
             game.setScreen( Assets.sMainMenu );
         }
    }

    @Override
    public void resize( int x , int y )
    {
        
    }

    @Override
    public void resume()
    {
        // Reloads the shared assets when the app comes back from the background.
        Assets.reload();
    }

    @Override
    public void show()
    {
        game.showAds( true );
        Gdx.input.setInputProcessor( this );

    }

    @Override
    public boolean keyDown( int keycode )
    {
        // Back is reported as handled; any other key clears the flag and is reported as unhandled,
        // so an earlier Back press is dropped if another key follows before the next frame.
        boolean processed = true;
        if ( keycode == Keys.BACK )
            this.back = true;
        else
        {
            this.back = false;
            processed = false;
        }
        
        return processed;
    }

    @Override
    public boolean keyUp( int keycode )
    {
        return false;
    }

    @Override
    public boolean keyTyped( char character )
    {
        return false;
    }

    @Override
    public boolean touchDown( int x , int y , int pointer , int button )
    {
        return false;
    }

    @Override
    public boolean touchUp( int x , int y , int pointer , int button )
    {
        return false;
    }

    @Override
    public boolean touchDragged( int x , int y , int pointer )
    {
        return false;
    }

    @Override
    public boolean touchMoved( int x , int y )
    {
        return false;
    }

    @Override
    public boolean scrolled( int amount )
    {
        return false;
    }
    
}
