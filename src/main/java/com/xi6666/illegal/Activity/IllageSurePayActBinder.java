/*
 * Connects the views of IllageSurePayAct's layout to its fields and sends clicks to one handler.
 * The constructor looks up each required view by id through the Finder and stores it on the
 * target. It also sends clicks on the pay_wechat_ll row, the pay_ali_ll row and the
 * car_wash_pay_btn button to the target's viewOnclick. unbind undoes this: it nulls the target's
 * view fields, detaches the three listeners through views kept here, and drops the target, so it
 * works once per binder.
 */
package com.xi6666.illegal.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;

/**
 * Binds the views and click handlers of {@link IllageSurePayAct}.
 */
public class IllageSurePayActBinder<T extends IllageSurePayAct> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind knows the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove this row's listener, because by then the target's matching field has
   * already been nulled.
   */
  private View payWechatLlView;

  private View payAliLlView;

  private View carWashPayBtnView;

  /**
   * source is whatever the Finder searches for views. A required lookup fails with an exception if
   * the id is absent or the view is not of the requested class, so a layout change can make
   * construction fail partway through.
   */
  public IllageSurePayActBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxtBasetoolbarLeft = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_left, "field 'mTxtBasetoolbarLeft'", TextView.class);
    target.mTxtBasetoolbarTitle = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_title, "field 'mTxtBasetoolbarTitle'", TextView.class);
    target.mTxtBasetoolbarRight = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_right, "field 'mTxtBasetoolbarRight'", TextView.class);
    target.mBaseTb = finder.findRequiredViewAsType(source, R.id.base_tb, "field 'mBaseTb'", CompatToolbar.class);
    target.mTxtIllagesurepayTitleMoney = finder.findRequiredViewAsType(source, R.id.txt_illagesurepay_title_money, "field 'mTxtIllagesurepayTitleMoney'", TextView.class);
    target.mTxtIllagesurepayMoney = finder.findRequiredViewAsType(source, R.id.txt_illagesurepay_money, "field 'mTxtIllagesurepayMoney'", TextView.class);
    target.mTxtIllagesurepayMessage = finder.findRequiredViewAsType(source, R.id.txt_illagesurepay_message, "field 'mTxtIllagesurepayMessage'", TextView.class);
    target.mTxtIllagesurepayPrescription = finder.findRequiredViewAsType(source, R.id.txt_illagesurepay_prescription, "field 'mTxtIllagesurepayPrescription'", TextView.class);
    target.mCarWashPayDiscountMoeny = finder.findRequiredViewAsType(source, R.id.car_wash_pay_discount_moeny, "field 'mCarWashPayDiscountMoeny'", TextView.class);
    target.mTxtIllagesurepayFrequency = finder.findRequiredViewAsType(source, R.id.txt_illagesurepay_frequency, "field 'mTxtIllagesurepayFrequency'", TextView.class);
    target.mRv = finder.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RelativeLayout.class);
    target.mTxtIllagesurepayDiscount = finder.findRequiredViewAsType(source, R.id.txt_illagesurepay_discount, "field 'mTxtIllagesurepayDiscount'", TextView.class);
    target.mRlIllagesurepayDiscount = finder.findRequiredViewAsType(source, R.id.rl_illagesurepay_discount, "field 'mRlIllagesurepayDiscount'", RelativeLayout.class);
    target.mTv01 = finder.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
    target.mPayWechatIv = finder.findRequiredViewAsType(source, R.id.pay_wechat_iv, "field 'mPayWechatIv'", ImageView.class);
    target.mPayWechatTv = finder.findRequiredViewAsType(source, R.id.pay_wechat_tv, "field 'mPayWechatTv'", TextView.class);
    target.mPayWechatRb = finder.findRequiredViewAsType(source, R.id.pay_wechat_rb, "field 'mPayWechatRb'", CheckBox.class);
    // The plain View is fetched first because it is needed twice: cast into the typed field, and
    // given the listener below.
    view = finder.findRequiredView(source, R.id.pay_wechat_ll, "field 'mPayWechatLl' and method 'viewOnclick'");
    target.mPayWechatLl = finder.castView(view, R.id.pay_wechat_ll, "field 'mPayWechatLl'", RelativeLayout.class);
    payWechatLlView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, which guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call this same method with the clicked view, so viewOnclick
        // has to tell them apart, for example by v's id.
        target.viewOnclick(v);
      }
    });
    target.mPayAliIv = finder.findRequiredViewAsType(source, R.id.pay_ali_iv, "field 'mPayAliIv'", ImageView.class);
    target.mPayAliTv = finder.findRequiredViewAsType(source, R.id.pay_ali_tv, "field 'mPayAliTv'", TextView.class);
    target.mPayAliRb = finder.findRequiredViewAsType(source, R.id.pay_ali_rb, "field 'mPayAliRb'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.pay_ali_ll, "field 'mPayAliLl' and method 'viewOnclick'");
    target.mPayAliLl = finder.castView(view, R.id.pay_ali_ll, "field 'mPayAliLl'", RelativeLayout.class);
    payAliLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    // The pay button is wired the same way as the two payment rows and shares their viewOnclick
    // handler.
    view = finder.findRequiredView(source, R.id.car_wash_pay_btn, "field 'mCarWashPayBtn' and method 'viewOnclick'");
    target.mCarWashPayBtn = finder.castView(view, R.id.car_wash_pay_btn, "field 'mCarWashPayBtn'", Button.class);
    carWashPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnclick(v);
      }
    });
    target.mActivityIllageSurePay = finder.findRequiredViewAsType(source, R.id.activity_illage_sure_pay, "field 'mActivityIllageSurePay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or a call after the target was already released, fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtBasetoolbarLeft = null;
    target.mTxtBasetoolbarTitle = null;
    target.mTxtBasetoolbarRight = null;
    target.mBaseTb = null;
    target.mTxtIllagesurepayTitleMoney = null;
    target.mTxtIllagesurepayMoney = null;
    target.mTxtIllagesurepayMessage = null;
    target.mTxtIllagesurepayPrescription = null;
    target.mCarWashPayDiscountMoeny = null;
    target.mTxtIllagesurepayFrequency = null;
    target.mRv = null;
    target.mTxtIllagesurepayDiscount = null;
    target.mRlIllagesurepayDiscount = null;
    target.mTv01 = null;
    target.mPayWechatIv = null;
    target.mPayWechatTv = null;
    target.mPayWechatRb = null;
    target.mPayWechatLl = null;
    target.mPayAliIv = null;
    target.mPayAliTv = null;
    target.mPayAliRb = null;
    target.mPayAliLl = null;
    target.mCarWashPayBtn = null;
    target.mActivityIllageSurePay = null;

    // The listeners are removed through the views stored on the binder because the target's fields
    // were nulled above.
    payWechatLlView.setOnClickListener(null);
    payWechatLlView = null;
    payAliLlView.setOnClickListener(null);
    payAliLlView = null;
    carWashPayBtnView.setOnClickListener(null);
    carWashPayBtnView = null;

    // Cleared last, so a later unbind hits the guard at the top.
    this.target = null;
  }
}
