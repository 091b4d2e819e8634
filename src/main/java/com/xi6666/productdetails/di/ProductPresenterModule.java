package com.xi6666.productdetails.di;

import com.xi6666.productdetails.presenter.ProductDetailPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductPresenterModule {
    /**
     * Returns a new presenter on every call. Its view and API service are set by the activity.
     */
    @Provides
    public ProductDetailPresenter provideProductDetailPresenter() {
        return new ProductDetailPresenter();
    }
}
