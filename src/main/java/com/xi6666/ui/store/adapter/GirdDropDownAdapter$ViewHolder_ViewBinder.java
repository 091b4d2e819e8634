/*
 * Creates a GirdDropDownViewHolderBinding for a GirdDropDownAdapter.ViewHolder, which fills its
 * text view and serves as the returned Unbinder.
 */
package com.xi6666.ui.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GirdDropDownAdapter$ViewHolder_ViewBinder implements ViewBinder<GirdDropDownAdapter.ViewHolder> {
		@Override
		public Unbinder bind(Finder finder, GirdDropDownAdapter.ViewHolder target, Object source) {
			return new GirdDropDownViewHolderBinding<>(target, finder, source);
		}
}
