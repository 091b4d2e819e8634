/*
 * Binds the rush car and service order detail screen into the target activity. This covers two top
 * layouts, the store image and text fields, the order number, time, type and total, the pay and
 * evaluate buttons, and the reload row with its button. Three views (the store details row, the
 * pay button and the evaluate button) each get a debounced listener that calls target.onClick with
 * the tapped view. unbind is allowed once: it clears the sixteen fields and the target, then
 * detaches those three listeners.
 */
package com.xi6666.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class RushCarAndServerOrderDetailActivityBinder<T extends RushCarAndServerOrderDetailActivity> implements Unbinder {
  protected T target;
  /**
   * Views given a listener, kept so unbind can reach them after it has nulled the target's
   * matching fields.
   */
  private View viewLlRasStoreDetails, viewBtnRasToPay,viewBtnRasToEvaluate;

  public RushCarAndServerOrderDetailActivityBinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener.
    View view;
    // Every lookup is required. A missing id or a wrong type throws here with the quoted field
    // name, leaving the target partly bound.
    target.mLlRasWaitPayTop = finder.findRequiredViewAsType(source, R.id.ll_ras_wait_pay_top, "field 'mLlRasWaitPayTop'", LinearLayout.class);
    target.mLlRasPaySuccessTop = finder.findRequiredViewAsType(source, R.id.ll_ras_pay_success_top, "field 'mLlRasPaySuccessTop'", LinearLayout.class);
    target.mIvRasStoreImg = finder.findRequiredViewAsType(source, R.id.iv_ras_store_img, "field 'mIvRasStoreImg'", ImageView.class);
    target.mTvRasStoreName = finder.findRequiredViewAsType(source, R.id.tv_ras_store_name, "field 'mTvRasStoreName'", TextView.class);
    target.mTvRasStoreTime = finder.findRequiredViewAsType(source, R.id.tv_ras_store_time, "field 'mTvRasStoreTime'", TextView.class);
    target.mTvRasStoreScore = finder.findRequiredViewAsType(source, R.id.tv_ras_store_score, "field 'mTvRasStoreScore'", TextView.class);
    target.mTvRasStoreAddress = finder.findRequiredViewAsType(source, R.id.tv_ras_store_address, "field 'mTvRasStoreAddress'", TextView.class);
    // Fetched as a raw View and then cast with castView, so the field and the listener share one
    // instance. The quoted string also names onClick for the error text.
    view = finder.findRequiredView(source, R.id.ll_ras_store_details, "field 'mLlRasStoreDetails' and method 'onClick'");
    target.mLlRasStoreDetails = finder.castView(view, R.id.ll_ras_store_details, "field 'mLlRasStoreDetails'", LinearLayout.class);
    viewLlRasStoreDetails = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // All three listeners call the same onClick with their own view, which is how the activity
        // tells store details, pay and evaluate apart.
        target.onClick(p0);
      }
    });
    target.mTvRasGoodsOrderNum = finder.findRequiredViewAsType(source, R.id.tv_ras_goods_order_num, "field 'mTvRasGoodsOrderNum'", TextView.class);
    target.mTvRasDownOrderTime = finder.findRequiredViewAsType(source, R.id.tv_ras_down_order_time, "field 'mTvRasDownOrderTime'", TextView.class);
    target.mTvRasGoodsOrderType = finder.findRequiredViewAsType(source, R.id.tv_ras_goods_order_type, "field 'mTvRasGoodsOrderType'", TextView.class);
    target.mTvRasGoodsOrderTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_ras_goods_order_total_amount, "field 'mTvRasGoodsOrderTotalAmount'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_ras_to_pay, "field 'mBtnRasToPay' and method 'onClick'");
    target.mBtnRasToPay = finder.castView(view, R.id.btn_ras_to_pay, "field 'mBtnRasToPay'", Button.class);
    viewBtnRasToPay = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ras_to_evaluate, "field 'mBtnRasToEvaluate' and method 'onClick'");
    target.mBtnRasToEvaluate = finder.castView(view, R.id.btn_ras_to_evaluate, "field 'mBtnRasToEvaluate'", Button.class);
    viewBtnRasToEvaluate = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    // The reload button is only bound as a field; no listener is set on it in this binder.
    target.mLlReloadData = finder.findRequiredViewAsType(source, R.id.ll_reload_data, "field 'mLlReloadData'", LinearLayout.class);
    target.mBtnReloadData = finder.findRequiredViewAsType(source, R.id.btn_reload_data, "field 'mBtnReloadData'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlRasWaitPayTop = null;
    target.mLlRasPaySuccessTop = null;
    target.mIvRasStoreImg = null;
    target.mTvRasStoreName = null;
    target.mTvRasStoreTime = null;
    target.mTvRasStoreScore = null;
    target.mTvRasStoreAddress = null;
    target.mLlRasStoreDetails = null;
    target.mTvRasGoodsOrderNum = null;
    target.mTvRasDownOrderTime = null;
    target.mTvRasGoodsOrderType = null;
    target.mTvRasGoodsOrderTotalAmount = null;
    target.mBtnRasToPay = null;
    target.mBtnRasToEvaluate = null;
    target.mLlReloadData = null;
    target.mBtnReloadData = null;

    this.target = null;

    // Listeners are detached after the target is dropped. The anonymous listeners capture target,
    // so clearing them ends their hold on the activity.
    viewLlRasStoreDetails.setOnClickListener(null);
    viewLlRasStoreDetails = null;
    viewBtnRasToPay.setOnClickListener(null);
    viewBtnRasToPay = null;
    viewBtnRasToEvaluate.setOnClickListener(null);
    viewBtnRasToEvaluate = null;
  }
}
