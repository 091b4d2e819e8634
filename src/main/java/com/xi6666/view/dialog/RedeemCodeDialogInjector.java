/*
 * Supplies a RedeemCodeDialog with its ApiService. The constructor or create keeps a provider, and
 * each injectMembers call takes one value from it and assigns it to the dialog's apiService field,
 * which the dialog's redeem request uses.
 */
package com.xi6666.view.dialog;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemCodeDialogInjector implements MembersInjector<RedeemCodeDialog> {
  private final Provider<ApiService> apiServiceProvider;

  public RedeemCodeDialogInjector(Provider<ApiService> apiServiceProvider) {
    // The assert only runs when the JVM has assertions enabled, so without them a null provider
    // gets through here.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RedeemCodeDialog> create(Provider<ApiService> apiServiceProvider) {
    return new RedeemCodeDialogInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RedeemCodeDialog instance) {
    // A null dialog is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
