/*
 * Assigns AddOilModel's apiService field from a Provider. The provider is asked again on every
 * injectMembers call, so whether models share one ApiService depends on the provider. A null
 * instance is rejected with a NullPointerException before the provider is touched.
 */
package com.xi6666.ui.addoil.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOilModel_MembersInjector implements MembersInjector<AddOilModel> {
  private final Provider<ApiService> apiServiceProvider;

  public AddOilModel_MembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AddOilModel> create(Provider<ApiService> apiServiceProvider) {
    return new AddOilModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AddOilModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
