/*
 * Fills in the activity's apiService field from the supplied Provider. create and the constructor
 * build the same injector, and each injectMembers call asks the provider again.
 */
package com.xi6666.login.view;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InPutPwdActInjector implements MembersInjector<InPutPwdAct> {
  private final Provider<ApiService> provider;

  public InPutPwdActInjector(Provider<ApiService> provider) {
    // The assert only fires when assertions are enabled; otherwise a null provider shows up later,
    // at injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<InPutPwdAct> create(Provider<ApiService> provider) {
    return new InPutPwdActInjector(provider);
  }

  @Override
  public void injectMembers(InPutPwdAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = provider.get();
  }
}
