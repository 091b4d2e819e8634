/*
 * Dagger members injector for IllegalBagModel: injectMembers fills the package-private api field
 * with provider.get(), which is why it shares that class's package.
 */
package com.xi6666.cardbag.model;

import com.xi6666.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IllegalBagModelMembersInjector implements MembersInjector<IllegalBagModel> {
  private final Provider<ApiService> provider;

  public IllegalBagModelMembersInjector(Provider<ApiService> provider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider fails later
    // inside injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<IllegalBagModel> create(Provider<ApiService> provider) {
    return new IllegalBagModelMembersInjector(provider);
  }

  @Override
  public void injectMembers(IllegalBagModel instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.api = provider.get();
  }

}
