/*
 * ButterKnife binder for CarWashPayAct. It returns a new CarWashPayActViewBinding built from the
 * target, finder and source as the Unbinder.
 */
package com.xi6666.carWash.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarWashPayAct_ViewBinder implements ViewBinder<CarWashPayAct> {
  @Override public Unbinder bind(Finder finder, CarWashPayAct target,
      Object source) {
    return new CarWashPayActViewBinding<>(target, finder, source);
  }
}
