/*
 * Butter Knife binder for StoreFragment: bind returns a new StoreFragmentBinding, built from the
 * target, finder and source, as the Unbinder.
 */
package com.xi6666.ui.store.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreFragment_ViewBinder implements ViewBinder<StoreFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreFragment target, Object source) {
    return new StoreFragmentBinding<>(target, finder, source);
  }
}
