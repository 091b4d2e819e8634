/*
 * Fills the apiService field of a BuriedPointReporter from a Provider, following the Dagger
 * members-injector pattern. create just wraps the constructor, and each injectMembers call asks
 * the provider for a value.
 */
package com.xi6666.common;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuriedPointReporterMembersInjector implements MembersInjector<BuriedPointReporter> {
    private final Provider<ApiService> apiServiceProvider;

    public BuriedPointReporterMembersInjector(
            Provider<ApiService> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<BuriedPointReporter> create(
            Provider<ApiService> apiServiceProvider) {
        return new BuriedPointReporterMembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(BuriedPointReporter instance) {
        // Rejects null before touching the field, so a missing instance fails with a clear
        // message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }
}
