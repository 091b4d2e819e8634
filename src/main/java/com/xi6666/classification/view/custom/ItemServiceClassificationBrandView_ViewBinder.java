/*
 * bind does all its work by creating the matching unbinder, whose constructor fills the brand
 * view's fields; the unbinder is returned so those fields can be cleared later.
 */
package com.xi6666.classification.view.custom;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemServiceClassificationBrandView_ViewBinder implements ViewBinder<ItemServiceClassificationBrandView> {
  @Override
  public Unbinder bind(final Finder finder, ItemServiceClassificationBrandView target, Object source) {
    return new ItemServiceClassificationBrandViewUnbinder<>(target, finder, source);
  }
}
