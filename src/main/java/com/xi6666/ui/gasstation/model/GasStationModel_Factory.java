/*
 * Injects GasStationModel's api field from a Provider of ApiService. create is a static shorthand
 * for the constructor. injectMembers throws NullPointerException on a null instance before it
 * calls provider.get().
 */
package com.xi6666.ui.gasstation.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GasStationModel_Factory implements MembersInjector<GasStationModel> {
    private final Provider<ApiService> provider;

    public GasStationModel_Factory(Provider<ApiService> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GasStationModel> create(Provider<ApiService> provider) {
        return new GasStationModel_Factory(provider);
    }

    @Override
    public void injectMembers(GasStationModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = provider.get();
    }


}
