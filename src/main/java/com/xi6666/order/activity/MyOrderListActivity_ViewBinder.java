/*
 * Lets ButterKnife bind MyOrderListActivity's views: bind passes target, finder and source to
 * MyOrderListActivityUnbinder and returns it as the Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Description: <我的订单（商品订单）列表-Binder>
 */
public final class  MyOrderListActivity_ViewBinder implements ViewBinder<MyOrderListActivity>{

    @Override
    public Unbinder bind(Finder finder, MyOrderListActivity target, Object source) {
        return new MyOrderListActivityUnbinder<MyOrderListActivity>(target, finder, source);
    }
}
