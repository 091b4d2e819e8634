/*
 * Fills the apiService field of an OilHandleCashierFrg from a Provider given at construction;
 * create is only a static shorthand for the constructor.
 */
package com.xi6666.ui.cashier;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OilHandleCashierFrgMembersInjector
    implements MembersInjector<OilHandleCashierFrg> {
  private final Provider<ApiService>
      apiServiceProvider;

  public OilHandleCashierFrgMembersInjector(
      Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OilHandleCashierFrg> create(
      Provider<ApiService> apiServiceProvider) {
    return new OilHandleCashierFrgMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OilHandleCashierFrg instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one ApiService depends on that
    // provider, not on this class.
    instance.apiService = apiServiceProvider.get();
  }
}
