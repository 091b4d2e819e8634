/*
 * Wires TechnicianAnswerView to its inflated layout: the constructor finds each view by id,
 * assigns it to the target's fields, and installs debounced click listeners on the more link and
 * the answer header that call the target's onMoreClick and onItsAnswerClick. The two clickable
 * views are also kept here so unbind can detach their listeners after clearing the target's
 * fields. unbind nulls target, so it works once and a second call throws IllegalStateException.
 */
package com.xi6666.technician.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.carWash.base.view.CxxNotView;
import com.xi6666.carWash.base.view.LoadMoreRecyclerView;

public class TechnicianAnswerViewUnbinder<T extends TechnicianAnswerView> implements Unbinder {
  protected T target;

  /**
   * Same view as target.mMoreView; kept because unbind clears the target field before removing the
   * listener.
   */
  private View moreView;

  /**
   * The header row is bound only for its click method and has no field on the target, so this is
   * the only reference unbind can use to remove its listener.
   */
  private View answerView;

  public TechnicianAnswerViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTechnicianAnswerTv = finder.findRequiredViewAsType(source, R.id.technician_answer_tv, "field 'mTechnicianAnswerTv'", TextView.class);
    target.mTechnicianAnswerRv = finder.findRequiredViewAsType(source, R.id.technician_answer_content_rv, "field 'mTechnicianAnswerRv'", LoadMoreRecyclerView.class);
    moreView = finder.findRequiredView(source, R.id.technician_answer_more_tv, "field 'mMoreView' and method 'onMoreClick'");
    target.mMoreView = moreView;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a double tap
    // does not call onMoreClick twice.
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    target.mNotView = finder.findRequiredViewAsType(source, R.id.technician_answer_content_not_view, "field 'mNotView'", CxxNotView.class);
    target.mClickView = finder.findRequiredView(source, R.id.technician_click_iv, "field 'mClickView'");
    answerView = finder.findRequiredView(source, R.id.technician_answer_rl, "method 'onItsAnswerClick'");
    answerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItsAnswerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTechnicianAnswerTv = null;
    target.mTechnicianAnswerRv = null;
    target.mMoreView = null;
    target.mNotView = null;
    target.mClickView = null;

    // Listeners are removed through the references kept here because the target's mMoreView was
    // already nulled above.
    moreView.setOnClickListener(null);
    moreView = null;
    answerView.setOnClickListener(null);
    answerView = null;

    this.target = null;
  }
}
