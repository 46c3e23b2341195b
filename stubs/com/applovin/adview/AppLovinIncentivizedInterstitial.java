// Stand-in for the AppLovin rewarded video: always ready, and every video shown is watched to the
// end. Callbacks run later on the UI thread.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinIncentivizedInterstitial {
	private static final String TAG = "AdStandIn";
	private final Activity activity;
	private final AppLovinAd ad = new AppLovinAd();

	private AppLovinIncentivizedInterstitial(Context context) {
		activity = (Activity) context;
	}

	public static AppLovinIncentivizedInterstitial create(Context context) {
		Log.i(TAG, "AppLovin create");
		return new AppLovinIncentivizedInterstitial(context);
	}

	public void preload(final AppLovinAdLoadListener listener) {
		Log.i(TAG, "AppLovin preload");
		activity.runOnUiThread(new Runnable() {
			public void run() {
				listener.adReceived(ad);
			}
		});
	}

	public boolean isAdReadyToDisplay() {
		Log.i(TAG, "AppLovin isAdReadyToDisplay: true");
		return true;
	}

	/** The second argument is the reward listener of the real SDK; the game passes null. */
	public void show(Activity activity, Object rewardListener, final AppLovinAdVideoPlaybackListener playbackListener,
			final AppLovinAdDisplayListener displayListener) {
		Log.i(TAG, "AppLovin show");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				displayListener.adDisplayed(ad);
				playbackListener.videoPlaybackBegan(ad);
				playbackListener.videoPlaybackEnded(ad, 100, true);
				displayListener.adHidden(ad);
			}
		});
	}
}
