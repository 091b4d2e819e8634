/*
 * Looks up the five views of a shop row by resource id in the given source and stores them in the
 * view holder's fields. unbind nulls those fields and the held target.
 */
package com.xi6666.address.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

// Butter Knife view binding for DistributionShopAdapter.ViewHolder.
public class DistributionShopViewHolderUnbinder<T extends DistributionShopAdapter.ViewHolder> implements Unbinder {
  /**
   * unbind sets this to null, which turns every later unbind into a no-op.
   */
  protected T target;

  public DistributionShopViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or it is not the given class; the quoted
    // field name goes into that error.
    target.mHeadIv = finder.findRequiredViewAsType(source, R.id.service_store_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.service_store_title_tv, "field 'mTitleTv'", TextView.class);
    target.mDetailsTv = finder.findRequiredViewAsType(source, R.id.service_store_details_tv, "field 'mDetailsTv'", TextView.class);
    target.mDistanceTv = finder.findRequiredViewAsType(source, R.id.service_store_distance_tv, "field 'mDistanceTv'", TextView.class);
    // The phone icon is an ImageView found under the cell id.
    target.mTelIv = finder.findRequiredViewAsType(source, R.id.service_store_cell_iv, "field 'mTelIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Guards repeated calls: after the first unbind, target is null and this returns at once.
    if (target == null) {
      return;
    }
    target.mHeadIv = null;
    target.mTitleTv = null;
    target.mDetailsTv = null;
    target.mDistanceTv = null;
    target.mTelIv = null;
    // Dropping target as well means the holder is not kept alive through this binding.
    target = null;
  }

}
