/*
 * Connects ButterKnife to TypeDetailsAdapter.TypeDetailsViewHodler; bind leaves the view lookups
 * to a TypeDetailsViewHolderUnbinder and returns it so the bindings can be released later.
 */
package com.xi6666.classification.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TypeDetailsAdapter$TypeDetailsViewHodler_ViewBinder implements ViewBinder<TypeDetailsAdapter.TypeDetailsViewHodler> {
  @Override
  public Unbinder bind(Finder finder, TypeDetailsAdapter.TypeDetailsViewHodler target, Object source) {
    return new TypeDetailsViewHolderUnbinder<>(target, finder, source);
  }
}
