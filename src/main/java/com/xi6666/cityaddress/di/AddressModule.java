/*
 * Supplies the address presenter and model to the address component. The Singleton scope makes one
 * component hand out one shared instance of each.
 */
package com.xi6666.cityaddress.di;

import com.xi6666.cityaddress.mvp.AddressModel;
import com.xi6666.cityaddress.mvp.AddressPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AddressModule {

    @Provides
    @Singleton
    AddressPresenter providePresenter() {
        return new AddressPresenter();
    }

    @Provides
    @Singleton
    AddressModel provideModel() {
        return new AddressModel();
    }

}
