/*
 * Builds the product-details dependency graph by hand. The builder collects two modules,
 * initialize turns them into providers, and inject passes an activity to a members injector built
 * from those providers. The ApiService provider is wrapped so it creates its object once per
 * component and reuses it. The presenter provider is not wrapped, so each injection gets a fresh
 * presenter.
 */
package com.xi6666.productdetails.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.network.ApiService;
import com.xi6666.productdetails.presenter.ProductDetailPresenter;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.productdetails.view.ProductDetailsActMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects ProductDetailsAct with a new presenter and the app's ApiService.
 */
public final class ProductComponent {

    private Provider<ApiService> apiServiceProvider;

    private Provider<ProductDetailPresenter> presenterProvider;

    private MembersInjector<ProductDetailsAct> productDetailsActMembersInjector;

    private ProductComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck caches the first ApiService it makes and returns that same one on later
        // calls.
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));
        this.presenterProvider = ProductPresenterModuleProvideFactory.create(builder.productPresenterModule);
        // Both providers must be assigned before this line, because the injector is built from
        // them.
        this.productDetailsActMembersInjector = ProductDetailsActMembersInjector.create(presenterProvider, apiServiceProvider);
    }

    public void inject(ProductDetailsAct act) {
        productDetailsActMembersInjector.injectMembers(act);
    }

    public static final class Builder {
        private AppModule appModule;

        private ProductPresenterModule productPresenterModule;

        private Builder() {
        }

        public ProductComponent build() {
            // AppModule has no default and must be supplied. The presenter module falls back to a
            // new instance.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (productPresenterModule == null) {
                this.productPresenterModule = new ProductPresenterModule();
            }
            return new ProductComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module fails here, at the setter, instead of later at build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder productPresenterModule(ProductPresenterModule productPresenterModule) {
            this.productPresenterModule = Preconditions.checkNotNull(productPresenterModule);
            return this;
        }
    }
}
