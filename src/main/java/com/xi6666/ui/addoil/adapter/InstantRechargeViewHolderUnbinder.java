/*
 * Fills the four view fields of an InstantRechargeAdapter.ViewHolder from views found by id in
 * source, each requested with its expected class: three TextViews and a RelativeLayout. unbind
 * clears those fields and its own target, so it works once and a repeated call throws
 * IllegalStateException. No listeners are set here, since the adapter attaches row clicks on each
 * bind, so there is nothing else to detach.
 */
package com.xi6666.ui.addoil.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class InstantRechargeViewHolderUnbinder<T extends InstantRechargeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InstantRechargeViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemAddoillistZhe = finder.findRequiredViewAsType(source, R.id.item_addoillist_zhe, "field 'mItemAddoillistZhe'", TextView.class);
    target.mItemAddoillistTime = finder.findRequiredViewAsType(source, R.id.item_addoillist_time, "field 'mItemAddoillistTime'", TextView.class);
    target.mItemAddoillistPackage = finder.findRequiredViewAsType(source, R.id.item_addoillist_package, "field 'mItemAddoillistPackage'", RelativeLayout.class);
    target.mTvCoustomType = finder.findRequiredViewAsType(source, R.id.item_addoillist_coustom, "field 'mTvCoustomType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemAddoillistZhe = null;
    target.mItemAddoillistTime = null;
    target.mItemAddoillistPackage = null;
    target.mTvCoustomType = null;

    this.target = null;
  }
}
