/*
 * Binds the three toolbar text views, the toolbar, the coupon XRecyclerView and the EmptyLayout of
 * a UseCouponAct into its fields, and clears them again in unbind. It attaches no listeners, so
 * unbind only has to null the six fields and drop target.
 */
package com.xi6666.addoil.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class UseCouponActBinder<T extends com.xi6666.addoil.view.UseCouponAct> implements Unbinder {
  protected T target;

  /**
   * Each id must be present in source, because the required lookup fails when one is missing or
   * has another type.
   */
  public UseCouponActBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtBasetoolbarLeft = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_left, "field 'mTxtBasetoolbarLeft'", TextView.class);
    target.mTxtBasetoolbarTitle = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_title, "field 'mTxtBasetoolbarTitle'", TextView.class);
    target.mTxtBasetoolbarRight = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_right, "field 'mTxtBasetoolbarRight'", TextView.class);
    target.mBaseTb = finder.findRequiredViewAsType(source, R.id.base_tb, "field 'mBaseTb'", CompatToolbar.class);
    target.mXrCouponUse = finder.findRequiredViewAsType(source, R.id.xr_coupon_use, "field 'mXrCouponUse'", XRecyclerView.class);
    target.mElCouponUse = finder.findRequiredViewAsType(source, R.id.el_coupon_use, "field 'mElCouponUse'", EmptyLayout.class);
  }


  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binder is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtBasetoolbarLeft = null;
    target.mTxtBasetoolbarTitle = null;
    target.mTxtBasetoolbarRight = null;
    target.mBaseTb = null;
    target.mXrCouponUse = null;
    target.mElCouponUse = null;

    this.target = null;
  }
}
