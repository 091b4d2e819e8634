/*
 * Fills the RecyclerView and ImageView fields of a SelectImageView from source and attaches no
 * listeners. unbind clears both fields and then the target, so it works once and throws on any
 * later call.
 */
package com.xi6666.store.custom;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class SelectImageViewUnbinder<T extends SelectImageView> implements Unbinder {
  protected T target;

  public SelectImageViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A layout that lacks either id, or gives it the wrong view type, fails here at bind time.
    target.mImageRv = finder.findRequiredViewAsType(source, R.id.view_select_image_rv, "field 'mImageRv'", RecyclerView.class);
    target.mAddImageIv = finder.findRequiredViewAsType(source, R.id.view_select_image_add_iv, "field 'mAddImageIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageRv = null;
    target.mAddImageIv = null;

    this.target = null;
  }
}
