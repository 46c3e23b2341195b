package com.brasazo.zombiesmasher;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.flurry.android.FlurryAgent;
import com.sponsorpay.SponsorPay;
import com.tapjoy.TapjoyConnect;

/**
 * Android entry activity that forwards each lifecycle callback to Platform and runs the Tapjoy,
 * Flurry and SponsorPay hooks.
 */
public class DoodleGame extends AndroidApplication {

	private static final String GA_ID = "YOUR_GOOGLE_ANALYTICS_ID";
	private static final String ADMOB_ID = "YOUR_ADMOB_AD_UNIT_ID";
	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// tapjoy
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		// 广告
		Platform.setFull_Admob_ID(ADMOB_ID);
		// 分析		
		Platform.setGoogleAnalyticsID(GA_ID);		
		// Both IDs are set before Platform.onCreate, so they are already in place when it runs.
		Platform.onCreate(this, false);

		Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {

			@Override
			public void onServerTimeRecived(long servertime) {

			}
		});
		Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {

			@Override
			public void onFullSCreenClosed() {
			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
		Platform.onStart();
		// The Flurry session opened here is closed in onStop, giving one session per visible
		// period.
		FlurryAgent.onStartSession(DoodleGame.this, FLURRY_ID);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Platform.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Platform.onResume();
		try {
			// This runs on every resume. A RuntimeException thrown here is swallowed, so onResume
			// still completes.
			SponsorPay.start("YOUR_SPONSORPAY_APP_ID", null,
					null, DoodleGame.this);
		} catch (RuntimeException e) {

		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(DoodleGame.this);
		Platform.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Platform.onDestroy();
	}

}
