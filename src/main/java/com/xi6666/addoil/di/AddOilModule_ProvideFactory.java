/*
 * Dagger factory that obtains the presenter from AddOilModule.provideAddOil. Each get() calls the
 * module again, so any caching comes from the provider that wraps this factory.
 */
package com.xi6666.addoil.di;

import com.xi6666.addoil.presenter.AddOilPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOilModule_ProvideFactory implements Factory<AddOilPresenter> {
  private final AddOilModule module;

  public AddOilModule_ProvideFactory(AddOilModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddOilPresenter get() {  
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddOil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddOilPresenter> create(AddOilModule module) {  
    return new AddOilModule_ProvideFactory(module);
  }
}
