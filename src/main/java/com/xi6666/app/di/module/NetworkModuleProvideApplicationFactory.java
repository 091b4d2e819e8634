/*
 * A Dagger factory that returns NetworkModule.provideApplication on each get. A null result throws
 * NullPointerException.
 */
package com.xi6666.app.di.module;

import com.xi6666.app.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModuleProvideApplicationFactory implements Factory<BaseApplication> {
    private final NetworkModule module;

    public NetworkModuleProvideApplicationFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public BaseApplication get() {
        // The module's cast of the application context happens on this call, so a wrong
        // application type fails here.
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseApplication> create(NetworkModule module) {
        return new NetworkModuleProvideApplicationFactory(module);
    }
}
