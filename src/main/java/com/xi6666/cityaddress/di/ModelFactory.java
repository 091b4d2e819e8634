/*
 * Adapts AddressModule.provideModel to Dagger's Factory interface. Each get call asks the module
 * anew, so caching happens only in the DoubleCheck wrapper the component places around it.
 */
package com.xi6666.cityaddress.di;

import com.xi6666.cityaddress.mvp.AddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * modelProvider 实例提供
 */
public final class ModelFactory implements Factory<AddressModel> {
    private final AddressModule module;

    public ModelFactory(AddressModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddressModel get() {
        return createModel();
    }


    public static Factory<AddressModel> create(AddressModule module) {
        return new ModelFactory(module);
    }

    public AddressModel createModel() {
        // A null from provideModel is turned into a NullPointerException with this message.
        return  Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
