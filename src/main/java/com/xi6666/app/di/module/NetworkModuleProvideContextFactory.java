/*
 * A Dagger factory that returns the Context held by NetworkModule on each get. It throws
 * NullPointerException if that Context is null.
 */
package com.xi6666.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModuleProvideContextFactory implements Factory<Context> {
    private final NetworkModule module;

    public NetworkModuleProvideContextFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // This returns the very Context passed to the module's constructor.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(NetworkModule module) {
        return new NetworkModuleProvideContextFactory(module);
    }
}
