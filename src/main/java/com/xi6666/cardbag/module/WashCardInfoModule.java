/*
 * Supplies a WashCardInfoPresenter, despite the method name. Under @Singleton, the component
 * reuses the first instance.
 */
package com.xi6666.cardbag.module;

import com.xi6666.cardbag.presenter.WashCardInfoPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WashCardInfoModule {
    @Singleton
    @Provides
    public WashCardInfoPresenter provideWashCardInfoRepository() {
        return new WashCardInfoPresenter();
    }
}
