// Stand-in for the Platform SDK (banner, full-screen ads, more games): calls are logged, no ad is
// ever shown. The handler is one per process; it logs each message and records its code in
// received, which a test can read after the main looper has run.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

import java.util.ArrayList;
import java.util.List;

public class Platform {
	private static final String TAG = "AdStandIn";
	/** The what codes the handler has received, oldest first. */
	public static final List<Integer> received = new ArrayList<Integer>();
	private static Handler handler;

	public static void setFull_Admob_ID(String id) {
		Log.i(TAG, "Platform.setFull_Admob_ID " + id);
	}

	public static void setGoogleAnalyticsID(String id) {
		Log.i(TAG, "Platform.setGoogleAnalyticsID " + id);
	}

	public static void onCreate(Activity activity, boolean flag) {
		Log.i(TAG, "Platform.onCreate " + flag);
	}

	public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
		Log.i(TAG, "Platform.setGetServerTimeListener");
	}

	public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
		Log.i(TAG, "Platform.setFullScreenCloseListener");
	}

	public static void onStart() {
		Log.i(TAG, "Platform.onStart");
	}

	public static void onPause() {
		Log.i(TAG, "Platform.onPause");
	}

	public static void onResume() {
		Log.i(TAG, "Platform.onResume");
	}

	public static void onStop() {
		Log.i(TAG, "Platform.onStop");
	}

	public static void onDestroy() {
		Log.i(TAG, "Platform.onDestroy");
	}

	public static boolean isFullScreenSmallIsReady() {
		return false;
	}

	public static boolean isFullScreenSmallShowing() {
		return false;
	}

	public static synchronized Handler getHandler(Activity activity) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					Log.i(TAG, "Platform handler got " + msg.what + " " + name(msg.what));
					received.add(msg.what);
				}
			};
		}
		return handler;
	}

	private static String name(int what) {
		switch (what) {
		case 2:
			return "more games";
		case 5:
			return "show banner";
		case 6:
			return "hide banner";
		case 9:
			return "show full-screen ad";
		case 16:
			return "close full-screen ad";
		case 17:
			return "exit feature";
		}
		return "unknown";
	}
}
