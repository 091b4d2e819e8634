/*
 * Declares a singleton-scoped Dagger component, built from AppModule and WashCardDetialModule,
 * whose one method injects a WashCardDetialFrgm.
 */
package com.xi6666.cardbag.component;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.cardbag.module.WashCardDetialModule;
import com.xi6666.cardbag.view.WashCardDetialFrgm;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, WashCardDetialModule.class})
public interface WashCardDetialComponent {
    void inject(WashCardDetialFrgm frgm);
}
