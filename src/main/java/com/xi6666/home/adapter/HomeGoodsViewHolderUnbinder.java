/*
 * Binds and releases the four view fields of HomeGoodsAdapter.ViewHolder: image, price, old price
 * and name. The constructor finds each view by id in the source and casts it to the declared type.
 * If a view is missing or of another type, the quoted field name appears in the failure message.
 * unbind nulls every field and then the target, so unbinding twice throws IllegalStateException.
 */
package com.xi6666.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class HomeGoodsViewHolderUnbinder<T extends HomeGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeGoodsViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvHomeGood = finder.findRequiredViewAsType(source, R.id.iv_home_goods, "field 'mIvHomeGood'", ImageView.class);
    target.mTxtHomeGoodsPrice = finder.findRequiredViewAsType(source, R.id.txt_home_goods_price, "field 'mTxtHomeGoodsPrice'", TextView.class);
    target.mTxtHomeGoodsOldPrice = finder.findRequiredViewAsType(source, R.id.txt_home_goods_old_price, "field 'mTxtHomeGoodsOldPrice'", TextView.class);
    target.mTxtHomeGoodsName = finder.findRequiredViewAsType(source, R.id.txt_home_goods_name, "field 'mTxtHomeGoodsName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHomeGood = null;
    target.mTxtHomeGoodsPrice = null;
    target.mTxtHomeGoodsOldPrice = null;
    target.mTxtHomeGoodsName = null;

    this.target = null;
  }
}
