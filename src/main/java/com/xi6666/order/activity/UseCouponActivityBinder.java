/*
 * Binds the coupon screen's reload button, reload row and XRecyclerView into the target activity,
 * and sends debounced taps on the reload button to the activity's no-argument onClick. unbind is
 * allowed once. It clears the three fields and the target, then removes the button's listener
 * through the binder's own reference to it.
 */
package com.xi6666.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class UseCouponActivityBinder<T extends UseCouponActivity> implements Unbinder {
  protected T target;
  /**
   * Kept separately because unbind nulls target.mBtnReloadData before it detaches the listener.
   */
  private View viewBtnReloadData;;

  public UseCouponActivityBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_reload_data, "field 'mBtnReloadData' and method 'onClick'");
    target.mBtnReloadData = finder.castView(view, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
    viewBtnReloadData = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // The view is dropped, so the activity only learns that the reload button was tapped.
        target.onClick();
      }
    });
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    target.mCouponXRecyclerView = finder.findRequiredViewAsType(source, R.id.coupon_XRecyclerView, "field 'mCouponXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnReloadData = null;
    target.mLlReloadData = null;
    target.mCouponXRecyclerView = null;

    this.target = null;

    viewBtnReloadData.setOnClickListener(null);
    viewBtnReloadData = null;
  }
}
