package com.xi6666.order.activity;

import android.view.View;

import butterknife.Unbinder;

import com.xi6666.R;

/**
 * Attaches the one click of the payment-failed screen. The button's id is pinned in public.xml to
 * the value the activity's @OnClick names (0x7f0f023e).
 */
public class PayFailedActivityUnbinder<T extends PayFailedActivity> implements Unbinder {
  protected T target;
  private View viewBtnPayFailed;

  public PayFailedActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_pay_failed, "method 'onClick'");
    viewBtnPayFailed = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnPayFailed.setOnClickListener(null);
    viewBtnPayFailed = null;
  }
}
