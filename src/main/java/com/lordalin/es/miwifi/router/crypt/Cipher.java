/*
 * Computes the MD5 digest of a string's default-charset bytes as 32 lowercase hex characters.
 */
package com.lordalin.es.miwifi.router.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Cipher {
	
	/**
	   * This method is used to compute the MD5sum of a string as lowercase hex
	   */
	public static String md5Hash(String mystring) {
		int i;
		byte[] mybytearray;
		StringBuffer sb;
		try{
			sb = new StringBuffer();
			MessageDigest md = MessageDigest.getInstance("MD5");
			
			
			mybytearray = mystring.getBytes();
			mybytearray = md.digest(mybytearray); 
			for(i = 0; i < mybytearray.length; i++){
				// Pads bytes below 0x10 so each byte gives exactly two digits: 0x0a becomes "0a",
				// not "a".
				if (((int) mybytearray[i] & 0xff) < 0x10) {
					sb.append("0" + Integer.toHexString((int) mybytearray[i] & 0xff));
				}else {
					sb.append(Integer.toHexString((int) mybytearray[i] & 0xff));
				}
			} 
		}catch(NoSuchAlgorithmException e){
			// MD5 is a standard MessageDigest algorithm, so this is not expected; the original
			// cause is not kept.
			throw new RuntimeException(); 	
		}
		return sb.toString();
	}
}
