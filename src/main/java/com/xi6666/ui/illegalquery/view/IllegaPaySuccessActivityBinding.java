/*
 * Fills the pay result screen's status image, status text, detail text and back button from the
 * given source. unbind reverses this by nulling all four fields on the activity and then the
 * stored target. No click listener is attached here, so unbind has no listener to detach.
 */
package com.xi6666.ui.illegalquery.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class IllegaPaySuccessActivityBinding<T extends IllegaPaySuccessActivity> implements Unbinder {
	protected T target;
	
	public IllegaPaySuccessActivityBinding(T target, Finder finder, Object source) {
		this.target = target;
		
		target.mIvPayState = finder.findRequiredViewAsType(source, R.id.iv_pay_state, "field 'mIvPayState'", ImageView.class);
		target.mTxtPayState = finder.findRequiredViewAsType(source, R.id.txt_pay_state, "field 'mTxtPayState'", TextView.class);
		target.mTxtPayStateInfo = finder.findRequiredViewAsType(source, R.id.txt_pay_state_info, "field 'mTxtPayStateInfo'", TextView.class);
		target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Reads the field into a local first, so the check and the field clearing below act on the
		// same object and a repeated unbind fails at once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvPayState = null;
		target.mTxtPayState = null;
		target.mTxtPayStateInfo = null;
		target.mBtnBack = null;

		this.target = null;
	}
}
