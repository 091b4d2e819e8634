/*
 * Binds the car-wash card fragment's tab layout, pager, data and empty containers and purchase
 * text by resource id, then clears them in unbind. Each lookup is a required one, so the Finder
 * fails on a missing view instead of leaving a field null.
 */
package com.xi6666.cardbag.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class CarWashCardFrgmUnbinder<T extends CarWashCardFrgm> implements Unbinder {
  protected T target;

  public CarWashCardFrgmUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTlCarwashfrgm = finder.findRequiredViewAsType(source, R.id.tl_carwashfrgm, "field 'mTlCarwashfrgm'", TabLayout.class);
    target.mVpCarwashfrgm = finder.findRequiredViewAsType(source, R.id.vp_carwashfrgm, "field 'mVpCarwashfrgm'", ViewPager.class);
    target.mLlCarwashfrgmData = finder.findRequiredViewAsType(source, R.id.ll_carwashfrgm_data, "field 'mLlCarwashfrgmData'", LinearLayout.class);
    target.mTxtCarwashfrgmBuying = finder.findRequiredViewAsType(source, R.id.txt_carwashfrgm_buying, "field 'mTxtCarwashfrgmBuying'", TextView.class);
    target.mLlCarwashfrgmEmpty = finder.findRequiredViewAsType(source, R.id.ll_carwashfrgm_empty, "field 'mLlCarwashfrgmEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target once and nulling this.target at the end makes unbind run only once; later
    // calls return at the null check.
    T target = this.target;
    if (target == null) {
      return;
    }
    target.mTlCarwashfrgm = null;
    target.mVpCarwashfrgm = null;
    target.mLlCarwashfrgmData = null;
    target.mTxtCarwashfrgmBuying = null;
    target.mLlCarwashfrgmEmpty = null;

    this.target = null;
  }
}
