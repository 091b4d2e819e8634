/*
 * Dagger members injector for CouponModel: injectMembers fills the package-private api field with
 * provider.get(), which is why it sits in CouponModel's package.
 */
package com.xi6666.cardbag.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponModelMembersInjector implements MembersInjector<CouponModel> {
  private final Provider<ApiService> provider;

  public CouponModelMembersInjector(Provider<ApiService> provider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider fails later
    // inside injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CouponModel> create(Provider<ApiService> provider) {
    return new CouponModelMembersInjector(provider);
  }

  @Override
  public void injectMembers(CouponModel instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.api = provider.get();
  }

}
