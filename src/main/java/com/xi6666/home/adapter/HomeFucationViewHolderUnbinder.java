/*
 * Fills and clears the two view fields of HomeFucationAdapter.ViewHolder for ButterKnife. The
 * constructor looks up each view by id in the source and casts it, and fails with the quoted field
 * name if the view is absent or of another type. unbind nulls both fields and then the target, so
 * a second unbind throws IllegalStateException.
 */
package com.xi6666.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class HomeFucationViewHolderUnbinder<T extends HomeFucationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeFucationViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvHomeHeadItem = finder.findRequiredViewAsType(source, R.id.iv_home_head_item, "field 'mIvHomeHeadItem'", ImageView.class);
    target.mTvHomeHeadItem = finder.findRequiredViewAsType(source, R.id.tv_home_head_item, "field 'mTvHomeHeadItem'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHomeHeadItem = null;
    target.mTvHomeHeadItem = null;

    this.target = null;
  }
}
