/*
 * Butter Knife entry point for the add-car-info activity; it hands the finder and source to
 * AddCarInfoUnbinder, which does the binding.
 */
package com.xi6666.ui.illegalquery.view;

import butterknife.Unbinder;

public final class IllegaAddCarInfoActivity_ViewBinder implements butterknife.internal.ViewBinder<IllegaAddCarInfoActivity> {
  @Override 
  public Unbinder bind(butterknife.internal.Finder finder, IllegaAddCarInfoActivity target, Object source) {
    return new com.xi6666.ui.illegalquery.view.AddCarInfoUnbinder<>(target, finder, source);
  }
}
