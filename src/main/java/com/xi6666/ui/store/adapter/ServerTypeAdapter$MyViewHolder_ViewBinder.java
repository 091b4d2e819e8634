/*
 * Creates a ServerTypeViewHolderBinding for a ServerTypeAdapter.MyViewHolder, which fills its
 * price and name views and serves as the returned Unbinder.
 */
package com.xi6666.ui.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServerTypeAdapter$MyViewHolder_ViewBinder implements ViewBinder<ServerTypeAdapter.MyViewHolder> {
		@Override
		public Unbinder bind(Finder finder, ServerTypeAdapter.MyViewHolder target, Object source) {
			return new ServerTypeViewHolderBinding<>(target, finder, source);
		}
}
