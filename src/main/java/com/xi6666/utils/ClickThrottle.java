/*
 * Reports whether a call falls within interceptTime milliseconds of the last call that was let
 * through. One static timestamp is shared by all callers, and only calls that pass update it.
 */
package com.xi6666.utils;

public class ClickThrottle {

    private static long lastTime = 0l;

    public synchronized static boolean isThrottled(long interceptTime) {
        long l = System.currentTimeMillis();
        if (l - lastTime < interceptTime) {
            return true;
        }
        lastTime = l;
        return false;
    }
}
