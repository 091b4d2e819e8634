/*
 * Binds the supplement form's four text inputs and its submit button to the activity, and routes
 * submit clicks to the activity's viewOnclick. The submit view is also kept in this binding so
 * that unbind can remove its listener. unbind clears the activity's fields first, then the
 * listener, then the target.
 */
package com.xi6666.ui.illegalquery.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class IllegaSupplementActivityBinding<T extends IllegaSupplementActivity> implements Unbinder {
	protected T target;
	
	public IllegaSupplementActivityBinding(T target, Finder finder, Object source) {
		this.target = target;
		
		target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
		target.mEtDrivenum = finder.findRequiredViewAsType(source, R.id.et_drivenum, "field 'mEtDrivenum'", EditText.class);
		target.mEtPhonenumDengji = finder.findRequiredViewAsType(source, R.id.et_phonenum_dengji, "field 'mEtPhonenumDengji'", EditText.class);
		target.mEtNumber = finder.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
		View view;
		// The view is looked up once and then used both for the typed field and for the listener,
		// so both refer to the same button.
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'viewOnclick'");
		target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
		submitView = view;
		// DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
		// main thread, so a quick double tap calls viewOnclick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.viewOnclick(clickedView);
			}
		});
	}
	
	private View submitView;

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mEtPhone = null;
		target.mEtDrivenum = null;
		target.mEtPhonenumDengji = null;
		target.mEtNumber = null;
		target.mBtnSubmit = null;

		// Removing the listener drops the anonymous class that still holds the activity, so the
		// button no longer reaches the activity after unbind.
		submitView.setOnClickListener(null);
		submitView = null;

		this.target = null;
	}
}
