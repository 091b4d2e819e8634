/*
 * Binding factory that ButterKnife uses for StoreDetialHeadView: bind builds and returns a
 * StoreDetialHeadView_ViewBinding as the Unbinder.
 */
package com.xi6666.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreDetialHeadView_ViewBinder implements ViewBinder<StoreDetialHeadView> {
  @Override public Unbinder bind(Finder finder,
      StoreDetialHeadView target, Object source) {
    return new StoreDetialHeadView_ViewBinding<>(target, finder, source);
  }
}
