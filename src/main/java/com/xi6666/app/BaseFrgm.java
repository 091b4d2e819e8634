/*
 * Builds an AppComponent for each fragment in onCreate, in the same way as BaseActivity. It reads
 * the application through the activity field that SuperFrgm sets in onAttach, which the fragment
 * lifecycle runs before onCreate.
 */
package com.xi6666.app;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;

public abstract class BaseFrgm extends SuperFrgm {

    protected AppComponent component;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component=AppComponentImpl.builder()
                .networkModule(new NetworkModule((BaseApplication)activity.getApplication()))
                .appModule(new AppModule((BaseApplication) activity.getApplication()))
                .build();
    }
}
