/*
 * Binds the single FrameLayout field of a PromotionDialogAct from the given source through Finder.
 * unbind nulls that field and the target, and a repeated unbind throws IllegalStateException.
 */
package com.xi6666.view.dialog;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class PromotionDialogActBinder<T extends PromotionDialogAct> implements Unbinder {
  protected T target;

  public PromotionDialogActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mFlCouponPopu = finder.findRequiredViewAsType(source, R.id.fl_coupon_popu, "field 'mFlCouponPopu'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlCouponPopu = null;

    this.target = null;
  }
}
