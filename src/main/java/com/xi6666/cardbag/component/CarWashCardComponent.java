/*
 * Declares a singleton-scoped Dagger component, built from AppModule and CarWashCardModule, that
 * fills the injectable fields of a CarWashCardFrgm.
 */
package com.xi6666.cardbag.component;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.cardbag.module.CarWashCardModule;
import com.xi6666.cardbag.view.CarWashCardFrgm;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, CarWashCardModule.class})
public interface CarWashCardComponent {
    void inject(CarWashCardFrgm frgm);
}
