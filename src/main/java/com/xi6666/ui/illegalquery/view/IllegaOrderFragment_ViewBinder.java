/*
 * Butter Knife entry point for the order fragment; it delegates all view binding to
 * IllegaOrderFragmentBinding and returns that as the unbinder.
 */
package com.xi6666.ui.illegalquery.view;

import butterknife.Unbinder;

public final class IllegaOrderFragment_ViewBinder implements butterknife.internal.ViewBinder<IllegaOrderFragment> {
  @Override 
  public Unbinder bind(butterknife.internal.Finder finder, IllegaOrderFragment target, Object source) {
    return new com.xi6666.ui.illegalquery.view.IllegaOrderFragmentBinding<>(target, finder, source);
  }
}
