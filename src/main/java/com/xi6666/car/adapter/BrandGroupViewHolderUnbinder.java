/*
 * Constructing this fills a BrandCarAdapter group holder's mGroudTv with the required groud_tv
 * view from the source. unbind nulls that field and drops the holder, so a second unbind throws
 * IllegalStateException.
 */
package com.xi6666.car.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class BrandGroupViewHolderUnbinder<T extends BrandCarAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  public BrandGroupViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mGroudTv = finder.findRequiredViewAsType(source, R.id.groud_tv, "field 'mGroudTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGroudTv = null;

    this.target = null;
  }
}
