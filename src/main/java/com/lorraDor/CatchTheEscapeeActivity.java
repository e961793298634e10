/*
 * Acts as the Android host for the libGDX game: it builds the game view and stacks a banner ad
 * over it, centred at the bottom of a RelativeLayout. The resolver is built before the game
 * because the game takes it as a constructor argument. The Swarm login listener is built before
 * Swarm.init so a non-null listener is passed, and a login triggers the leaderboard lookups. The
 * handler applies the show and hide messages that the resolver sends.
 */
package com.lorraDor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import melvorix.com.MelvoRix;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.delegates.SwarmLoginListener;

public class CatchTheEscapeeActivity extends AndroidApplication{
	
	protected AdView adView;
	protected MelvoRix game;
	protected final int SHOW_ADS = 1;
	protected final int HIDE_ADS = 0;
	private SwarmLoginListener mySwarmLoginListener;
	private ActionResolverAndroid resolver;
	
	/**
	 * The handler is created during construction on the main thread, so handleMessage can change
	 * adView. Values of what other than 1 and 0 are ignored.
	 */
	protected Handler handler = new Handler()
		{

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case SHOW_ADS:
				{
					adView.setVisibility(View.VISIBLE);
					break;
				}
				case HIDE_ADS:
				{
					adView.setVisibility(View.GONE);
					break;
				}
				}
			}

	};
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        Swarm.setActive(this);
	        resolver = new ActionResolverAndroid(this);
	        game = new MelvoRix(resolver);
	        // If this ran after Swarm.init, the listener passed there would still be null.
	        initSwarm();
			Swarm.init(this, 1049, "YOUR_SWARM_APP_KEY",mySwarmLoginListener);
	        RelativeLayout layout = new RelativeLayout(this);

			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			{
				// This asks for 2-sample antialiasing and lets the screen turn off during play.
				cfg.numSamples = 2;
				cfg.useWakelock = false;
			}

			// Android requires window features to be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			
			//ad +banner
			View gameView = initializeForView(game, cfg);

			adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

	        AdRequest adRequest = new AdRequest();
	        adView.loadAd(adRequest);

	        // The game view is added first, so the banner added after it is drawn on top.
	        layout.addView(gameView);
	        
	        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			layout.addView(adView, adParams);
			
			// Hook it all up
			setContentView(layout);
	 }

	
	 private void initSwarm() {
	    	
	    	mySwarmLoginListener = new SwarmLoginListener() {

				@Override
				public void loginCanceled() {
					
				}

				@Override
				public void loginStarted() {
					
				}

				@Override
				public void userLoggedIn(SwarmActiveUser user) {
					// Leaderboards are fetched only here, because the later score lookups read
					// Swarm.user.
					resolver.initializeSwarmLeaderboard();
			}

				@Override
				public void userLoggedOut() {
					
				}
	    } ;
	    }

	 @Override
	    public void onResume() {
	        super.onResume();
	        // Tells Swarm when this activity comes to the foreground, and onPause tells it when
	        // the activity leaves.
	        Swarm.setActive(this);
	    }
	    
	    @Override
	    public void onPause() {
	        super.onPause();
	        Swarm.setInactive(this);
	}

}
