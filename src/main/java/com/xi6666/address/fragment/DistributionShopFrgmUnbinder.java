/*
 * Binds the fragment's shop list and empty-state view by id when constructed, and clears them on
 * unbind. Both views are required, so a layout lacking either id fails at bind time.
 */
package com.xi6666.address.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.superrecyclerview.XRecyclerView;

public class DistributionShopFrgmUnbinder<T extends DistributionShopFrgm> implements Unbinder {
  protected T target;

  public DistributionShopFrgmUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mDistributionShopXrv = finder.findRequiredViewAsType(source, R.id.distribution_shop_xrv, "field 'mDistributionShopXrv'", XRecyclerView.class);
    target.mNotLL = finder.findRequiredView(source, R.id.distribution_shop_not_ll, "field 'mNotLL'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDistributionShopXrv = null;
    target.mNotLL = null;

    this.target = null;
  }
}
