/*
 * Binds an OilPriceView's price and type TextViews and its state ImageView from the source through
 * the Finder, with no listeners. unbind nulls the three fields and the target; a second call
 * throws IllegalStateException because target is already null.
 */
package com.xi6666.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class OilPriceViewBinder<T extends OilPriceView> implements Unbinder {
  protected T target;

  public OilPriceViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtViewPrice = finder.findRequiredViewAsType(source, R.id.txt_view_price, "field 'mTxtViewPrice'", TextView.class);
    target.mTxtViewType = finder.findRequiredViewAsType(source, R.id.txt_view_type, "field 'mTxtViewType'", TextView.class);
    // Unlike the two lookups above, this one is cast to ImageView, so the id must name an
    // ImageView.
    target.mIvViewState = finder.findRequiredViewAsType(source, R.id.iv_view_state, "field 'mIvViewState'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtViewPrice = null;
    target.mTxtViewType = null;
    target.mIvViewState = null;

    this.target = null;
  }
}
