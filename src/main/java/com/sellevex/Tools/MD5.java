/*
 * Hashes a string with MD5 and writes the 16-byte digest as 32 lower-case hex characters.
 */
package com.sellevex.Tools;

import java.security.MessageDigest;

public class MD5 {
    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    public static String stringToMD5(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 0xff keeps a negative byte such as -1 from printing as a negative
            // number, so it becomes "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
