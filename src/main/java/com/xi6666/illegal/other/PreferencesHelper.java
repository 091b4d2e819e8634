package com.xi6666.illegal.other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Util class to help access {@link android.content.SharedPreferences}.
 */
public class PreferencesHelper {

    /**
     * Cached after the first call. Every later call shares the "config" file opened with the first
     * context passed.
     */
    private static SharedPreferences preferences;


    private static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("config",
                    Context.MODE_PRIVATE);
        }
        return preferences;
    }


    /**
     * get string pref
     *
     * @param key          key to lookup in shared prefs
     * @param defaultValue if key missing return this
     * @return value from preferences
     */
    public static String getStringOrDefault(Context context, String key,
                                            String defaultValue) {

        return getPreferences(context).getString(key, defaultValue);
    }


    public static String getString(Context context, String key) {
        // Returns null when the key is missing.
        return getStringOrDefault(context, key, null);
    }

    /**
     * put string pref
     *
     * @param key   key to store value
     * @param value string value to persist
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread. Its boolean result is not checked
        // here.
        editor.commit();
    }

}
