/*
 * A Dagger factory that returns AppModule.provideGson on each get. A null result is turned into a
 * NullPointerException.
 */
package com.xi6666.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideGsonFactory implements Factory<Gson> {
    private final AppModule module;

    public AppModuleProvideGsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // Every call reaches the module, so any sharing of the Gson depends on how this factory is
        // wrapped.
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(AppModule module) {
        return new AppModuleProvideGsonFactory(module);
    }
}
