/*
 * Dagger members injector for an already created ProductDetailsAct. It holds two providers, and
 * each injectMembers call pulls a fresh value from each provider and writes it straight into the
 * activity's presenter and apiService fields.
 */
package com.xi6666.productdetails.view;

import com.xi6666.network.ApiService;
import com.xi6666.productdetails.presenter.ProductDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductDetailsActMembersInjector implements MembersInjector<ProductDetailsAct> {
  private final Provider<ProductDetailPresenter> presenterProvider;

  private final Provider<ApiService> networkServiceProvider;

  public ProductDetailsActMembersInjector(
      Provider<ProductDetailPresenter> presenterProvider,
      Provider<ApiService> networkServiceProvider) {
    // Java asserts run only when assertions are enabled. If they are off, a null provider is
    // stored and the failure shows up later as a NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<ProductDetailsAct> create(
      Provider<ProductDetailPresenter> presenterProvider,
      Provider<ApiService> networkServiceProvider) {
    return new ProductDetailsActMembersInjector(presenterProvider, networkServiceProvider);
  }

  @Override
  public void injectMembers(ProductDetailsAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider's scope, not on this class.
    instance.presenter = presenterProvider.get();
    instance.apiService = networkServiceProvider.get();
  }
}
