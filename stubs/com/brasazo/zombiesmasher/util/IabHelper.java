// Stand-in for the in-app billing helper and the app store behind it. Nothing is ever paid: setup
// succeeds, the inventory is empty, every purchase ends cancelled and a consume finds nothing owned.
// Results reach the listeners later on the main thread, as from the real helper. No store, no network.
package com.brasazo.zombiesmasher.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {
	private static final String TAG = "IabStandIn";
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context, String base64PublicKey) {
		Log.i(TAG, "IabHelper created");
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		Log.i(TAG, "startSetup");
		handler.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		Log.i(TAG, "queryInventoryAsync");
		handler.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory());
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, final OnIabPurchaseFinishedListener listener,
			String extraData) {
		Log.i(TAG, "launchPurchaseFlow " + sku);
		handler.post(new Runnable() {
			public void run() {
				listener.onIabPurchaseFinished(new IabResult(-1005, "User canceled."), null);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		Log.i(TAG, "consumeAsync");
		handler.post(new Runnable() {
			public void run() {
				listener.onConsumeFinished(purchase, new IabResult(8, "Item not owned."));
			}
		});
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
