/*
 * Binds a type-details view holder and later unbinds it. The constructor looks up the image view
 * and three text views by id under source and assigns them to the holder's fields. unbind sets
 * those four fields and its own target to null. Each lookup is required, so a missing id fails
 * during construction. unbind works only once, since a second call finds target null and throws
 * IllegalStateException.
 */
package com.xi6666.classification.view.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class TypeDetailsViewHolderUnbinder<T extends TypeDetailsAdapter.TypeDetailsViewHodler> implements Unbinder {
  protected T target;

  public TypeDetailsViewHolderUnbinder(T target, final butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTypeDetailsIv = finder.findRequiredViewAsType(source, R.id.type_details_iv, "field 'mTypeDetailsIv'", ImageView.class);
    target.mTdTitlteTv = finder.findRequiredViewAsType(source, R.id.type_details_title, "field 'mTdTitlteTv'", TextView.class);
    target.mTdMessageTv = finder.findRequiredViewAsType(source, R.id.type_details_messages, "field 'mTdMessageTv'", TextView.class);
    target.mTdOriginalTv = finder.findRequiredViewAsType(source, R.id.type_details_original, "field 'mTdOriginalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTypeDetailsIv = null;
    target.mTdTitlteTv = null;
    target.mTdMessageTv = null;
    target.mTdOriginalTv = null;

    this.target = null;
  }
}
