/*
 * Supplies an AddOilChoiceMoneyDialog with its ApiService. The constructor or create keeps a
 * provider, and each injectMembers call takes one value from that provider and writes it into the
 * dialog's package-visible apiService field.
 */
package com.xi6666.view.dialog;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOilChoiceMoneyDialogInjector implements MembersInjector<AddOilChoiceMoneyDialog> {
  private final Provider<ApiService> apiServiceProvider;

  public AddOilChoiceMoneyDialogInjector(Provider<ApiService> apiServiceProvider) {
    // The assert only runs when the JVM has assertions enabled, so without them a null provider
    // gets through here.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AddOilChoiceMoneyDialog> create(Provider<ApiService> apiServiceProvider) {
    return new AddOilChoiceMoneyDialogInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AddOilChoiceMoneyDialog instance) {
    // A null dialog is rejected before the provider is asked for anything, so nothing is fetched
    // for a call that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
