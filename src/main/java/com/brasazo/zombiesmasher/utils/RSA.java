/*
 * Turns a string into Base64 text made of modular-exponentiation blocks and back again, using
 * fixed modulus N with exponent E to encrypt and D to decrypt. GameSettings stores its high scores
 * this way. encrypt reads the string's bytes as one BigInteger and cuts them, from the low end,
 * into chunks one bit narrower than N. It raises each chunk to E mod N and packs the results into
 * slots as wide as N. decrypt reverses the two widths.
 */
package com.brasazo.zombiesmasher.utils;

import java.math.BigInteger;

public class RSA {
	private static final BigInteger N  = new java.math.BigInteger("4030117739");
	private static final BigInteger E  = new java.math.BigInteger("139");  
	private static final BigInteger D  = new BigInteger("550857763");
	//加密
    public static String encrypt(String source ){
        BigInteger c = new BigInteger(source.getBytes());
        BigInteger m = new BigInteger("0");
        int n = 0;
        // Because each chunk is one bit narrower than N, every chunk value stays below N before
        // modPow.
        BigInteger mask = new BigInteger("2").pow(N.bitLength()-1).subtract(new BigInteger("1"));
        while(c.compareTo(mask)==1){
        	
        	m = c.and(mask).modPow(E, N).shiftLeft((N.bitLength())*n).or(m);
        	c = c.shiftRight(N.bitLength()-1);
        	n++;
        }
        m = c.modPow(E, N).shiftLeft(N.bitLength()*n).or(m);
        return new String(Base64.encode(m.toByteArray()));
    }
    
    
    public static String decrypt(String source){
    BigInteger m = new BigInteger(Base64.decode(source.getBytes()));
    BigInteger c = new BigInteger("0");
    int n = 0;
    BigInteger mask = new BigInteger("2").pow(N.bitLength()).subtract(new BigInteger("1"));
    while(m.compareTo(mask)==1){
    	c = m.and(mask).modPow(D, N).shiftLeft((N.bitLength()-1)*n).or(c);
    	m = m.shiftRight(N.bitLength());
    	n++;
   }
    c = m.modPow(D, N).shiftLeft((N.bitLength()-1)*n).or(c);
    String value = new String(c.toByteArray());
    System.out.println(c);
    return value;
    }
}
