/*
 * Drives the shop and cash screens through the device from DeviceTest and checks what each tap
 * does to the saved GameSettings read through settings(). Item buys spend brains. A buy stops at
 * the item's cap with a toast, and sends the player to the cash screen when brains run short. The
 * brain-pack test reads the SKUs that IabHelper logs for each purchase. It then replaces the
 * activity's private mHelper by reflection with PaidHelper, so that one tap completes a paid
 * purchase. After each screen change the tests wait for the screen by name and run frames before
 * tapping again.
 */
package com.brasazo.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.brasazo.zombiesmasher.util.IabHelper;
import com.brasazo.zombiesmasher.util.IabResult;
import com.brasazo.zombiesmasher.util.Purchase;
import com.brasazo.zombiesmasher.utils.GameSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends DeviceTest {

	/** Taps the buy button beside the item's picture. */
	private void buy(String item) {
		// The buy button is tapped at an offset of 190 and 65 from the point find returns for the
		// item's picture, so a change to the shop layout needs these offsets changed too.
		float[] c = device.find(item);
		device.tap(c[0] + 190, c[1] + 65);
	}

	/**
	 * Counts screen lines that contain word anywhere in them, so a word that is part of a longer
	 * image name is counted as well.
	 */
	private int count(String word) {
		int n = 0;
		for (String line : device.show()) if (line.contains(word)) n++;
		return n;
	}

	@Test
	public void itemsCostBrainsUpToTheLimitAndSpendingEarnsAchievements() {
		clearStoryLevels(10);
		settings().setBrainNum(30);
		settings().setMeatNum(33);
		settings().setUseTotalBrain(190);
		toShop("survivalmode");
		// From 30 brains and 33 meat, the meat buy costs 5 brains (30 to 25) and fills meat to its
		// cap of 36, which is also written to the settings preferences as meatstr.
		buy("buymeat");
		assertEquals(25, settings().getBrainNum());
		device.find("\"36/36\"");
		assertEquals(36, device.activity.getSharedPreferences("settings", 0).getInt("meatstr", 0));
		// At the cap a second buy only shows the limit toast, and brains and meat stay at 25 and
		// 36.
		buy("buymeat");
		assertEquals("Item limit is reached!", ShadowToast.getTextOfLatestToast());
		assertEquals(25, settings().getBrainNum());
		assertEquals(36, settings().getMeatNum());

		// The meat and lightning buys together take the spent total from 190 to 205, which earns
		// achievement 31.
		buy("buylighting");
		assertTrue(settings().getAchieve(31));
		assertEquals(205, settings().getUseTotalBrain());
		device.find("\"18\"");
		// The bomb buy leaves 3 brains, with lightning and mines at 6 each, and achievement 32
		// stays off.
		buy("buybomb");
		assertEquals(3, settings().getBrainNum());
		assertEquals(6, settings().getLightningNum());
		assertEquals(6, settings().getMineNum());
		assertFalse(settings().getAchieve(32));

		// With 3 brains a lightning buy spends nothing and opens the cash screen; back returns to
		// the shop, and a second back returns to the mode list.
		buy("buylighting");
		device.until("CashScreen", 5);
		assertEquals(3, settings().getBrainNum());
		device.back();
		device.until("ShopScreen", 5);
		device.frames(60);
		device.back();
		device.until("ChooseModeScreen", 5);
	}

	@Test
	public void owningBrainsEarnsOneAchievementPerShopVisit() {
		// Over 1000 brains earns achievement 29 on the first shop visit and achievement 30 only on
		// the next, each adding 3 brains: 1001, then 1004, then 1007.
		settings().setBrainNum(1001);
		toShop("storymode");
		assertTrue(settings().getAchieve(29));
		assertFalse(settings().getAchieve(30));
		assertEquals(1004, settings().getBrainNum());
		device.back();
		device.until("ChooseLevelScreen", 5);
		device.frames(60);
		device.tap("Image cubestar at");
		device.until("ShopScreen", 5);
		assertTrue(settings().getAchieve(30));
		assertEquals(1007, settings().getBrainNum());
	}

	/** The store answers paid: the purchase is consumed at once. */
	static class PaidHelper extends IabHelper {
		/**
		 * Calls each listener at once instead of posting it, so the result is already in settings
		 * when the tap returns; response 0 makes the IabResult a success.
		 */
		PaidHelper(Context context) {
			super(context, "");
		}

		@Override
		public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
				String extraData) {
			listener.onIabPurchaseFinished(new IabResult(0, "ok"), new Purchase(sku));
		}

		@Override
		public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
			listener.onConsumeFinished(purchase, new IabResult(0, "ok"));
		}
	}

	@Test
	public void brainPacksGoToTheStoreAndAPaidPackAddsItsBrains() throws Exception {
		toShop("storymode");
		device.tap("morebrain");
		device.until("CashScreen", 5);
		device.frames(60);
		// Each pair is the tap point of one brain pack on the cash screen, in the order of the
		// SKUs checked below.
		float[][] packs = { { 165, 361 }, { 395, 361 }, { 165, 572 }, { 395, 572 }, { 165, 762 }, { 395, 762 } };
		for (float[] p : packs) device.tap(p[0], p[1]);
		List<String> skus = new ArrayList<String>();
		// substring(19) drops the "launchPurchaseFlow " prefix and keeps the SKU.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IabStandIn"))
			if (item.msg.startsWith("launchPurchaseFlow ")) skus.add(item.msg.substring(19));
		assertEquals("[sku_199, sku_499, sku_999, sku_1999, sku_4999, sku_9999]", skus.toString());
		// With the default helper every purchase ends cancelled, so brains stay at 0 and ads stay
		// on.
		assertEquals(6, ShadowLog.getLogsForTag("DoodleInAppBilling").size());
		assertEquals(0, settings().getBrainNum());
		assertFalse(settings().getAdFree());

		// The field is private, so setAccessible must come before the set; from then on purchases
		// in this activity go through PaidHelper.
		Field helper = ZombieSmasherActivity.class.getDeclaredField("mHelper");
		helper.setAccessible(true);
		helper.set(device.activity, new PaidHelper(device.activity));
		// The second pack, sku_499, adds 40 brains, shows 40 on screen and turns ads off.
		device.tap(395, 361);
		assertEquals(40, settings().getBrainNum());
		assertTrue(device.find("\"40\"")[1] > 0);
		assertTrue(settings().getAdFree());
	}

	@Test
	public void rewardVideoGivesABrainUntilTheDailyLimit() {
		toShop("storymode");
		assertEquals(2, count("Image brain at"));
		// The tap at 170, 50 plays a reward video that always finishes, adding 1 brain and a Video
		// Reward dialog that ok closes.
		device.tap(170, 50);
		device.find("Video Reward");
		assertEquals(1, settings().getBrainNum());
		device.tap("Image ok");
		device.find("Label \"1\"");

		device.tap("morebrain");
		device.until("CashScreen", 5);
		device.frames(60);
		// With brainVideoPlayTime at BRAIN_VIDEO_PLAY_TIME_LIMIT, this video still adds a brain
		// and records the shop video time within the last minute. After it, one fewer brain image
		// shows on the cash screen and, after back, on the shop screen.
		GameSettings.brainVideoPlayTime = GameSettings.BRAIN_VIDEO_PLAY_TIME_LIMIT;
		device.tap(170, 40);
		assertEquals(2, settings().getBrainNum());
		assertEquals(1, count("Image brain at"));
		assertTrue(System.currentTimeMillis() / 1000 - settings().getVideoShopTime() < 60);
		device.tap("Image ok");
		device.find("Label \"2\"");
		device.back();
		device.until("ShopScreen", 5);
		device.frames(60);
		assertEquals(1, count("Image brain at"));
	}
}
