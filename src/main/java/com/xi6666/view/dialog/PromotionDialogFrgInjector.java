/*
 * Dagger members injector that sets PromotionDialogFrg.apiService from the given Provider each
 * time injectMembers runs. A null instance throws NullPointerException. The null check on the
 * provider is an assert, so it only runs when assertions are enabled.
 */
package com.xi6666.view.dialog;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionDialogFrgInjector implements MembersInjector<PromotionDialogFrg> {
  private final Provider<ApiService> provider;

  public PromotionDialogFrgInjector(Provider<ApiService> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PromotionDialogFrg> create(Provider<ApiService> provider) {
      return new PromotionDialogFrgInjector(provider);
  }

  @Override
  public void injectMembers(PromotionDialogFrg instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = provider.get();
  }
}
