/*
 * Butter Knife unbinder for StoreScreenPopow that wires click handling rather than fields. Three
 * option views all call the target's onItemClick with the clicked view, and a fourth view calls
 * onDismissClick. The four views are kept in fields only so unbind can detach their listeners;
 * once unbound, taps no longer reach the target.
 */
package com.xi6666.store.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class StoreScreenPopowBinder<T extends StoreScreenPopow> implements Unbinder {

  protected T target;

    private View distanceView;
    private View popularityView;
    private View scoreView;
    private View dismissView;
  public StoreScreenPopowBinder(final T target, Finder finder, Object view) {
    this.target = target;

    distanceView = finder.findRequiredView(view, R.id.popop_store_screen_distance_tv, "method 'onItemClick'");
    // DebouncingOnClickListener ignores rapid repeat taps. castParam passes the clicked view,
    // parameter 0 of doClick, on as parameter 0 of onItemClick, cast to the type that method
    // declares.
    distanceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(finder.castParam(v, "doClick", 0, "onItemClick", 0));
      }
    });

    popularityView = finder.findRequiredView(view, R.id.popop_store_screen_popularity_tv, "method 'onItemClick'");
    popularityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(finder.castParam(v, "doClick", 0, "onItemClick", 0));
      }
    });

    scoreView = finder.findRequiredView(view, R.id.popop_store_screen_score_tv, "method 'onItemClick'");
    scoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick(finder.castParam(v, "doClick", 0, "onItemClick", 0));
      }
    });

    // Unlike the three options, this view calls onDismissClick with no argument.
    dismissView = finder.findRequiredView(view, R.id.popop_store_screen_view, "method 'onDismissClick'");
    dismissView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissClick();
      }
    });


  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its reference is dropped, so the anonymous listeners, which
    // hold target, stop reaching it even if the view stays alive.
    distanceView.setOnClickListener(null);
    distanceView = null;
    popularityView.setOnClickListener(null);
    popularityView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;

    this.target = null;
  }
}
