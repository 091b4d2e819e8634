/*
 * Singleton Dagger component from NetworkModule and AppModule that exposes ApiService to dependent
 * components such as ViewComponent.
 */
package com.xi6666.app.di.component;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.network.ApiService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class, AppModule.class})
public interface AppComponent {


    ApiService getApiService();

}
