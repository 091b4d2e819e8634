/*
 * Adapts WashCardDetialModule to a Factory. create wraps a module, and every provide or get call
 * invokes the module method again, so only the component's DoubleCheck wrapper turns it into one
 * shared repository.
 */
package com.xi6666.cardbag.module;

import com.xi6666.cardbag.presenter.WashCardDetialRepository;

import dagger.internal.Factory;

public final class WashCardDetialModuleFactory implements Factory {
  private final WashCardDetialModule module;

  public WashCardDetialModuleFactory(WashCardDetialModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<WashCardDetialRepository> create(WashCardDetialModule module) {
    return new WashCardDetialModuleFactory(module);
  }

  public WashCardDetialRepository provide() {
    // Rejects a null result with a NullPointerException using this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideWashCardDetialRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provide();
  }
}
