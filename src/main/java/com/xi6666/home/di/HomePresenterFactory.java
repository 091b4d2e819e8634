/*
 * Adapts the presenter method of HomeModule to a Provider. get() first pulls an ApiService from
 * the given provider, then calls the module, and rejects a null result with a
 * NullPointerException. No instance is cached here, so each get() yields a new presenter.
 */
package com.xi6666.home.di;

import com.xi6666.home.presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<com.xi6666.network.ApiService> networkServiceProvider;

  public HomePresenterFactory(
      HomeModule module, Provider<com.xi6666.network.ApiService> networkServiceProvider) {
    assert module != null;
    this.module = module;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static Factory<HomePresenter> create(
      HomeModule module, Provider<com.xi6666.network.ApiService> networkServiceProvider) {
    return new HomePresenterFactory(module, networkServiceProvider);
  }

  @Override
  public HomePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(networkServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
