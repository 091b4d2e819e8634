/*
 * Binds the illegal-query home screen: a recycler list, an add-query button, a no-data layout and
 * a button inside it. Both buttons are wired to the activity's viewOnclick, with the clicked view
 * passed as the argument. The two clickable views are kept as fields of this binding so unbind can
 * detach their listeners after clearing the activity's four fields. Because unbind nulls the
 * target, a second unbind throws IllegalStateException.
 */
package com.xi6666.ui.illegalquery.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class IllegalHomeActivityBinding<T extends IllegalHomeActivity> implements Unbinder {
	protected T target;
	
	public IllegalHomeActivityBinding(T target, Finder finder, Object source) {
		this.target = target;
		
		target.mRlvIllegal = finder.findRequiredViewAsType(source, R.id.rlv_illegal, "field 'mRlvIllegal'", XRecyclerView.class);
		View view;
		// findRequiredView returns a plain View; castView then checks it is a Button before it is
		// stored on mBtnAddQuery.
		view = finder.findRequiredView(source, R.id.btn_add_query, "field 'mBtnAddQuery' and method 'viewOnclick'");
		target.mBtnAddQuery = finder.castView(view, R.id.btn_add_query, "field 'mBtnAddQuery'", Button.class);
		addQueryView = view;
		// The debouncing listener drops repeat taps that arrive before its re-enable step runs, so
		// one burst of taps gives one viewOnclick call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.viewOnclick(clickedView);
			}
		});
		target.mRlNodata = finder.findRequiredViewAsType(source, R.id.rl_hasnodata, "field 'mRlNodata'", RelativeLayout.class);
		// The same local variable is reused for the second button; the first view is already saved
		// in addQueryView, so its listener can still be removed.
		view = finder.findRequiredView(source, R.id.btn_hasnodata, "field 'mBtnHasnodata' and method 'viewOnclick'");
		target.mBtnHasnodata = finder.castView(view, R.id.btn_hasnodata, "field 'mBtnHasnodata'", Button.class);
		hasNoDataView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.viewOnclick(clickedView);
			}
		});
	}
	
	private View addQueryView;
	private View hasNoDataView;

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRlvIllegal = null;
		target.mBtnAddQuery = null;
		target.mRlNodata = null;
		target.mBtnHasnodata = null;

		// Both listeners are set to null before the target is dropped, because each anonymous
		// listener holds the activity.
		addQueryView.setOnClickListener(null);
		addQueryView = null;
		hasNoDataView.setOnClickListener(null);
		hasNoDataView = null;

		this.target = null;
	}
}
