/*
 * Fills the payment activity's injected API service field from a provider, so the screen gets its
 * network client without building it. Create or the constructor captures the provider, and
 * injectMembers must be called on a live activity before the activity uses apiService.
 */
package com.xi6666.ui.store.view;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorePayActivityMembersInjector implements MembersInjector<StorePayActivity> {
  private final Provider<ApiService> networkProvider;

  public StorePayActivityMembersInjector(Provider<ApiService> networkProvider) {
    // This assert only runs when assertions are enabled. Otherwise a null provider shows up as an
    // error at injection time.
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<StorePayActivity> create(Provider<ApiService> networkProvider) {
    return new StorePayActivityMembersInjector(networkProvider);
  }

  @Override
  public void injectMembers(StorePayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get call happens on every injection. Whether that returns a shared instance depends
    // on the provider's scope.
    instance.apiService = networkProvider.get();
  }
}
