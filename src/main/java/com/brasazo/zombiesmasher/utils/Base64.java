package com.brasazo.zombiesmasher.utils;

/**
 * The Base64 step of RSA's score encoding, handed on to the platform's codec.
 */
public class Base64 {
	public static byte[] encode(byte[] data) {
		return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(byte[] data) {
		return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
	}
}
