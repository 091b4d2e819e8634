/*
 * Lets ButterKnife bind an IllegalQueryListActivity by giving each call a new
 * IllegalQueryListActivityBinder, whose Unbinder releases the bound views.
 */
package com.xi6666.illegal.Activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IllegalQueryListActivity_ViewBinder implements ViewBinder<IllegalQueryListActivity> {
  @Override
  public Unbinder bind(Finder finder, IllegalQueryListActivity target, Object source) {
    return new IllegalQueryListActivityBinder<>(target, finder, source);
  }
}
