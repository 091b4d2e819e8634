/*
 * Dagger members injector that sets IllegalOrderRepository.api from a Provider. create wraps the
 * constructor, and injectMembers rejects a null target with NullPointerException before calling
 * get().
 */
package com.xi6666.ui.illegalquery.model;

import com.xi6666.network.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IllegalOrderRepositoryMembersInjector
    implements MembersInjector<IllegalOrderRepository> {
  private final Provider<ApiService> apiProvider;

  public IllegalOrderRepositoryMembersInjector(Provider<ApiService> apiProvider) {
    // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and the NullPointerException comes later, at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<IllegalOrderRepository> create(Provider<ApiService> apiProvider) {
    return new IllegalOrderRepositoryMembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(IllegalOrderRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }
}
