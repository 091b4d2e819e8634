/*
 * Dagger members injector for SecKillModelImpl: it holds an ApiService provider and, in
 * injectMembers, writes one provider.get() result into the instance's apiService field, rejecting
 * a null instance with NullPointerException.
 */
package com.xi6666.seckill.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecKillModelImpl_MembersInjector implements MembersInjector<SecKillModelImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public SecKillModelImpl_MembersInjector(Provider<ApiService> apiServiceProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SecKillModelImpl> create(Provider<ApiService> apiServiceProvider) {
    return new SecKillModelImpl_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SecKillModelImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        instance.apiService = apiServiceProvider.get();
  }

}
