/*
 * Binds the single image view of a brand view holder by id R.id.iv when constructed, and clears it
 * in unbind. A missing view fails the required lookup, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.xi6666.classification.view.custom;

import android.widget.ImageView;

import butterknife.Unbinder;

import com.xi6666.R;

public class BrandViewHolderUnbinder<T extends ItemServiceClassificationBrandView.BrandAdapter.BrandViewHolder> implements Unbinder {
  protected T target;

  public BrandViewHolderUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.itemIv = finder.findRequiredViewAsType(source, R.id.iv, "field 'itemIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIv = null;

    this.target = null;
  }
}
