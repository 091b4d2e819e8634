/*
 * Finds the drop-down row's text view in the given source and stores it on the ViewHolder; unbind
 * clears it and the target, and a second unbind call throws IllegalStateException.
 */
package com.xi6666.ui.store.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class GirdDropDownViewHolderBinding<T extends GirdDropDownAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public GirdDropDownViewHolderBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.mText = finder.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mText = null;

		this.target = null;
	}
}
