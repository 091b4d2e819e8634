/*
 * Sets the coupon fragment's list and EmptyLayout fields from the layout by id in the constructor,
 * failing if either view is missing or of another type. unbind nulls both so the fragment stops
 * holding views, and it may run only once: a second call throws.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Binds the coupon list and its state panels.
 */
public class CouponFrgmUnbinder<T extends CouponFrgm> implements Unbinder {
    protected T target;

    public CouponFrgmUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mXrvCoupon = finder.findRequiredViewAsType(source, R.id.xrv_coupon, "field 'mXrvCoupon'", XRecyclerView.class);
        target.mElCoupon = finder.findRequiredViewAsType(source, R.id.el_coupon, "field 'mElCoupon'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mXrvCoupon = null;
        target.mElCoupon = null;

        this.target = null;
    }
}
