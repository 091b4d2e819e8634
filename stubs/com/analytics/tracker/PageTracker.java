// Stand-in for the analytics page tracker: every screen reports its resume and pause to it; it
// records nothing.
package com.analytics.tracker;

import android.app.Activity;

public class PageTracker {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
