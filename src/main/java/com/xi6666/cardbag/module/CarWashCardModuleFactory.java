/*
 * Wraps CarWashCardModule in a Factory. Each provide or get call runs the module method again and
 * returns a new repository, unless a caller caches it the way the component does through
 * DoubleCheck.
 */
package com.xi6666.cardbag.module;

import com.xi6666.cardbag.presenter.CarWashCardRepository;

import dagger.internal.Factory;

public final class CarWashCardModuleFactory implements Factory {
  private final CarWashCardModule module;

  public CarWashCardModuleFactory(CarWashCardModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CarWashCardRepository> create(CarWashCardModule module) {
    return new CarWashCardModuleFactory(module);
  }

  public CarWashCardRepository provide() {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being returned.
    return dagger.internal.Preconditions.checkNotNull(module.provideCarWashCardRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
      return provide();
  }
}
