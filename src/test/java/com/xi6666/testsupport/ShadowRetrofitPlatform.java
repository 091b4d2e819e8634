package com.xi6666.testsupport;

import java.lang.reflect.Constructor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Retrofit picks its platform from System.getProperty("java.vm.name"): "Dalvik" gives the Android
 * platform, whose Call callbacks run on the main looper. The JVM keeps java.vm.name as its own
 * (a -D flag does not change it), so under Robolectric Retrofit took the plain Java platform and
 * called back on OkHttp's threads. This shadow hands Retrofit the Android platform, as on a
 * device. Registered in robolectric.properties, for the start command and the tests alike.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected static Object findPlatform() throws ReflectiveOperationException {
        Constructor<?> android = Class.forName("retrofit2.Platform$Android", true,
                ShadowRetrofitPlatform.class.getClassLoader()).getDeclaredConstructor();
        android.setAccessible(true);
        return android.newInstance();
    }
}
