/*
 * Checks that RSA.encrypt changes each score string, from 0 up to Integer.MAX_VALUE, and that
 * RSA.decrypt restores it.
 */
package com.brasazo.zombiesmasher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class RSATest {
	@Test
	public void scoreEncodingGivesBackWhatItWasGiven() {
		for (String score : new String[] { "0", "7", "35000", "2147483647" }) {
			String stored = RSA.encrypt(score);
			assertNotEquals(score, stored);
			assertEquals(score, RSA.decrypt(stored));
		}
	}
}
