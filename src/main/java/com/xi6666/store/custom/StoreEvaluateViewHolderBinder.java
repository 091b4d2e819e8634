/*
 * Butter Knife unbinder for the evaluate adapter's view holder. It binds the single
 * mStoreEvaluateIv image view from the item layout when constructed and clears it in unbind, which
 * throws if called again.
 */
package com.xi6666.store.custom;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreEvaluateViewHolderBinder<T extends StoreEvaluateView.StoreEvaluateAdapter.StoreEvaluateViewHolder> implements Unbinder {

  protected T target;

  public StoreEvaluateViewHolderBinder(T target, Finder finder, Object view) {
    this.target = target;

    target.mStoreEvaluateIv = finder.findRequiredViewAsType(view, R.id.item_store_evaluate_iv, "field 'mStoreEvaluateIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStoreEvaluateIv = null;

    this.target = null;
  }
}
