/*
 * Binds the single image view of a picture cell into a StoreEvaluateViewHolder by id through the
 * Finder, and clears it on unbind. After the first unbind the held target is null, so calling
 * unbind again throws IllegalStateException.
 */
package com.xi6666.technician.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreEvaluateViewHolderUnbinder<T extends TechnicianAnswerAdapter.StoreEvaluateAdapter.StoreEvaluateViewHolder> implements Unbinder {
  protected T target;

  public StoreEvaluateViewHolderUnbinder(final T target, Finder finder, Object source) {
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
