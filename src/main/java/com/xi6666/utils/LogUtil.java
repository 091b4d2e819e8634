/*
 * Thin wrappers over android.util.Log at debug, info and error level, passing tag and message
 * through unchanged.
 */
package com.xi6666.utils;

import android.util.Log;

/**
 * The app's log lines.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
