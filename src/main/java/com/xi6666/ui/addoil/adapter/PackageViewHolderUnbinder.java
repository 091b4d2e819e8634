/*
 * Binds the five views of a package list row into the matching fields of a
 * PackageRechargeAdapter.ViewHolder when it is constructed, and clears them on unbind. Each lookup
 * goes through the Finder by resource id and expected view type, so the row layout must contain
 * all five ids. After unbind the target reference is dropped, so a second unbind throws.
 */
package com.xi6666.ui.addoil.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.LeanTextView;

public class PackageViewHolderUnbinder<T extends PackageRechargeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PackageViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mItemAddoillistZhe = finder.findRequiredViewAsType(source, R.id.item_addoillist_zhe, "field 'mItemAddoillistZhe'", TextView.class);
    target.mItemAddoillistTime = finder.findRequiredViewAsType(source, R.id.item_addoillist_time, "field 'mItemAddoillistTime'", TextView.class);
    target.mItemAddoillistPackage = finder.findRequiredViewAsType(source, R.id.item_addoillist_package, "field 'mItemAddoillistPackage'", RelativeLayout.class);
    target.mTvCoustomType = finder.findRequiredViewAsType(source, R.id.item_addoillist_coustom, "field 'mTvCoustomType'", TextView.class);
    target.mLeanTextView = finder.findRequiredViewAsType(source, R.id.ltv_package_type, "field 'mLeanTextView'", LeanTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemAddoillistZhe = null;
    target.mItemAddoillistTime = null;
    target.mItemAddoillistPackage = null;
    target.mTvCoustomType = null;
    target.mLeanTextView = null;

    // Clearing the target is what makes a repeated unbind fail at the guard above instead of
    // quietly nulling fields again.
    this.target = null;
  }
}
