/*
 * Binds four TextViews of an EvaluateItemView into its fields and sends a click on any of them to
 * the one onTypeClick handler. The constructor does every lookup and all listener wiring at once.
 * It keeps each view in a private field so that unbind can later remove its listener. unbind works
 * only once: it clears the target's four fields, removes the four listeners and then drops the
 * target.
 */
package com.xi6666.store.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

public class EvaluateItemViewUnbinder<T extends EvaluateItemView> implements Unbinder {
  /**
   * Stays set until unbind; a null value here means the bindings have already been released.
   */
  protected T target;

  private View wholeView;
  private View goodView;
  private View commonlyView;
  private View differenceView;

  public EvaluateItemViewUnbinder(final T target, final Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails if source has no view with this id, and its error message uses the
    // quoted text. castView then checks that the view really is a TextView before it is stored on
    // the target.
    View wholeView = finder.findRequiredView(source, R.id.view_evaluation_type_whole_tv, "field 'mWholeTv' and method 'onTypeClick'");
    target.mWholeTv = finder.castView(wholeView, R.id.view_evaluation_type_whole_tv, "field 'mWholeTv'", TextView.class);
    this.wholeView = wholeView;
    // The debouncing listener drops rapid repeat clicks. castParam converts the clicked View to
    // the parameter type onTypeClick declares, so one handler serves all four views and can tell
    // them apart by its argument.
    wholeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
    View goodLocal = finder.findRequiredView(source, R.id.view_evaluation_type_good_tv, "field 'mGoodTv' and method 'onTypeClick'");
    target.mGoodTv = finder.castView(goodLocal, R.id.view_evaluation_type_good_tv, "field 'mGoodTv'", TextView.class);
    goodView = goodLocal;
    goodLocal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
    View commonlyLocal = finder.findRequiredView(source, R.id.view_evaluation_type_commonly_tv, "field 'mCommonlyTv' and method 'onTypeClick'");
    target.mCommonlyTv = finder.castView(commonlyLocal, R.id.view_evaluation_type_commonly_tv, "field 'mCommonlyTv'", TextView.class);
    commonlyView = commonlyLocal;
    commonlyLocal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
    View differenceLocal = finder.findRequiredView(source, R.id.view_evaluation_type_difference_tv, "field 'Difference' and method 'onTypeClick'");
    target.Difference = finder.castView(differenceLocal, R.id.view_evaluation_type_difference_tv, "field 'Difference'", TextView.class);
    differenceView = differenceLocal;
    differenceLocal.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick(finder.castParam(p0, "doClick", 0, "onTypeClick", 0));
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWholeTv = null;
    target.mGoodTv = null;
    target.mCommonlyTv = null;
    target.Difference = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // target reachable.
    wholeView.setOnClickListener(null);
    wholeView = null;
    goodView.setOnClickListener(null);
    goodView = null;
    commonlyView.setOnClickListener(null);
    commonlyView = null;
    differenceView.setOnClickListener(null);
    differenceView = null;

    this.target = null;
  }
}
