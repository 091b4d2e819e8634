/*
 * A Dagger factory for NetworkConfig. Each get first draws an ApiService from the provider, then
 * passes it to AppModule.provideNetworkConfig, and refuses a null result.
 */
package com.xi6666.app.di.module;

import com.xi6666.network.ApiService;
import com.xi6666.network.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleProvideNetworkConfigFactory implements Factory<NetworkConfig> {
    private final AppModule module;
    private final Provider<ApiService> apiServiceProvider;

    public AppModuleProvideNetworkConfigFactory(AppModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public NetworkConfig get() {
        // The provider is asked on every get, so whether the config wraps a shared or a fresh
        // ApiService is decided by that provider's scoping.
        return Preconditions.checkNotNull(module.provideNetworkConfig(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The module and the provider are both kept as given, for later get calls.
     */
    public static Factory<NetworkConfig> create(AppModule module, Provider<ApiService> apiServiceProvider) {
        return new AppModuleProvideNetworkConfigFactory(module, apiServiceProvider);
    }
}
