/*
 * Dagger member injector for HomePageModel: it fills the apiService field from a provider on each
 * injectMembers call.
 */
package com.xi6666.ui.homepage.model;

import com.xi6666.network.ApiService;

public final class HomePageModelInjector implements dagger.MembersInjector<HomePageModel> {
  private final javax.inject.Provider<ApiService> provider;

  public HomePageModelInjector(javax.inject.Provider<ApiService> provider) {
    // Only checked when JVM assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<HomePageModel> create(javax.inject.Provider<ApiService> provider) {
    return new HomePageModelInjector(provider);
  }

  @Override
  public void injectMembers(HomePageModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Asks the provider on every call, so whether instances are shared depends on how it is
    // scoped.
    instance.apiService = provider.get();
  }
}
