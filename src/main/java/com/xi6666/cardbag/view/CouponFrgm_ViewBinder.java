/*
 * Butter Knife binder for CouponFrgm: bind wraps the target, finder and source in a new
 * CouponFrgmUnbinder and returns it.
 */
package com.xi6666.cardbag.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponFrgm_ViewBinder implements ViewBinder<CouponFrgm> {
    @Override
    public Unbinder bind(Finder finder, CouponFrgm target, Object source) {
        return new CouponFrgmUnbinder<>(target, finder, source);
    }
}
