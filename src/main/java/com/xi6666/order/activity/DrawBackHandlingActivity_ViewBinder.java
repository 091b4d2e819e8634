/*
 * Lets ButterKnife bind DrawBackHandlingActivity's views: bind passes target, finder and source to
 * DrawBackHandlingActivityBinder and returns that object as the Unbinder.
 */
package com.xi6666.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Description: <退款处理中页面-Binder>
 */
public final class  DrawBackHandlingActivity_ViewBinder implements ViewBinder<DrawBackHandlingActivity>{

    @Override
    public Unbinder bind(Finder finder, DrawBackHandlingActivity target, Object source) {
        return new DrawBackHandlingActivityBinder<DrawBackHandlingActivity>(target, finder, source);
    }
}
