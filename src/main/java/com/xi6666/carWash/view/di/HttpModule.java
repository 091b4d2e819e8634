package com.xi6666.carWash.view.di;

import com.xi6666.carWash.view.mvp.CarWashPayManager;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the manager that drives a wash-card payment.
 */
@Module
public class HttpModule {

    @Provides
    public CarWashPayManager provideCarWashPayManager() {
        return new CarWashPayManager();
    }
}
