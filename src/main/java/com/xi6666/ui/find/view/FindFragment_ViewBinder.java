/*
 * Binds a FindFragment by creating a FindFragment_Unbinder, which does the view lookups and is
 * returned for later unbinding.
 */
package com.xi6666.ui.find.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindFragment_ViewBinder implements ViewBinder<FindFragment> {
  @Override public Unbinder bind(final Finder finder, final FindFragment target, Object source) {
    return new FindFragment_Unbinder<>(target, finder, source);
  }
}
