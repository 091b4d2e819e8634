// Stand-in for the JPush push SDK's JPushInterface: every screen reports its resume and pause to
// it; it records nothing and delivers no pushes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
