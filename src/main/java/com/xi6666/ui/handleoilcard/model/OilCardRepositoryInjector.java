/*
 * Assigns an oil card repository's API service field from a provider each time injectMembers runs,
 * and rejects a null instance with NullPointerException; create is a static factory for the
 * injector.
 */
package com.xi6666.ui.handleoilcard.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OilCardRepositoryInjector implements MembersInjector<OilCardRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public OilCardRepositoryInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OilCardRepository> create(Provider<ApiService> apiServiceProvider) {
      return new OilCardRepositoryInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OilCardRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so sharing depends on the provider's scope.
    instance.apiService = apiServiceProvider.get();
  }
}
