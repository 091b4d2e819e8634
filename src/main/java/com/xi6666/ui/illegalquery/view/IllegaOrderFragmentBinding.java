/*
 * Finds the fragment's recycler list and empty layout in the given source and assigns them to the
 * fragment; unbind nulls both fields and the held target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.xi6666.ui.illegalquery.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class IllegaOrderFragmentBinding<T extends IllegaOrderFragment> implements Unbinder {
	protected T target;
	
	public IllegaOrderFragmentBinding(T target, Finder finder, Object source) {
		this.target = target;
		
		// The required lookup throws when the id is missing from the source, so a layout without
		// either view fails here rather than leaving a null field.
		target.mRvIllegaOrder = finder.findRequiredViewAsType(source, R.id.rv_illega_order, "field 'mRvIllegaOrder'", XRecyclerView.class);
		target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.el_illega_order, "field 'mEmptyLayout'", EmptyLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mRvIllegaOrder = null;
		target.mEmptyLayout = null;

		this.target = null;
	}
}
