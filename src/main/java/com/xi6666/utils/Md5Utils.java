/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or null if the MD5 algorithm
 * is unavailable.
 */
package com.xi6666.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 获取md5
 */
public class Md5Utils {

    public static String md5(String password) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset, so the hash of non-ASCII input depends
            // on it.
            byte[] digest = messageDigest.digest(password.getBytes());
            StringBuffer buffer = new StringBuffer();
            for (byte b : digest) {
                // Masking with 0xff maps negative bytes to 0–255. A single hex digit gets a
                // leading 0, so 0x0a becomes 0a rather than a, which keeps the output at two
                // characters per byte.
                int i = b & 0xff;
                String s = Integer.toHexString(i);
                if (s.length() == 1) {
                    buffer.append(0);
                }
                buffer.append(s);
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
