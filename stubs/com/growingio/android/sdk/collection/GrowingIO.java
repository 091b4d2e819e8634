// Stand-in for the GrowingIO analytics SDK's GrowingIO entry point: the home screen tags its
// banner with it; it records nothing.
package com.growingio.android.sdk.collection;

import android.view.View;

import java.util.List;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void trackBanner(View banner, List<String> descriptions) {
    }
}
