/*
 * Fills six view fields of a PaySuccessActivity from source and attaches a debouncing click
 * listener to three of them. Each listener passes the clicked view on to target.onClick(View), so
 * the activity can tell the three apart by id. The three clickable views are also kept here, so
 * unbind can detach their listeners after nulling the target's fields. Every lookup is required,
 * so construction fails if source lacks any of the six ids.
 */
package com.xi6666.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

/**
 * Binds the payment-success views into the target; the red package, done and share views all
 * call target.onClick. unbind reverses both and may run only once.
 */
public class PaySuccessActivityUnbinder<T extends PaySuccessActivity> implements Unbinder {
  protected T target;
  private View viewIvChaRedPackage, viewBtnPayDone, viewPaySuccessShare;

  public PaySuccessActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxt = finder.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    target.mActivityPaySuccess = finder.findRequiredViewAsType(source, R.id.activity_pay_success, "field 'mActivityPaySuccess'", RelativeLayout.class);
    target.mTvFenDanDesc = finder.findRequiredViewAsType(source, R.id.tv_fen_dan_desc, "field 'mTvFenDanDesc'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View. castView then
    // checks that it is a Button before storing it, so a view of another type fails here.
    view = finder.findRequiredView(source, R.id.pay_success_share, "field 'pay_success_shareButt' and method 'onClick'");
    target.pay_success_shareButt = finder.castView(view, R.id.pay_success_share, "field 'pay_success_shareButt'", Button.class);
    viewPaySuccessShare = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        // p0 is the clicked view; passing it lets the single target.onClick branch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_done, "field 'mBtnPayDone' and method 'onClick'");
    target.mBtnPayDone = finder.castView(view, R.id.btn_pay_done, "field 'mBtnPayDone'", Button.class);
    viewBtnPayDone = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cha_red_package, "field 'mIvChaRedPackage' and method 'onClick'");
    target.mIvChaRedPackage = finder.castView(view, R.id.iv_cha_red_package, "field 'mIvChaRedPackage'", ImageView.class);
    viewIvChaRedPackage = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The order is: read target once, fail if it is already cleared, null all six fields, drop the
   * target, then detach the three listeners so the views no longer reach the activity through
   * them.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxt = null;
    target.mActivityPaySuccess = null;
    target.mTvFenDanDesc = null;
    target.pay_success_shareButt = null;
    target.mBtnPayDone = null;
    target.mIvChaRedPackage = null;

    this.target = null;

    viewPaySuccessShare.setOnClickListener(null);
    viewPaySuccessShare = null;
    viewBtnPayDone.setOnClickListener(null);
    viewBtnPayDone = null;
    viewIvChaRedPackage.setOnClickListener(null);
    viewIvChaRedPackage = null;
  }
}
