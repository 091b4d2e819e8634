/*
 * A Dagger factory whose get calls AppModule.provideApiService on every call. A null result throws
 * NullPointerException with the message shown.
 */
package com.xi6666.app.di.module;

import com.xi6666.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideApiServiceFactory implements Factory<ApiService> {
    private final AppModule module;

    public AppModuleProvideApiServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        return Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the given module in a new factory; nothing is cached here.
     */
    public static Factory<ApiService> create(AppModule module) {
        return new AppModuleProvideApiServiceFactory(module);
    }
}
