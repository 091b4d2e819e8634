/*
 * Fills the apiService field of a StoreCashierFrg from the Provider passed in; create only wraps
 * the constructor. injectMembers throws NullPointerException for a null fragment, otherwise calls
 * get() on the provider and assigns the result, once per call.
 */
package com.xi6666.ui.cashier;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreCashierFrgMembersInjector
    implements MembersInjector<StoreCashierFrg> {
  private final Provider<ApiService>
      apiServiceProvider;

  public StoreCashierFrgMembersInjector(
      Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<StoreCashierFrg> create(
      Provider<ApiService> apiServiceProvider) {
    return new StoreCashierFrgMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(StoreCashierFrg instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
