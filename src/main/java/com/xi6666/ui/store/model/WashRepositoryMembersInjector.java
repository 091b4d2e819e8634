/*
 * Gives a WashRepository its apiService by taking one value from the stored Provider on each
 * injectMembers call; create simply calls the constructor.
 */
package com.xi6666.ui.store.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WashRepositoryMembersInjector implements MembersInjector<WashRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public WashRepositoryMembersInjector(Provider<ApiService> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WashRepository> create(Provider<ApiService> apiServiceProvider) {
      return new WashRepositoryMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WashRepository instance) {
    // Rejects a null target with NullPointerException before touching the provider, so get is
    // never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }
}
