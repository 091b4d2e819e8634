/*
 * Dagger member injector for the car-wash card fragment: create or the constructor stores two
 * providers, and injectMembers fills the fragment's api and repository fields from them each time
 * it is called.
 */
package com.xi6666.cardbag.view;

import com.xi6666.cardbag.presenter.CarWashCardRepository;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarWashCardFrgmMembersInjector implements MembersInjector<CarWashCardFrgm> {
  private final Provider<ApiService> apiProvider;
  private final Provider<CarWashCardRepository> repoProvider;

  public CarWashCardFrgmMembersInjector(
      Provider<ApiService> apiProvider, Provider<CarWashCardRepository> repoProvider) {
    // These null checks are assert statements, so they run only when assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<CarWashCardFrgm> create(
      Provider<ApiService> apiProvider, Provider<CarWashCardRepository> repoProvider) {
    return new CarWashCardFrgmMembersInjector(apiProvider, repoProvider);
  }

  @Override
  public void injectMembers(CarWashCardFrgm instance) {
    // Fails fast with a clear message instead of asking the providers for values that could not be
    // stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.repository = repoProvider.get();
  }
}
