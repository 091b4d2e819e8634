/*
 * Binds the StoreCashierFrg layout into the fragment's view fields and wires its click handling.
 * The constructor resolves every required id inside source through the Finder, casts each view to
 * its field type and assigns it to target, so a missing or mistyped view fails here rather than
 * later in initData. The WeChat row, the Alipay row and the pay button get debouncing listeners
 * that forward to target.viewOnclick. unbind removes those three listeners and drops every
 * reference this object holds.
 */
package com.xi6666.ui.cashier;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreCashierFrgUnbinder<T extends StoreCashierFrg> implements Unbinder {
  /**
   * Held so the listeners can reach the fragment; set to null in unbind.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can clear the listeners set on them.
   */
  private View wechatPayRowView;
  private View alipayRowView;
  private View  payButtonView;

  public StoreCashierFrgUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtPayType = finder.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'mTxtPayType'", TextView.class);
    target.mSurepayIvWechatpay = finder.findRequiredViewAsType(source, R.id.surepay_iv_wechatpay, "field 'mSurepayIvWechatpay'", ImageView.class);
    target.mSurepayTvWechatpay = finder.findRequiredViewAsType(source, R.id.surepay_tv_wechatpay, "field 'mSurepayTvWechatpay'", TextView.class);
    target.mSurepayRbWechatpay = finder.findRequiredViewAsType(source, R.id.surepay_rb_wechatpay, "field 'mSurepayRbWechatpay'", RadioButton.class);
    // Looked up as a plain View first because the same object is both cast into
    // mSurepayPrWechatpay and given a listener; the description names both uses for the error
    // raised when the id is absent.
    View view = finder.findRequiredView(source, R.id.surepay_pr_wechatpay, "field 'mSurepayPrWechatpay' and method 'viewOnclick'");
    target.mSurepayPrWechatpay = finder.castView(view, R.id.surepay_pr_wechatpay, "field 'mSurepayPrWechatpay'", RelativeLayout.class);
    wechatPayRowView = view;
    // doClick passes the tapped view on, and viewOnclick switches on its id, so all three
    // listeners share one handler.
    wechatPayRowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    target.mSurepayIvAlipay = finder.findRequiredViewAsType(source, R.id.surepay_iv_alipay, "field 'mSurepayIvAlipay'", ImageView.class);
    target.mSurepayTvAlipay = finder.findRequiredViewAsType(source, R.id.surepay_tv_alipay, "field 'mSurepayTvAlipay'", TextView.class);
    target.mSurepayRbAlipay = finder.findRequiredViewAsType(source, R.id.surepay_rb_alipay, "field 'mSurepayRbAlipay'", RadioButton.class);
    View view1 = finder.findRequiredView(source, R.id.surepay_pr_alipay, "field 'mSurepayPrAlipay' and method 'viewOnclick'");
    target.mSurepayPrAlipay = finder.castView(view1, R.id.surepay_pr_alipay, "field 'mSurepayPrAlipay'", RelativeLayout.class);
    alipayRowView = view1;
    alipayRowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    View view2 = finder.findRequiredView(source, R.id.surepay_btn_pay, "field 'mSurepayBtnPay' and method 'viewOnclick'");
    target.mSurepayBtnPay = finder.castView(view2, R.id.surepay_btn_pay, "field 'mSurepayBtnPay'", Button.class);
    payButtonView = view2;
    payButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
    // The three order text views are bound last; they get no listeners, so unbind has nothing to
    // clear for them.
    target.mTxtOrderNumber = finder.findRequiredViewAsType(source, R.id.txt_order_number, "field 'mTxtOrderNumber'", TextView.class);
    target.mTxtOrderTime = finder.findRequiredViewAsType(source, R.id.txt_order_time, "field 'mTxtOrderTime'", TextView.class);
    target.mTxtOrderTotal = finder.findRequiredViewAsType(source, R.id.txt_order_total, "field 'mTxtOrderTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears only the listeners and this binder's own references; the view fields written into the
    // fragment keep their values.
    wechatPayRowView.setOnClickListener(null);
    wechatPayRowView = null;
    alipayRowView.setOnClickListener(null);
    alipayRowView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    target = null;
  }
}
