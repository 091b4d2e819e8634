/*
 * Creates a ListDropDownViewHolderBinding for a ListDropDownAdapter.ViewHolder, which fills its
 * text view and serves as the returned Unbinder.
 */
package com.xi6666.ui.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ListDropDownAdapter$ViewHolder_ViewBinder implements ViewBinder<ListDropDownAdapter.ViewHolder> {
		@Override
		public Unbinder bind(Finder finder, ListDropDownAdapter.ViewHolder target, Object source) {
			return new ListDropDownViewHolderBinding<>(target, finder, source);
		}
}
