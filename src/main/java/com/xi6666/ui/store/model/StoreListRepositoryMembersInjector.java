/*
 * Sets the apiService field of a StoreListRepository from a Provider held since construction;
 * create is a static shortcut for the constructor, and each injectMembers call asks the provider
 * once.
 */
package com.xi6666.ui.store.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListRepositoryMembersInjector implements MembersInjector<StoreListRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public StoreListRepositoryMembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<StoreListRepository> create(Provider<ApiService> apiServiceProvider) {
      return new StoreListRepositoryMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(StoreListRepository instance) {
    // A null target fails at once with NullPointerException instead of failing at the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
