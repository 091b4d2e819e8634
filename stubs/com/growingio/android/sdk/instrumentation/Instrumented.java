// Stand-in for the GrowingIO analytics SDK's Instrumented annotation: it marks the app's woven
// listener methods and means nothing here.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
