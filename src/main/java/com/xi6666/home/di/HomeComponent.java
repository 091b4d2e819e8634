/*
 * Declares the singleton-scoped object graph, built from the app and home modules, that fills the
 * injectable members of a HomeFrgm.
 */
package com.xi6666.home.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.home.view.HomeFrgm;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HomeModule.class})
public interface HomeComponent {
    void inject(HomeFrgm homeFrgm);
}
