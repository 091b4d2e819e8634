/*
 * Lets ButterKnife bind GoodsOrderAffirmActivity's views: bind passes target, finder and source to
 * GoodsOrderAffirmActivityBinding and returns it as the Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Description：<商品订单确认>
 */
public final class GoodsOrderAffirmActivity_ViewBinder
        implements ViewBinder<GoodsOrderAffirmActivity> {
    @Override
    public Unbinder bind(Finder finder,final GoodsOrderAffirmActivity target, Object source) {
        return new GoodsOrderAffirmActivityBinding<>(target, finder, source);
    }
}
