/*
 * Binds the views of the add-oil payment screen into the fields of AddOilPayAct and later releases
 * them. The constructor looks up each view by id in source, casts it to the field's type and
 * stores it on the target. Four of these views also get a debounced click listener that forwards
 * to target.viewOnclik. The binder keeps its own references to those four views, so unbind, which
 * may run only once, can remove their listeners after the target's fields are cleared.
 */
package com.xi6666.addoil.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * The type parameter lets a binder for any subclass of AddOilPayAct reuse these bindings.
 */
public class AddOilPayActUnbinder<T extends AddOilPayAct> implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null value is how unbind detects a second
	 * call.
	 */
	protected T target;

	/**
	 * The four clickable views are kept here rather than read back from the target, because unbind
	 * nulls the target's fields before it detaches their listeners.
	 */
	private View btnPayView;
	private View userView;
	private View wechatPayView;
	private View alipayView;
	
	public AddOilPayActUnbinder(final T target, Finder finder, Object source) {
		this.target = target;

		// Each required lookup throws if the id is missing from source or the view is not of the
		// given class; the quoted string names the field in that error message.
		target.mMonth = finder.findRequiredViewAsType(source, R.id.txt_every_month,"field 'mMonth'", TextView.class);
		target.mDiscount = finder.findRequiredViewAsType(source, R.id.txt_discount,"field 'mDiscount'", TextView.class);
		target.mSaveMoney = finder.findRequiredViewAsType(source, R.id.txt_save_money, "field 'mSaveMoney'",TextView.class);
		target.mShouldPay = finder.findRequiredViewAsType(source, R.id.txt_should_pay, "field 'mShouldPay'", TextView.class);
		// Reused for each of the four clickable views. Each one is fetched first as a plain View,
		// so the same reference can be cast into the field, saved in this binder and given a
		// listener.
		View view;
		view = finder.findRequiredView(source, R.id.surepay_btn_pay,"field 'mSurepayBtnPay' and method 'viewOnclik'");
		target.mSurepayBtnPay = finder.castView(view, R.id.surepay_btn_pay,"field 'mSurepayBtnPay'", Button.class);
		btnPayView = view;
		// DebouncingOnClickListener drops further clicks that arrive before its posted reset runs,
		// so a quick double tap on pay reaches viewOnclik once.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked){
					target.viewOnclik(clicked);
				}
		});
		target.mSurepayCbChecked = finder.findRequiredViewAsType(source, R.id.surepay_cb_checked, "field 'mSurepayCbChecked'",CheckBox.class);
		target.mSurepayIvRead = finder.findRequiredViewAsType(source,R.id.surepay_iv_read, "field 'mSurepayIvRead'", TextView.class);
		view = finder.findRequiredView(source, R.id.surepay_tv_user, "field 'mSurepayTvUser' and method 'viewOnclik'");
		target.mSurepayTvUser = finder.castView(view, R.id.surepay_tv_user,"field 'mSurepayTvUser'", TextView.class);
		userView = view;
		// Same handler as the pay button: viewOnclik receives the clicked view and must tell the
		// four sources apart itself.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked){
					target.viewOnclik(clicked);
				}
		});
		target.mLayoutPayDetial = finder.findRequiredViewAsType(source,R.id.layout_pay_detial, "field 'mLayoutPayDetial'",RelativeLayout.class);
		target.mTxtPayType = finder.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'mTxtPayType'", TextView.class);
		target.mSurepayIvWechatpay = finder.findRequiredViewAsType(source, R.id.surepay_iv_wechatpay,"field 'mSurepayIvWechatpay'", ImageView.class);
		target.mSurepayTvWechatpay = finder.findRequiredViewAsType(source,R.id.surepay_tv_wechatpay, "field 'mSurepayTvWechatpay'",TextView.class);
		target.mSurepayRbWechatpay = finder.findRequiredViewAsType(source, R.id.surepay_rb_wechatpay,"field 'mSurepayRbWechatpay'", RadioButton.class);
		
		view = finder.findRequiredView(source, R.id.surepay_pr_wechatpay,"field 'mSurepayPrWechatpay' and method 'viewOnclik'");
		target.mSurepayPrWechatpay = finder.castView(view, R.id.surepay_pr_wechatpay,"field 'mSurepayPrWechatpay'", RelativeLayout.class);
		wechatPayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked){
					target.viewOnclik(clicked);
				}
		});
		target.mSurepayIvAlipay = finder.findRequiredViewAsType(source, R.id.surepay_iv_alipay, "field 'mSurepayIvAlipay'", ImageView.class);
		target.mSurepayTvAlipay = finder.findRequiredViewAsType(source, R.id.surepay_tv_alipay, "field 'mSurepayTvAlipay'", TextView.class);
		target.mSurepayRbAlipay = finder.findRequiredViewAsType(source, R.id.surepay_rb_alipay, "field 'mSurepayRbAlipay'", RadioButton.class);
		target.mTxtDisCountSave = finder.findRequiredViewAsType(source, R.id.txt_discount_save_money, "field 'mTxtDisCountSave'", TextView.class);
		target.mTextViewDisContent = finder.findRequiredViewAsType(source, R.id.txt_discount_content, "field 'mTextViewDisContent'", TextView.class);
		target.mTxtShouldJian = finder.findRequiredViewAsType(source, R.id.txt_should_jian1, "field 'mTxtShouldJian'", TextView.class);
		
		view = finder.findRequiredView(source, R.id.surepay_pr_alipay,"field 'mSurepayPrAlipay' and method 'viewOnclik'");
		target.mSurepayPrAlipay = finder.castView(view, R.id.surepay_pr_alipay,"field 'mSurepayPrAlipay'", RelativeLayout.class);
		alipayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked){
					target.viewOnclik(clicked);
				}
		});
	}

	/**
	 * Must be called at most once; a second call finds target null and throws. Each bound field is
	 * set to null so the activity holds no views afterwards, and each listener is removed so the
	 * views no longer call into the target.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mMonth = null;
		target.mDiscount = null;
		target.mSaveMoney = null;
		target.mShouldPay = null;
		target.mSurepayBtnPay = null;
		target.mSurepayCbChecked = null;
		target.mSurepayIvRead = null;
		target.mSurepayTvUser = null;
		target.mLayoutPayDetial = null;
		target.mTxtPayType = null;
		target.mSurepayIvWechatpay = null;
		target.mSurepayTvWechatpay = null;
		target.mSurepayRbWechatpay = null;
		target.mSurepayPrWechatpay = null;
		target.mSurepayIvAlipay = null;
		target.mSurepayTvAlipay = null;
		target.mSurepayRbAlipay = null;
		target.mTxtDisCountSave = null;
		target.mTextViewDisContent = null;
		target.mTxtShouldJian = null;
		target.mSurepayPrAlipay = null;

		// Runs after the target's fields are nulled, so it relies on the private copies; nulling
		// those copies afterwards leaves this binder holding no views either.
		btnPayView.setOnClickListener(null);
		btnPayView = null;
		userView.setOnClickListener(null);
		userView = null;
		wechatPayView.setOnClickListener(null);
		wechatPayView = null;
		alipayView.setOnClickListener(null);
		alipayView = null;

		// Clearing target last marks the bindings as released for the check at the top.
		this.target = null;
	}
}
