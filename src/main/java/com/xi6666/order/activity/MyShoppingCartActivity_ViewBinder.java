/*
 * Lets ButterKnife bind MyShoppingCartActivity's views: bind passes target, finder and source to
 * MyShoppingCartActivityBinder and returns it as the Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Description：<我的购物车—Unbinder>
 */
public final class MyShoppingCartActivity_ViewBinder implements ViewBinder<MyShoppingCartActivity> {
    @Override
    public Unbinder bind(Finder finder, MyShoppingCartActivity target, Object source) {
        return new MyShoppingCartActivityBinder<MyShoppingCartActivity>(target,finder,source);
    }
}
