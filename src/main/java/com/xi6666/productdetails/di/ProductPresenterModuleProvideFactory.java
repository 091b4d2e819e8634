/*
 * Dagger factory that yields the presenter module's product presenter. get asks the module on each
 * call, so nothing is cached here, and a null result fails with the given message.
 */
package com.xi6666.productdetails.di;

import com.xi6666.productdetails.presenter.ProductDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductPresenterModuleProvideFactory implements Factory<ProductDetailPresenter> {
    private final ProductPresenterModule module;

    public ProductPresenterModuleProvideFactory(ProductPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ProductDetailPresenter> create(ProductPresenterModule module) {
        return new ProductPresenterModuleProvideFactory(module);
    }

    @Override
    public ProductDetailPresenter get() {
        return Preconditions.checkNotNull(module.provideProductDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
