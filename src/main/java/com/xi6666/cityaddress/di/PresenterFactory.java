/*
 * Adapts AddressModule.providePresenter to Dagger's Factory interface. get delegates to the module
 * on every call, and the component's DoubleCheck wrapper keeps the single shared presenter.
 */
package com.xi6666.cityaddress.di;

import com.xi6666.cityaddress.mvp.AddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * presenterProvider 实例提供
 */
public final class PresenterFactory implements Factory<AddressPresenter> {
    private final AddressModule module;

    public PresenterFactory(AddressModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddressPresenter get() {
        return createPresenter();
    }

    public static Factory<AddressPresenter> create(AddressModule module) {
        return new PresenterFactory(module);
    }

    public AddressPresenter createPresenter() {
        // checkNotNull turns a null presenter from the module into a NullPointerException carrying
        // this message.
        return  Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
