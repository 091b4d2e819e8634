/*
 * A Dagger module that provides the Context it was built with, and the BaseApplication reached
 * from that Context.
 */
package com.xi6666.app.di.module;

import android.content.Context;

import com.xi6666.app.BaseApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {
    private final Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    BaseApplication provideApplication() {
        // The cast throws ClassCastException if the application object is not a BaseApplication.
        return (BaseApplication) context.getApplicationContext();
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
