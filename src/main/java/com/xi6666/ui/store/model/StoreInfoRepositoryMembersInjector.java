/*
 * Fills the apiService field of a StoreInfoRepository from a Provider: create or the constructor
 * keeps the provider, and each injectMembers call takes one value from it.
 */
package com.xi6666.ui.store.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreInfoRepositoryMembersInjector implements MembersInjector<StoreInfoRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public StoreInfoRepositoryMembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<StoreInfoRepository> create(Provider<ApiService> apiServiceProvider) {
      return new StoreInfoRepositoryMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(StoreInfoRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works only while both classes share this
    // package.
    instance.apiService = apiServiceProvider.get();
  }
}
