/*
 * Wires the back-home text view of an EvaluateSuccessActivity to its viewOnclick handler through a
 * debouncing click listener, and keeps that view so unbind can detach the listener and drop both
 * references.
 */
package com.xi6666.ui.store.view;

import android.view.View;

import butterknife.Unbinder;

import com.xi6666.R;

public class EvaluateSuccessActivityUnbinder<T extends EvaluateSuccessActivity> implements Unbinder {
  protected T target;

  private View backHomeView;

  public EvaluateSuccessActivityUnbinder(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.txt_back_home, "method 'viewOnclick'");
    backHomeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.viewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backHomeView.setOnClickListener(null);
    backHomeView = null;

    this.target = null;
  }
}
