/*
 * Connects a MyOrderListActivity to its views: the constructor looks up the toolbar, three tab
 * labels, three tab containers, the tab indicator image and the pager through the Finder and
 * stores them in the activity's fields. It also sends clicks on the three tab containers and the
 * back button to the activity's single onClick method. The constructor must run before unbind.
 * unbind clears the nine view fields, drops the target and takes the four click listeners off
 * their views. A second unbind call throws, because target is already null by then.
 */
package com.xi6666.order.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class MyOrderListActivityUnbinder<T extends MyOrderListActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is how a repeat unbind is
   * detected.
   */
  protected T target;

  /**
   * The four views that get listeners are kept here so unbind can detach them later; the back
   * button has no activity field, so this reference is the only way to reach it again.
   */
  private View viewBackMyOrder;

  private View viewGoodsOrder;

  private View viewRushOrder;

  private View viewServerOrder;

  public MyOrderListActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMyOrderTb = finder.findRequiredViewAsType(source, R.id.my_order_tb, "field 'mMyOrderTb'", Toolbar.class);
    target.mGoodsOrderTv = finder.findRequiredViewAsType(source, R.id.goods_order_tv, "field 'mGoodsOrderTv'", TextView.class);
    // The description names both the field and the onClick method, so an error about a missing
    // view points to both bindings.
    view = finder.findRequiredView(source, R.id.id_goods_order_ll, "field 'mIdGoodsOrderLl' and method 'onClick'");
    // castView checks the view's type before it is stored, so a layout element of another type is
    // rejected here rather than failing later when it is used.
    target.mIdGoodsOrderLl = finder.castView(view, R.id.id_goods_order_ll, "field 'mIdGoodsOrderLl'", LinearLayout.class);
    viewGoodsOrder = view;
    // All four listeners call the same target.onClick, so that method must tell the tabs and the
    // back button apart by clickedView's id; the debouncing base class suppresses rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRushOrderTv = finder.findRequiredViewAsType(source, R.id.rush_order_tv, "field 'mRushOrderTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.id_rush_order_ll, "field 'mIdRushOrderLl' and method 'onClick'");
    target.mIdRushOrderLl = finder.castView(view, R.id.id_rush_order_ll, "field 'mIdRushOrderLl'", LinearLayout.class);
    viewRushOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mServerOrderTv = finder.findRequiredViewAsType(source, R.id.server_order_tv, "field 'mServerOrderTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.tab_server_order_ll, "field 'mTabServerOrderLl' and method 'onClick'");
    target.mTabServerOrderLl = finder.castView(view, R.id.tab_server_order_ll, "field 'mTabServerOrderLl'", LinearLayout.class);
    viewServerOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTabLineIv = finder.findRequiredViewAsType(source, R.id.tab_line_iv, "field 'mTabLineIv'", ImageView.class);
    target.mMyOrderVp = finder.findRequiredViewAsType(source, R.id.my_order_vp, "field 'mMyOrderVp'", ViewPager.class);
    // The back arrow is bound only for clicks; no activity field receives it.
    view = finder.findRequiredView(source, R.id.iv_back_my_order, "method 'onClick'");
    viewBackMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the views below would already be null on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyOrderTb = null;
    target.mGoodsOrderTv = null;
    target.mIdGoodsOrderLl = null;
    target.mRushOrderTv = null;
    target.mIdRushOrderLl = null;
    target.mServerOrderTv = null;
    target.mTabServerOrderLl = null;
    target.mTabLineIv = null;
    target.mMyOrderVp = null;

    // The listeners captured the constructor's target parameter, not this field, so they still
    // reference the activity until they are detached below.
    this.target = null;

    viewGoodsOrder.setOnClickListener(null);
    viewGoodsOrder = null;
    viewRushOrder.setOnClickListener(null);
    viewRushOrder = null;
    viewServerOrder.setOnClickListener(null);
    viewServerOrder = null;
    viewBackMyOrder.setOnClickListener(null);
    viewBackMyOrder = null;
  }
}
