/*
 * Looks up seven child views of a CarWashSearchView by id and writes them into its fields, and
 * later nulls those same fields. The constructor must run before the target reads any of them, and
 * unbind may run only once.
 */
package com.xi6666.carWash.view.custom;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class CarWashSearchViewBinding<T extends CarWashSearchView> implements Unbinder {
  protected T target;

  public CarWashSearchViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBannerIv = finder.findRequiredViewAsType(source, R.id.carWash_search_banner_iv, "field 'mBannerIv'", ImageView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.carWash_search_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.carWash_search_time_tv, "field 'mTimeTv'", TextView.class);
    target.mLocationTv = finder.findRequiredViewAsType(source, R.id.carWash_search_location_tv, "field 'mLocationTv'", TextView.class);
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.carWash_search_address_tv, "field 'mAddressTv'", TextView.class);
    target.mScoreTv = finder.findRequiredViewAsType(source, R.id.carWash_search_score_tv, "field 'mScoreTv'", TextView.class);
    // Fetched with findRequiredView rather than the typed variant, so the field receives a plain
    // View with no class check.
    target.mMegoView = finder.findRequiredView(source, R.id.carWash_search_me_go_iv, "field 'mMegoView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerIv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mLocationTv = null;
    target.mAddressTv = null;
    target.mScoreTv = null;
    target.mMegoView = null;

    // Clearing target last makes any later unbind call hit the already-cleared check above.
    this.target = null;
  }
}
