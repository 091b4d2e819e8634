/*
 * Asks the PackageManager about the device and this app. Each method catches the one lookup
 * failure it expects and returns a fallback (false or an empty string) instead of throwing.
 */
package com.xi6666.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * What the device has: other apps, this app's version and channel, the download manager.
 */
public class AppInstallChecker {

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so reaching the next
     * line means it was found.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The channel the build was made for (manifest meta-data UMENG_CHANNEL), or "". */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle and a missing key both give ""; any other value, such as
            // a number, becomes text through String.valueOf.
            return info.metaData == null || info.metaData.get("UMENG_CHANNEL") == null ? "" : String.valueOf(info.metaData.get("UMENG_CHANNEL"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            // getApplicationEnabledSetting throws IllegalArgumentException when that package
            // doesn't exist; the catch below reports that as not enabled.
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            // Any state other than the three disabled ones counts as enabled, the default state
            // included.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
