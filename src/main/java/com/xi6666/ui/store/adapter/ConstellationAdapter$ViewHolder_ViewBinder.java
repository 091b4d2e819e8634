/*
 * Creates a ConstellationViewHolderBinding for a ConstellationAdapter.ViewHolder, which fills its
 * text view and serves as the returned Unbinder.
 */
package com.xi6666.ui.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstellationAdapter$ViewHolder_ViewBinder implements ViewBinder<ConstellationAdapter.ViewHolder> {
		@Override
		public Unbinder bind(Finder finder, ConstellationAdapter.ViewHolder target, Object source) {
			return new ConstellationViewHolderBinding<>(target, finder, source);
		}
}
