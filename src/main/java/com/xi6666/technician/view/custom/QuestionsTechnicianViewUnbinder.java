/*
 * Looks up the ask TextView by id in the given source and assigns it to the view's mAskTv. unbind
 * clears that field and the stored target, so a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.xi6666.technician.view.custom;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class QuestionsTechnicianViewUnbinder<T extends QuestionsTechnicianView> implements Unbinder {
  protected T target;

  public QuestionsTechnicianViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mAskTv = finder.findRequiredViewAsType(source, R.id.view_question_technician_ask_tv, "field 'mAskTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAskTv = null;

    this.target = null;
  }
}
