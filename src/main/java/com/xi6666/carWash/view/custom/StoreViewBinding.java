/*
 * Binds ten views of a StoreView, the store details plus a service name, money and go-pay text
 * view, from a source by id, and nulls every one of them on unbind. The constructor fills the
 * fields in the order listed; unbind clears the same set, and a second unbind throws.
 */
package com.xi6666.carWash.view.custom;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreViewBinding<T extends StoreView> implements Unbinder {
  protected T target;

  public StoreViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mScoreTv = finder.findRequiredViewAsType(source, R.id.store_score_tv, "field 'mScoreTv'", TextView.class);
    // mMeGo comes from the untyped lookup, so it is any View; every other field here is checked
    // against its TextView or ImageView class.
    target.mMeGo = finder.findRequiredView(source, R.id.view_store_me_go_iv, "field 'mMeGo'");
    target.mStoreIv = finder.findRequiredViewAsType(source, R.id.store_iv, "field 'mStoreIv'", ImageView.class);
    target.mStoreTitleTv = finder.findRequiredViewAsType(source, R.id.store_title, "field 'mStoreTitleTv'", TextView.class);
    target.mStoreLocationTv = finder.findRequiredViewAsType(source, R.id.store_location, "field 'mStoreLocationTv'", TextView.class);
    target.mStoreAddressTv = finder.findRequiredViewAsType(source, R.id.store_address, "field 'mStoreAddressTv'", TextView.class);
    target.mStoreTimeTv = finder.findRequiredViewAsType(source, R.id.store_time_tv, "field 'mStoreTimeTv'", TextView.class);
    // The service-row views use the same finder and source as the store views, so all ten ids must
    // be present under that one source.
    target.mStoreServiceNameTv = finder.findRequiredViewAsType(source, R.id.store_item_title, "field 'mStoreServiceNameTv'", TextView.class);
    target.mStoreServiceMoenyTv = finder.findRequiredViewAsType(source, R.id.store_moeny_tv, "field 'mStoreServiceMoenyTv'", TextView.class);
    target.mStoreGoPay = finder.findRequiredViewAsType(source, R.id.store_go_pay, "field 'mStoreGoPay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScoreTv = null;
    target.mMeGo = null;
    target.mStoreIv = null;
    target.mStoreTitleTv = null;
    target.mStoreLocationTv = null;
    target.mStoreAddressTv = null;
    target.mStoreTimeTv = null;
    target.mStoreServiceNameTv = null;
    target.mStoreServiceMoenyTv = null;
    target.mStoreGoPay = null;

    this.target = null;
  }
}
