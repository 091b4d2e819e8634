/*
 * Gives each activity its own AppComponent, built in onCreate from an app module and a network
 * module. Both modules get the application, which must be a BaseApplication or the cast fails.
 * Subclasses can use component only after calling super.onCreate.
 */
package com.xi6666.app;

import android.os.Bundle;

import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;

public abstract class BaseActivity extends ToolbarActivity {

    protected AppComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        component= AppComponentImpl.builder()
                .appModule(new AppModule((BaseApplication)getApplication()))
                .networkModule(new NetworkModule((BaseApplication)getApplication()))
                .build();
    }
}
