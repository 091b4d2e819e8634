/*
 * Butter Knife unbinder that fills the three four-slot arrays of a StoreDetailsServiceItemView
 * from its layout and later clears them. The constructor looks up every view at once, so the
 * target's fields are ready as soon as it returns. unbind reverses this and may run only once.
 */
package com.xi6666.store.custom;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.xi6666.R;

public class StoreDetailsServiceItemViewBinder<T extends StoreDetailsServiceItemView> implements Unbinder {

  protected T target;

  public StoreDetailsServiceItemViewBinder(T target, Finder finder, Object view) {
    this.target = target;

    // Slots follow the order one to four, and index i of mServiceLl, mServiceTv and mServiceIv
    // refers to the same entry. For example, index 2 holds the three container with its three_tv
    // text and three_iv image. A missing id fails here, with the quoted field name in the message.
    target.mServiceLl = Utils.arrayOf(finder.findRequiredView(view, R.id.store_details_service_one, "field 'mServiceLl'")
        ,finder.findRequiredView(view, R.id.store_details_service_two, "field 'mServiceLl'")
        ,finder.findRequiredView(view, R.id.store_details_service_three, "field 'mServiceLl'")
        ,finder.findRequiredView(view, R.id.store_details_service_four, "field 'mServiceLl'")
        );
    target.mServiceTv = Utils.arrayOf(finder.findRequiredViewAsType(view, R.id.store_details_service_one_tv, "field 'mServiceTv'", TextView.class)
        ,finder.findRequiredViewAsType(view, R.id.store_details_service_two_tv, "field 'mServiceTv'", TextView.class)
        ,finder.findRequiredViewAsType(view, R.id.store_details_service_three_tv, "field 'mServiceTv'", TextView.class)
        ,finder.findRequiredViewAsType(view, R.id.store_details_service_four_tv, "field 'mServiceTv'", TextView.class)
        );
    target.mServiceIv = Utils.arrayOf(finder.findRequiredViewAsType(view, R.id.store_details_service_one_iv, "field 'mServiceIv'", ImageView.class)
        ,finder.findRequiredViewAsType(view, R.id.store_details_service_two_iv, "field 'mServiceIv'", ImageView.class)
        ,finder.findRequiredViewAsType(view, R.id.store_details_service_three_iv, "field 'mServiceIv'", ImageView.class)
        ,finder.findRequiredViewAsType(view, R.id.store_details_service_four_iv, "field 'mServiceIv'", ImageView.class)
        );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mServiceLl = null;
    target.mServiceTv = null;
    target.mServiceIv = null;

    this.target = null;
  }
}
