/*
 * Implements the address component by wiring all providers once at construction. The module
 * factories are wrapped in DoubleCheck, so each component keeps one presenter, one model and one
 * ApiService, and the member injectors read from those cached providers. Callers obtain it through
 * Builder, which needs an AppModule and creates an AddressModule when none is given. They then
 * call inject on a screen to fill its fields.
 */
package com.xi6666.cityaddress.di;

import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.AppModuleProvideApiServiceFactory;
import com.xi6666.cityaddress.mvp.AddressModel;
import com.xi6666.cityaddress.mvp.AddressPresenter;
import com.xi6666.cityaddress.view.AddressAct;
import com.xi6666.cityaddress.view.AddressActMembersInjector;
import com.xi6666.cityaddress.view.CityAddressAct;
import com.xi6666.cityaddress.view.CityAddressActMembersInjector;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressComponent implements AddressComponent {
    private Provider<AddressPresenter> presenterProvider;

    private MembersInjector<AddressAct> addressActMembersInjector;

    private Provider<AddressModel> modelProvider;

    private Provider<ApiService> networkProvider;

    private MembersInjector<CityAddressAct> cityAddressActMembersInjector;

    private DaggerAddressComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck caches the first value it gets, so every AddressAct injected by this
        // component receives the same presenter.
        this.presenterProvider =
                DoubleCheck.provider(PresenterFactory.create(builder.addressModule));


        this.addressActMembersInjector = AddressActMembersInjector.create(presenterProvider);

        this.modelProvider = DoubleCheck.provider(ModelFactory.create(builder.addressModule));
        this.networkProvider =
                DoubleCheck.provider(AppModuleProvideApiServiceFactory.create(builder.appModule));


        // The CityAddressAct injector reuses the cached modelProvider, so repeated injections hand
        // out the same model; the ApiService comes from AppModule.
        this.cityAddressActMembersInjector = CityAddressActMembersInjector.create(modelProvider, networkProvider);
    }

    @Override
    public void inject(AddressAct addressAct) {
        addressActMembersInjector.injectMembers(addressAct);
    }

    @Override
    public void inject(CityAddressAct cityAddressAct) {
        cityAddressActMembersInjector.injectMembers(cityAddressAct);

    }

    public static final class Builder {

        private AppModule appModule;

        private AddressModule addressModule;

        private Builder() {
        }


        public AddressComponent build() {
            // A missing AddressModule is created here because it has a no-argument constructor,
            // while AppModule must be supplied, or build throws IllegalStateException.
            if (addressModule == null) {
                this.addressModule = new AddressModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddressComponent(this);
        }


        public Builder appModule(AppModule appModule) {
            // A null module is rejected immediately by checkNotNull rather than later at build
            // time.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }


        public Builder addressModule(AddressModule addressModule) {
            this.addressModule = Preconditions.checkNotNull(addressModule);
            return this;
        }
    }

}
