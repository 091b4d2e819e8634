/*
 * Binds the home page fragment's six view fields from its layout and later clears them. The
 * constructor looks up each id in source through the Finder and assigns the typed view. unbind
 * sets each of those fields back to null and drops the target, so each unbinder can clear its
 * bindings only once.
 */
package com.xi6666.ui.homepage.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xi6666.R;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.PtrClassicRefreshLayout;

public class HomePageFragmentUnbinder<T extends HomePageFragment> implements Unbinder {
  protected T target;

  public HomePageFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with a view of another
    // type, stops binding; the quoted field name is used in that error.
    target.mTxtHomefrgmAddress = finder.findRequiredViewAsType(source, R.id.txt_homefrgm_address, "field 'mTxtHomefrgmAddress'", TextView.class);
    target.mIvHomefrgmLogo = finder.findRequiredViewAsType(source, R.id.iv_homefrgm_logo, "field 'mIvHomefrgmLogo'", ImageView.class);
    target.mTbHomefrgm = finder.findRequiredViewAsType(source, R.id.tb_homefrgm, "field 'mTbHomefrgm'", CompatToolbar.class);
    target.mRcHomePage = finder.findRequiredViewAsType(source, R.id.rc_home_page, "field 'mRcHomePage'", RecyclerView.class);
    target.mPflHomePage = finder.findRequiredViewAsType(source, R.id.pfl_home_page, "field 'mPflHomePage'", PtrClassicRefreshLayout.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtHomefrgmAddress = null;
    target.mIvHomefrgmLogo = null;
    target.mTbHomefrgm = null;
    target.mRcHomePage = null;
    target.mPflHomePage = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
