/*
 * Draws the help picture over the shared background on every frame and returns to the main menu on
 * a touch or the BACK key. The constructor makes two sprite batches. render draws the background
 * with its batch's default projection, then Assets.sHelp with the game projection and blending
 * off, and only then checks input. show makes this screen the input processor, so keyDown can set
 * the flag that the next render reads. Leaving runs dispose before setScreen, which frees both
 * batches and turns the ads off before the menu shows.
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

/**
 * Help page over the shared background; a touch or the BACK key returns to the main menu.
 */
public class HelpScreen implements Screen, InputProcessor
{
	private MelvoRix game;
	private SpriteBatch bBackground, bHelp;
	/**
	 * Starts false. keyDown rewrites it on every key press, so a non-BACK key pressed before the
	 * next frame clears a pending BACK.
	 */
	private boolean back = false;

	public HelpScreen(MelvoRix game)
	{
		this.game = game;
		bBackground = new SpriteBatch();
		bHelp = new SpriteBatch();
	}

	@Override
	public void dispose()
	{
		bBackground.flush();
		bBackground.dispose();
		bHelp.flush();
		bHelp.dispose();
		// Ads go on in show and off here, so they stay up only while this screen is shown.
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
		Gdx.gl10.glClear( GL10.GL_COLOR_BUFFER_BIT );
		Gdx.gl10.glClearColor( 0, 0, 0, 0.5f );
		// Limits drawing to the offset and size held in Assets, cut down to whole pixels.
		Gdx.gl10.glViewport( (int)Assets.decal_viewportX , (int)Assets.decal_viewportY , (int)Assets.viewportX, (int)Assets.viewportY );

		bBackground.begin();
		bBackground.draw( Assets.tBackground , 0 , 0 , Assets.SCREEN_WIDTH , Assets.SCREEN_HEIGHT );
		bBackground.end();
		// Only the help batch gets the game projection; the background batch keeps its default
		// one.
		bHelp.setProjectionMatrix( Assets.gameProjection );
		bHelp.disableBlending();
		bHelp.begin();
		Assets.sHelp.draw();
		bHelp.end();

		// justTouched holds only on the frame a touch begins, so a held finger makes the screen
		// leave once, not on every frame.
		if ( Gdx.input.justTouched() || back )
		{
			// The batches are freed here, so each visit needs a new HelpScreen.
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
		// Android may drop the GL context while paused, so shared assets are rebuilt on return.
		Assets.reload();
	}

	@Override
	public void show()
	{
		game.showAds( true );
		// Without this, touches and keys would still go to the processor set by the previous
		// screen.
		Gdx.input.setInputProcessor( this );
	}

	@Override
	public boolean keyDown( int keycode )
	{
		// BACK only raises a flag that render acts on; any other key clears it and is not handled.
		back = keycode == Keys.BACK;
		return back;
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
