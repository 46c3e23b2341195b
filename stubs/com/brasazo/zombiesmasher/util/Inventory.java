// Stand-in for the in-app billing helper's inventory: the stand-in store owns nothing. A test that
// needs owned items subclasses it.
package com.brasazo.zombiesmasher.util;

public class Inventory {
	public boolean hasPurchase(String sku) {
		return false;
	}

	public Purchase getPurchase(String sku) {
		return null;
	}
}
