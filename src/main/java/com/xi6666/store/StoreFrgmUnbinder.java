/*
 * Binds and releases the views of a StoreFrgm. The constructor looks up seven views in source by
 * id and writes them straight into the fragment's fields, and unbind later sets them back to null.
 * The finder's required lookups fail when a view is absent, so the layout must contain every id.
 * Once unbind has run, target is null and any further call returns at once.
 */
package com.xi6666.store;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.carWash.base.view.CxxErrorView;

public class StoreFrgmUnbinder<T extends StoreFrgm> implements Unbinder {
  protected T target;

  public StoreFrgmUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The AsType lookups also cast to the given class; the plain lookups return a View.
    target.mStoreTab = finder.findRequiredViewAsType(source, R.id.store_tab, "field 'mStoreTab'", TabLayout.class);
    target.mToolbarV = finder.findRequiredView(source, R.id.toolbar_view, "field 'mToolbarV'");
    target.mStoreVp = finder.findRequiredViewAsType(source, R.id.store_vp, "field 'mStoreVp'", ViewPager.class);
    target.mStoreQueryIv = finder.findRequiredView(source, R.id.store_query_iv, "field 'mStoreQueryIv'");
    target.mStoreScreenIv = finder.findRequiredView(source, R.id.store_screen_iv, "field 'mStoreScreenIv'");
    target.mStoreAddress = finder.findRequiredViewAsType(source, R.id.store_address_tv, "field 'mStoreAddress'", TextView.class);
    target.mErrorView = finder.findRequiredViewAsType(source, R.id.store_error_view, "field 'mErrorView'", CxxErrorView.class);
  }

  @Override public void unbind() {
    if (target == null) {
      return;
    }
    target.mStoreTab = null;
    target.mToolbarV = null;
    target.mStoreVp = null;
    target.mStoreQueryIv = null;
    target.mStoreScreenIv = null;
    target.mStoreAddress = null;
    target.mErrorView = null;
    target = null;
  }
}
