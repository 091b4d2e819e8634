/*
 * Dagger component built from AddOilModule and AppModule that fills the injected fields of an
 * AddoOilAct.
 */
package com.xi6666.addoil.di;

import com.xi6666.addoil.view.AddoOilAct;
import com.xi6666.app.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AddOilModule.class,AppModule.class})
public interface AddOilComponent {
    void  inject(AddoOilAct act);
}
