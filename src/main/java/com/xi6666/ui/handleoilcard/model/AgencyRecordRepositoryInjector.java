/*
 * Sets an agency record repository's API service field from a provider, asking the provider again
 * on every injection call; a null instance throws NullPointerException.
 */
package com.xi6666.ui.handleoilcard.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencyRecordRepositoryInjector implements MembersInjector<AgencyRecordRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public AgencyRecordRepositoryInjector(Provider<ApiService> apiServiceProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is simply
    // stored.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AgencyRecordRepository> create(Provider<ApiService> apiServiceProvider) {
      return new AgencyRecordRepositoryInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AgencyRecordRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
