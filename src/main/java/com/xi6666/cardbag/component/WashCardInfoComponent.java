/*
 * Declares a singleton-scoped Dagger component, built from AppModule and WashCardInfoModule, that
 * injects a WashCardInfoFrgm.
 */
package com.xi6666.cardbag.component;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.cardbag.module.WashCardInfoModule;
import com.xi6666.cardbag.view.WashCardInfoFrgm;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, WashCardInfoModule.class})
public interface WashCardInfoComponent {
    void inject(WashCardInfoFrgm frgm);
}
