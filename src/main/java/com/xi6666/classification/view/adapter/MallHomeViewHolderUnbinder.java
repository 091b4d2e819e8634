/*
 * Looks up the four views of MallHomeAdapter.MallHomeViewHolder by id when constructed and stores
 * them in the holder; unbind later sets those fields and its own target reference to null.
 */
package com.xi6666.classification.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class MallHomeViewHolderUnbinder<T extends MallHomeAdapter.MallHomeViewHolder> implements Unbinder {

  protected T target;

  public MallHomeViewHolderUnbinder(T target, Finder finder, Object view) {
    this.target = target;

    // The required lookups fail at construction if an id is absent from the layout or its view is
    // not of the requested type.
    target.mImgIv = finder.findRequiredViewAsType(view, R.id.mall_home_item_img, "field 'mImgIv'", ImageView.class);
    target.mMoenyTv = finder.findRequiredViewAsType(view, R.id.mall_home_item_moeny, "field 'mMoenyTv'", TextView.class);
    target.mNumberTv = finder.findRequiredViewAsType(view, R.id.mall_home_item_number, "field 'mNumberTv'", TextView.class);
    target.mTitletV = finder.findRequiredViewAsType(view, R.id.mall_home_item_title, "field 'mTitletV'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIv = null;
    target.mMoenyTv = null;
    target.mNumberTv = null;
    target.mTitletV = null;

    this.target = null;
  }
}
