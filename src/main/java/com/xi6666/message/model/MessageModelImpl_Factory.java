/*
 * Fills MessageModelImpl's networkService field from a Dagger Provider. create wraps the provider.
 * Each injectMembers call then asks the provider with get and stores the result in the field.
 */
package com.xi6666.message.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageModelImpl_Factory implements MembersInjector<MessageModelImpl> {
  private final Provider<ApiService> networkServiceProvider;

  public MessageModelImpl_Factory(Provider<ApiService> networkServiceProvider) {
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public void injectMembers(MessageModelImpl instance) {
    // A null instance is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkService = networkServiceProvider.get();
  }

  public static MembersInjector<MessageModelImpl> create(Provider<ApiService> networkServiceProvider) {
    return new MessageModelImpl_Factory(networkServiceProvider);
  }
}
