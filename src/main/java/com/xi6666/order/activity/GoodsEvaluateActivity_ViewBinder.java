/*
 * Lets ButterKnife bind GoodsEvaluateActivity's views: bind passes target, finder and source to
 * GoodsEvaluateActivityBinder and returns it as the Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Description: <商品评价页面-Binder>
 */
public final class  GoodsEvaluateActivity_ViewBinder implements ViewBinder<GoodsEvaluateActivity>{

    @Override
    public Unbinder bind(Finder finder, GoodsEvaluateActivity target, Object source) {
        return new GoodsEvaluateActivityBinder<GoodsEvaluateActivity>(target, finder, source);
    }
}
