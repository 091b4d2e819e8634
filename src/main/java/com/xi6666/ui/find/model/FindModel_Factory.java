/*
 * Fills FindModel's api field from a Provider of ApiService. create is a static shorthand for the
 * constructor. Each injectMembers call takes its value from provider.get() and rejects a null
 * instance first.
 */
package com.xi6666.ui.find.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindModel_Factory implements MembersInjector<FindModel> {
  private final Provider<ApiService> provider;

  public FindModel_Factory(Provider<ApiService> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(FindModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = provider.get();
  }

  public static MembersInjector<FindModel> create(
          Provider<ApiService> provider) {
    return new FindModel_Factory(provider);
  }
}
