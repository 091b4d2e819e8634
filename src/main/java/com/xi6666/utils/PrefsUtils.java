/*
 * Reads and writes strings and booleans in the private preferences file cxx. The SharedPreferences
 * object is obtained from the first context passed in and cached in a static field. Writes use
 * commit, which saves before returning.
 */
package com.xi6666.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    private static SharedPreferences prefs;

    /**
     * Only the first call's context is used; contexts passed after prefs is set are ignored.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("cxx", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putString(key, value);
        // commit returns whether the write succeeded; that result is dropped here.
        edit.commit();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean2(Context context, String key) {
        boolean b = getPrefs(context).getBoolean(key, false);
        return b;
    }

    public static boolean getBooleanOrDefault(Context context, String key, boolean def) {
        boolean b = getPrefs(context).getBoolean(key, def);
        return b;
    }

    /**
     * A missing key reads as an empty string, not null.
     */
    public static String getString2(Context context, String key) {
        String string = getPrefs(context).getString(key, "");
        return string;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

}
