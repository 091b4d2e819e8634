package com.xi6666.testsupport;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1.x probes the Android version with
 * Class.forName("android.os.Build$VERSION", true, ClassLoader.getSystemClassLoader()).
 * Under Robolectric the system class loader holds the plain android-all jar (provided scope),
 * whose android.os.Build static initializer calls a native method, so Schedulers.io() /
 * observeOn() die with "NoClassDefFoundError: Could not initialize class android.os.Build$VERSION".
 * This shadow answers from inside the sandbox instead. Registered in robolectric.properties
 * (shadows=...); Robolectric instruments the shadowed class by itself.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
