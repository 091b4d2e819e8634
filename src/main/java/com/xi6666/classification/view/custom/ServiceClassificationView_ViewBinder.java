/*
 * bind delegates entirely to the unbinder's constructor, which assigns the tag cloud and title
 * fields, and returns that unbinder for later clearing.
 */
package com.xi6666.classification.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceClassificationView_ViewBinder implements ViewBinder<ServiceClassificationView> {
  @Override
  public Unbinder bind(final Finder finder, ServiceClassificationView target, Object source) {
    return new ServiceClassificationViewUnbinder<>(target, finder, source);
  }
}
