/*
 * A Dagger module for the app-wide singletons: the NetworkFactory for ApiService, the ApiService
 * made from a factory, one Gson, and a NetworkConfig built around the injected ApiService.
 */
package com.xi6666.app.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.xi6666.network.ApiService;
import com.xi6666.network.NetworkConfig;
import com.xi6666.network.NetworkFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    NetworkFactory<ApiService> provideNetworkFactory() {
        return new NetworkFactory<>(ApiService.class);
    }

    @Provides
    @Singleton
    ApiService provideApiService() {
        // This calls provideNetworkFactory directly rather than taking it as a parameter, so the
        // service comes from a NetworkFactory made here.
        return provideNetworkFactory().create();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    NetworkConfig provideNetworkConfig(ApiService apiService) {
        return new NetworkConfig(apiService);
    }
}
