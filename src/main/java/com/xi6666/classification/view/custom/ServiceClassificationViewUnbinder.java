/*
 * Fills the tag cloud and title fields of a ServiceClassificationView by required id lookups under
 * source. unbind sets both fields and the stored target to null. It works once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.xi6666.classification.view.custom;

import android.widget.TextView;

import butterknife.Unbinder;

import com.xi6666.R;

public class ServiceClassificationViewUnbinder<T extends ServiceClassificationView> implements Unbinder {
  protected T target;

  public ServiceClassificationViewUnbinder(T target, final butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.mTag = finder.findRequiredViewAsType(source, R.id.service_classification_tcv, "field 'mTag'", TagCloudView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.service_classification_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTag = null;
    target.mTitleTv = null;

    this.target = null;
  }
}
