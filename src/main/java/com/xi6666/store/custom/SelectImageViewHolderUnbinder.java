/*
 * Looks up the two required ImageViews of a SelectImageAdapter.SelectImageViewHolder and stores
 * them on the holder. unbind nulls both fields, and a second call throws because target is already
 * cleared.
 */
package com.xi6666.store.custom;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class SelectImageViewHolderUnbinder<T extends SelectImageAdapter.SelectImageViewHolder> implements Unbinder {
  protected T target;

  public SelectImageViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the id is missing or the view found is not an ImageView.
    target.mImageIv = finder.findRequiredViewAsType(source, R.id.item_select_image, "field 'mImageIv'", ImageView.class);
    target.mCloseImageIv = finder.findRequiredViewAsType(source, R.id.item_close_image, "field 'mCloseImageIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageIv = null;
    target.mCloseImageIv = null;

    this.target = null;
  }
}
