/*
 * Butter Knife unbinder for StoreDetailsServiceView that looks up its CircleNavigator and
 * ViewPager by id when constructed and sets both fields back to null in unbind.
 */
package com.xi6666.store.custom;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreDetailsServiceViewBinder<T extends StoreDetailsServiceView> implements Unbinder {

  protected T target;

  public StoreDetailsServiceViewBinder(T target, Finder finder, Object view) {
    this.target = target;

    target.mServiceCn = finder.findRequiredViewAsType(view, R.id.store_details_service_cn, "field 'mServiceCn'", CircleNavigator.class);
    target.mServiceVp = finder.findRequiredViewAsType(view, R.id.store_details_service_vp, "field 'mServiceVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mServiceCn = null;
    target.mServiceVp = null;

    this.target = null;
  }
}
