/*
 * Supplies a CarWashCardRepository. Under @Singleton, the component keeps the first instance this
 * method returns.
 */
package com.xi6666.cardbag.module;

import com.xi6666.cardbag.presenter.CarWashCardRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CarWashCardModule {
    @Singleton
    @Provides
    public CarWashCardRepository provideCarWashCardRepository() {
        return new CarWashCardRepository();
    }
}
