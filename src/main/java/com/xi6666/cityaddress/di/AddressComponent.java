/*
 * Declares the Dagger component that combines the app-wide module with the address module and
 * fills the injected fields of both address screens.
 */
package com.xi6666.cityaddress.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.cityaddress.view.AddressAct;
import com.xi6666.cityaddress.view.CityAddressAct;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class ,AddressModule.class})
public interface AddressComponent {

    void inject(AddressAct addressAct);

    void inject(CityAddressAct cityAddressAct);
}
