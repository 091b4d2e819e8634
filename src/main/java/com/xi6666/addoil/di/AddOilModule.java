/*
 * Dagger module that makes a new AddOilPresenter, scoped to one per component.
 */
package com.xi6666.addoil.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AddOilModule {
    @Singleton
    @Provides
    public com.xi6666.addoil.presenter.AddOilPresenter provideAddOil(){
        return new com.xi6666.addoil.presenter.AddOilPresenter();
    }
}
