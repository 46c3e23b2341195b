// Stand-in for the in-app billing helper's purchase record. The stand-in store never makes one.
package com.brasazo.zombiesmasher.util;

public class Purchase {
	String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
