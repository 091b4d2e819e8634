/*
 * Attaches a debounced click listener to the tv_hanle_oilcard view that calls the NoOilCardView's
 * viewOnclick. The view is held only in this binder. unbind removes that listener and clears the
 * target, and it throws if repeated.
 */
package com.xi6666.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class NoOilCardViewBinder<T extends NoOilCardView> implements Unbinder {
  protected T target;

  private View oilCardView;

  public NoOilCardViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Only a method binding exists for this id, so no field on the target is assigned.
    View view = finder.findRequiredView(source, R.id.tv_hanle_oilcard, "method 'viewOnclick'");
    oilCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    oilCardView.setOnClickListener(null);
    oilCardView = null;

    this.target = null;
  }
}
