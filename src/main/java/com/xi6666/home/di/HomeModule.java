/*
 * Supplies HomePresenter instances built around whichever ApiService the graph provides.
 */
package com.xi6666.home.di;

import com.xi6666.home.presenter.HomePresenter;
import com.xi6666.network.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {


    @Provides
    public HomePresenter providePresenter(ApiService networkService){
        return new HomePresenter(networkService);
    }
}
