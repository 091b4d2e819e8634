/*
 * Builds a CouponViewHolderUnbinder from the coupon row holder, the finder and the source, and
 * returns it as the Unbinder for that row.
 */
package com.xi6666.cardbag.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a CouponAdapter row through CouponViewHolderUnbinder.
 */
public final class CouponAdapter$MyViewHolder_ViewBinder implements ViewBinder<CouponAdapter.MyViewHolder> {
    @Override
    public Unbinder bind(Finder finder, CouponAdapter.MyViewHolder target, Object source) {
        return new CouponViewHolderUnbinder<>(target, finder, source);
    }
}
