/*
 * Dagger members injector that sets IllegalQueryRepository.api from a Provider. create wraps the
 * constructor, and injectMembers rejects a null target with NullPointerException before calling
 * get().
 */
package com.xi6666.ui.illegalquery.model;

import com.xi6666.network.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IllegalQueryRepositoryMembersInjector
    implements MembersInjector<IllegalQueryRepository> {
  private final Provider<ApiService> apiProvider;

  public IllegalQueryRepositoryMembersInjector(Provider<ApiService> apiProvider) {
    // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and the NullPointerException comes later, at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<IllegalQueryRepository> create(Provider<ApiService> apiProvider) {
    return new IllegalQueryRepositoryMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(IllegalQueryRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
