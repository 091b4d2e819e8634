/*
 * Dagger members injector that fills two fields of a CarWashPayAct from providers, asking each
 * provider for one value per injectMembers call.
 */
package com.xi6666.carWash.view;

import com.xi6666.carWash.view.mvp.CarWashPayManager;
import com.xi6666.network.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects CarWashPayAct: its manager comes from the CarWashPayManager provider and apiService from
 * the ApiService provider.
 */
public final class CarWashPayActMembersInjector implements MembersInjector<CarWashPayAct> {
  private final Provider<CarWashPayManager> presenterProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Both providers must be non-null; the checks are asserts, so they only run when assertions are
   * enabled.
   */
  public CarWashPayActMembersInjector(
      Provider<CarWashPayManager> presenterProvider,
      Provider<ApiService> apiServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CarWashPayAct> create(
      Provider<CarWashPayManager> presenterProvider,
      Provider<ApiService> apiServiceProvider) {
    return new CarWashPayActMembersInjector(
        presenterProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(CarWashPayAct instance) {
    // A null instance fails with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field named activity receives the CarWashPayManager instance from presenterProvider.
    instance.activity = presenterProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
