/*
 * Wraps WashCardInfoModule in a Factory. Each provide or get call asks the module for a new
 * WashCardInfoPresenter, and the component caches the result through DoubleCheck.
 */
package com.xi6666.cardbag.module;

import com.xi6666.cardbag.presenter.WashCardInfoPresenter;

import dagger.internal.Factory;

public final class WashCardInfoModuleFactory implements Factory {
  private final WashCardInfoModule module;

  public WashCardInfoModuleFactory(WashCardInfoModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<WashCardInfoPresenter> create(WashCardInfoModule module) {
    return new WashCardInfoModuleFactory(module);
  }

  public WashCardInfoPresenter provide() {
    // A null presenter from the module throws a NullPointerException with this message instead of
    // being handed on.
    return dagger.internal.Preconditions.checkNotNull(module.provideWashCardInfoRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provide();
  }
}
