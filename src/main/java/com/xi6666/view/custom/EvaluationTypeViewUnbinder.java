/*
 * Wires four type-choice TextViews of an EvaluationTypeView. The constructor looks up each view in
 * the source, stores it on the target and attaches a debounced click listener that forwards the
 * clicked view to the target's onTypeClick. Each view is also kept in a field here so unbind can
 * detach its listener later. unbind clears the target's fields, removes each listener and then
 * drops the target, so a second call throws.
 */
package com.xi6666.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class EvaluationTypeViewUnbinder<T extends EvaluationTypeView> implements Unbinder {
  protected T target;

  /**
   * Holds the bound view only so unbind can remove its click listener; the three fields below do
   * the same for the other views.
   */
  private View view2131690026;

  private View view2131690027;

  private View view2131690028;

  private View view2131690029;

  public EvaluationTypeViewUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each lookup. findRequiredView fails with the quoted description when an id is
    // missing from the source, so all four views must exist.
    View view;
    view = finder.findRequiredView(source, R.id.view_evaluation_type_whole_tv, "field 'mWholeTv' and method 'onTypeClick'");
    target.mWholeTv = finder.castView(view, R.id.view_evaluation_type_whole_tv, "field 'mWholeTv'", TextView.class);
    view2131690026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the type onTypeClick declares, so all four views
        // share one handler that tells them apart by the view it receives.
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.view_evaluation_type_good_tv, "field 'mGoodTv' and method 'onTypeClick'");
    target.mGoodTv = finder.castView(view, R.id.view_evaluation_type_good_tv, "field 'mGoodTv'", TextView.class);
    view2131690027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.view_evaluation_type_commonly_tv, "field 'mCommonlyTv' and method 'onTypeClick'");
    target.mCommonlyTv = finder.castView(view, R.id.view_evaluation_type_commonly_tv, "field 'mCommonlyTv'", TextView.class);
    view2131690028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.view_evaluation_type_difference_tv, "field 'mDifferenceTv' and method 'onTypeClick'");
    target.mDifferenceTv = finder.castView(view, R.id.view_evaluation_type_difference_tv, "field 'mDifferenceTv'", TextView.class);
    view2131690029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check makes a repeated unbind fail at once instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWholeTv = null;
    target.mGoodTv = null;
    target.mCommonlyTv = null;
    target.mDifferenceTv = null;

    view2131690026.setOnClickListener(null);
    view2131690026 = null;
    view2131690027.setOnClickListener(null);
    view2131690027 = null;
    view2131690028.setOnClickListener(null);
    view2131690028 = null;
    view2131690029.setOnClickListener(null);
    view2131690029 = null;

    this.target = null;
  }
}
