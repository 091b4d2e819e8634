/*
 * Dagger members injector for the wash-card info fragment. Each injectMembers call takes one
 * ApiService and one presenter from the providers and writes them into the fragment's fields,
 * which cannot be private for this.
 */
package com.xi6666.cardbag.view;

import com.xi6666.cardbag.presenter.WashCardInfoPresenter;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills api and presenter on an existing WashCardInfoFrgm.
 */
public final class WashCardInfoFrgmInjector implements MembersInjector<WashCardInfoFrgm> {
  private final Provider<ApiService> apiProvider;
  private final Provider<WashCardInfoPresenter> presenterProvider;

  public WashCardInfoFrgmInjector(Provider<ApiService> apiProvider, Provider<WashCardInfoPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers pass through.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WashCardInfoFrgm> create(Provider<ApiService> apiProvider, Provider<WashCardInfoPresenter> presenterProvider) {
    return new WashCardInfoFrgmInjector(apiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WashCardInfoFrgm instance) {
    // A null fragment fails at once, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
