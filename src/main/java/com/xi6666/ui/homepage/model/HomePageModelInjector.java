package com.xi6666.ui.homepage.model;

import com.xi6666.network.ApiService;

/**
 * Sets HomePageModel.apiService from the provider. Whether instances share one service depends on
 * the provider, not on this class.
 */
public final class HomePageModelInjector implements dagger.a_2<HomePageModel> {
  private final javax.inject.a_2<ApiService> provider;

  public HomePageModelInjector(javax.inject.a_2<ApiService> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.a_2<HomePageModel> create(javax.inject.a_2<ApiService> provider) {
    return new HomePageModelInjector(provider);
  }

  @Override
  public void a(HomePageModel instance) {
    // Fails fast here rather than later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.apiService = provider.b();
  }
}
