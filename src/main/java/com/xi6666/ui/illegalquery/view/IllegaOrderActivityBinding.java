/*
 * Looks up the activity's sliding tab layout and view pager in the given source and stores them on
 * the activity's fields. unbind nulls both fields and the held target, so a second unbind call
 * throws IllegalStateException.
 */
package com.xi6666.ui.illegalquery.view;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.xi6666.R;

public class IllegaOrderActivityBinding<T extends IllegaOrderActivity> implements Unbinder {
	protected T target;
	
	public IllegaOrderActivityBinding(T target, Finder finder, Object source) {
		this.target = target;
		
		target.mStlIllegaOrder = finder.findRequiredViewAsType(source, R.id.stl_illega_order, "field 'mStlIllegaOrder'", SlidingTabLayout.class);
		target.mVpIllegaOrder = finder.findRequiredViewAsType(source, R.id.vp_illega_order, "field 'mVpIllegaOrder'", ViewPager.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// The null target marks a binding that has already been cleared, so unbind runs only once
		// per instance.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mStlIllegaOrder = null;
		target.mVpIllegaOrder = null;

		this.target = null;
	}
}
