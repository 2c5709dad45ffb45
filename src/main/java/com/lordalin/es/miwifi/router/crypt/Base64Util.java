/*
 * Base64-encodes a string's default-charset bytes; Android's DEFAULT flag wraps long output and
 * adds a trailing newline.
 */
package com.lordalin.es.miwifi.router.crypt;

import android.util.Base64;

public class Base64Util {
    public static String encode(String toEncode){

        String crypted = Base64.encodeToString(toEncode.getBytes(), Base64.DEFAULT);
        return crypted;
    }
}
