/*
 * Binds the image and nested RecyclerView of SpecialGoodsAdapter.MyViewHolder by id from the
 * inflated item, and fails with the quoted field name if a view is missing or of another type.
 * unbind releases both views and the target, and calling it again throws IllegalStateException.
 */
package com.xi6666.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class SpecialGoodsViewHolderUnbinder<T extends SpecialGoodsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public SpecialGoodsViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvHomeHeadSpecial = finder.findRequiredViewAsType(source, R.id.iv_home_head_special, "field 'mIvHomeHeadSpecial'", ImageView.class);
    target.mRlvHomeHeadSpecial = finder.findRequiredViewAsType(source, R.id.rlv_home_head_special, "field 'mRlvHomeHeadSpecial'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHomeHeadSpecial = null;
    target.mRlvHomeHeadSpecial = null;

    this.target = null;
  }
}
