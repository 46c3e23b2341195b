// Stand-in for the Platform SDK's analytics: only logs.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.util.Log;

public class DoodleMobileAnaylise {
	public static void onStop(Activity activity) {
		Log.i("AdStandIn", "DoodleMobileAnaylise.onStop");
	}
}
