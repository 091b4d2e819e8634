/*
 * Dagger component using only AppModule that fills the injected fields of an AddOilPayAct.
 */
package com.xi6666.addoil.di;

import com.xi6666.addoil.view.AddOilPayAct;
import com.xi6666.app.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AddOilPayComponent {
    void inject(AddOilPayAct act);
}
