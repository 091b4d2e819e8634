/*
 * Assigns the brand title text view and the brand RecyclerView, both found under source, to the
 * target's fields as soon as it is constructed. unbind nulls both fields and then the stored
 * target, so it can run only once; a repeat call throws IllegalStateException.
 */
package com.xi6666.classification.view.custom;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class ItemServiceClassificationBrandViewUnbinder<T extends ItemServiceClassificationBrandView> implements Unbinder {
  protected T target;

  public ItemServiceClassificationBrandViewUnbinder(T target, final butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mBrandTitleTv = finder.findRequiredViewAsType(source, R.id.item_service_classification_brand_title_tv, "field 'mBrandTitleTv'", TextView.class);
    target.mBrandRv = finder.findRequiredViewAsType(source, R.id.item_service_classification_brand_rv, "field 'mBrandRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBrandTitleTv = null;
    target.mBrandRv = null;

    this.target = null;
  }
}
