/*
 * Binds the views of the add-oil payment result screen into the fields of AddOilPayResultAct and
 * releases them on unbind. Ten views are looked up by id in source and cast to each field's type.
 * Four of them also get a debounced click listener that hands the clicked view to
 * target.viewOnclick. Private copies of those four views let unbind detach their listeners after
 * the target's fields are cleared, and unbind may run only once.
 */
package com.xi6666.addoil.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AddOilPayResultActUnbinder<T extends AddOilPayResultAct> implements Unbinder {
	/**
	 * Null after unbind; that null is the guard against unbinding twice.
	 */
	protected T target;

	/**
	 * Kept apart from the target's fields because unbind nulls those fields before it removes
	 * these views' listeners.
	 */
	private View lookView;
	private View orderView;
	private View phoneView;
	private View payButton;
	
	public AddOilPayResultActUnbinder(final T target, Finder finder, Object source) {
		this.target = target;
        // A missing id, or a view of another class, makes the lookup throw; the quoted text names
        // the field in that error.
        target.mIvPayreusltState = finder.findRequiredViewAsType(source,R.id.iv_payreuslt_state, "field 'mIvPayreusltState'", ImageView.class);
        target.mTxtPayreusltState = finder.findRequiredViewAsType(source, R.id.txt_payreuslt_state, "field 'mTxtPayreusltState'",TextView.class);
        
		View view;
		// The view is found as a plain View first, so one reference serves both the typed field
		// and the listener registration.
		view = finder.findRequiredView(source, R.id.txt_payresult_look, "field 'mTxtPayresultLook' and method 'viewOnclick'");
		target.mTxtPayresultLook = finder.castView(view, R.id.txt_payresult_look,"field 'mTxtPayresultLook'", TextView.class);
		lookView = view;
		// Every clickable view routes to the same viewOnclick, which gets the clicked view and
		// must branch on it itself; the debouncer drops repeat clicks that arrive before its
		// posted reset runs.
		view.setOnClickListener(new DebouncingOnClickListener(){
				@Override
				public void doClick(View clicked){
					target.viewOnclick(clicked);
				}
		});
		
		view = finder.findRequiredView(source, R.id.txt_payresult_order, "field 'mTxtPayresultOrder' and method 'viewOnclick'");
        target.mTxtPayresultOrder = finder.castView(view, R.id.txt_payresult_order,"field 'mTxtPayresultOrder'", TextView.class);
		orderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked){
					target.viewOnclick(clicked);
				}
		});
		
        view = finder.findRequiredView(source, R.id.txt_payresult_phone, "field 'mTxtPayresultPhone' and method 'viewOnclick'");
        target.mTxtPayresultPhone = finder.castView(view, R.id.txt_payresult_phone,"field 'mTxtPayresultPhone'", TextView.class);
		phoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked){
					target.viewOnclick(clicked);
				}
		});
		
        view = finder.findRequiredView(source, R.id.btn_payresult_pay, "field 'mBtnPayresultPay' and method 'viewOnclick'");
         target.mBtnPayresultPay = finder.castView(view, R.id.btn_payresult_pay,"field 'mBtnPayresultPay'", Button.class);
		payButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked){
					target.viewOnclick(clicked);
				}
		});
        // These last four fields are bound without listeners.
        target.mRlPayresultHow = finder.findRequiredViewAsType(source, R.id.rl_payresult_how, "field 'mRlPayresultHow'", RelativeLayout.class);
		target.mActivityAddOilPayResult = finder.findRequiredViewAsType(source,R.id.activity_add_oil_pay_result, "field 'mActivityAddOilPayResult'",LinearLayout.class);
		target.mTxtPayresultExplain = finder.findRequiredViewAsType(source, R.id.txt_payresult_explain,"field 'mTxtPayresultExplain'", TextView.class);
		target.mTvShare = finder.findRequiredViewAsType(source, R.id.txt_payresult_share,"field 'mTvShare'", TextView.class);
	}

	/**
	 * Nulls all ten bound fields, then removes the four listeners and drops this binder's own view
	 * references. A second call throws IllegalStateException because target is already null.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvPayreusltState = null;
		target.mTxtPayreusltState = null;
		target.mTxtPayresultLook = null;
		target.mTxtPayresultOrder = null;
		target.mTxtPayresultPhone = null;
		target.mBtnPayresultPay = null;
		target.mRlPayresultHow = null;
		target.mActivityAddOilPayResult = null;
		target.mTxtPayresultExplain = null;
		target.mTvShare = null;

		lookView.setOnClickListener(null);
		lookView = null;
		orderView.setOnClickListener(null);
		orderView = null;
		phoneView.setOnClickListener(null);
		phoneView = null;
		payButton.setOnClickListener(null);
		payButton = null;

		this.target = null;
	}
}
