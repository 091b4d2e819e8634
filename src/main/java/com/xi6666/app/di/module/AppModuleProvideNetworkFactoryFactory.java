/*
 * A Dagger factory that returns AppModule.provideNetworkFactory, typed for ApiService, on each
 * get. It throws NullPointerException if the module hands back null.
 */
package com.xi6666.app.di.module;

import com.xi6666.network.ApiService;
import com.xi6666.network.NetworkFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideNetworkFactoryFactory implements Factory<NetworkFactory<ApiService>> {
    private final AppModule module;

    public AppModuleProvideNetworkFactoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NetworkFactory<ApiService> get() {
        // Every get reaches the module, which builds a new NetworkFactory each time it is called.
        return Preconditions.checkNotNull(module.provideNetworkFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkFactory<ApiService>> create(AppModule module) {
        return new AppModuleProvideNetworkFactoryFactory(module);
    }
}
