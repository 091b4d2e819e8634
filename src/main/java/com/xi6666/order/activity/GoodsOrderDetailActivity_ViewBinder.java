/*
 * Lets ButterKnife bind GoodsOrderDetailActivity's views: bind passes target, finder and source to
 * GoodsOrderDetailActivityBinding and returns it as the Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Description： <商品订单详情>
 */
public final class GoodsOrderDetailActivity_ViewBinder
        implements ViewBinder<GoodsOrderDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, final GoodsOrderDetailActivity target, Object source) {
        return new GoodsOrderDetailActivityBinding<>(target, finder, source);
    }
}
