/*
 * Fills CityAddressAct's model and apiService fields from two providers given by the component.
 * With DoubleCheck providers, each activity instance receives the same model and the same
 * ApiService.
 */
package com.xi6666.cityaddress.view;

import com.xi6666.cityaddress.mvp.AddressModel;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityAddressActMembersInjector implements MembersInjector<CityAddressAct> {

    private final javax.inject.Provider<AddressModel> modelProvider;

    private final javax.inject.Provider<ApiService> apiProvider;

    public CityAddressActMembersInjector(Provider<AddressModel> modelProvider,
                                         Provider<ApiService> apiProvider) {
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<CityAddressAct> create(Provider<AddressModel> modelProvider,
                                                         Provider<ApiService> apiProvider) {
        return new CityAddressActMembersInjector(
                modelProvider,
                apiProvider);
    }

    @Override
    public void injectMembers(CityAddressAct instance) {
        // A null activity is rejected before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The model arrives without its api or listener set. The activity must call setApi and
        // setListener itself before loadRegions.
        instance.model = modelProvider.get();
        instance.apiService = apiProvider.get();
    }
}
