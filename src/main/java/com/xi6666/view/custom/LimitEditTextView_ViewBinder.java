/*
 * Butter Knife binder for LimitEditTextView that binds its views by creating the unbinder and
 * returns it so the caller can release them later.
 */
package com.xi6666.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LimitEditTextView_ViewBinder implements ViewBinder<LimitEditTextView> {
  @Override public Unbinder bind(Finder finder, LimitEditTextView target, Object source) {
    return new LimitEditTextViewUnbinder<>(target, finder, source);
  }
}
