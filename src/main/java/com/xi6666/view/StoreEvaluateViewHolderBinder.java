/*
 * Binds the mStoreEvaluateIv ImageView of a StoreEvaluateViewHolder from the source by the
 * item_store_evaluate_iv id. unbind nulls that field and the target, and it throws
 * IllegalStateException on a second call.
 */
package com.xi6666.view;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreEvaluateViewHolderBinder<T extends StoreDetialEvaluateView.StoreEvaluateAdapter.StoreEvaluateViewHolder> implements Unbinder {
  protected T target;

  public StoreEvaluateViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mStoreEvaluateIv = finder.findRequiredViewAsType(source, R.id.item_store_evaluate_iv, "field 'mStoreEvaluateIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStoreEvaluateIv = null;

    this.target = null;
  }
}
