package com.xi6666.cardbag.view.mvp;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RechargeModel. It holds an ApiService provider and, for each
 * injectMembers call, writes provider.get() into the model's package-visible apiService field.
 */
public final class RechargeModelMembersInjector implements MembersInjector<RechargeModel> {
  private final Provider<ApiService> apiServiceProvider;

  public RechargeModelMembersInjector(Provider<ApiService> apiServiceProvider) {
    // A Java assert only runs when assertions are enabled; otherwise a null provider is kept and
    // fails later, on the first injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RechargeModel> create(Provider<ApiService> apiServiceProvider) {
    return new RechargeModelMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(RechargeModel instance) {
    // A null instance fails at once with an explicit message, instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider.get() is taken on every call, so whether instances are shared depends on
    // the provider.
    instance.apiService = apiServiceProvider.get();
  }
}
