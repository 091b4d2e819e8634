/*
 * Binds and releases the image, name, price and root layout fields of
 * HomeHeadSpecialGoodsAdapter.ViewHodler. Each field is looked up by its id in the source and cast
 * to ImageView, TextView or LinearLayout. The lookup fails with the quoted field name if the view
 * is absent or of another type. unbind clears every field and then the target reference, so a
 * second call finds the target null and throws IllegalStateException.
 */
package com.xi6666.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class HomeHeadSpecialGoodsViewHolderUnbinder<T extends HomeHeadSpecialGoodsAdapter.ViewHodler> implements Unbinder {
  protected T target;

  public HomeHeadSpecialGoodsViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvHomeSpecial = finder.findRequiredViewAsType(source, R.id.iv_home_special, "field 'mIvHomeSpecial'", ImageView.class);
    target.mTxtHomeSpecialName = finder.findRequiredViewAsType(source, R.id.txt_home_special_name, "field 'mTxtHomeSpecialName'", TextView.class);
    target.mTxtHomeSpecialPrice = finder.findRequiredViewAsType(source, R.id.txt_home_special_price, "field 'mTxtHomeSpecialPrice'", TextView.class);
    target.mLinearLayoutRoot = finder.findRequiredViewAsType(source, R.id.ll_home_special_root, "field 'mLinearLayoutRoot'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHomeSpecial = null;
    target.mTxtHomeSpecialName = null;
    target.mTxtHomeSpecialPrice = null;
    target.mLinearLayoutRoot = null;

    this.target = null;
  }
}
