/*
 * Dagger members injector that sets UseCouponModel.networkService from a provider. Each
 * injectMembers call asks the provider again, so whether instances share a service depends on how
 * that provider is scoped.
 */
package com.xi6666.addoil.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseCouponModel_MembersInjector implements MembersInjector<UseCouponModel> {
  private final Provider<ApiService> networkServiceProvider;

  public UseCouponModel_MembersInjector(Provider<ApiService> networkServiceProvider) {
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public void injectMembers(UseCouponModel instance) {  
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkService = networkServiceProvider.get();
  }

  public static MembersInjector<UseCouponModel> create(Provider<ApiService> networkServiceProvider) {  
    return new UseCouponModel_MembersInjector(networkServiceProvider);
  }
}
