/*
 * Binds the six child views of an answer row into a TechnicianAnswerAdapter.ViewHolder and later
 * clears them. The constructor looks up each view by resource id in the given source through the
 * Finder and stores it in the holder's fields. unbind nulls those same fields and drops the holder
 * reference, so a second unbind call throws IllegalStateException.
 */
package com.xi6666.technician.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AnswerViewHolderUnbinder<T extends TechnicianAnswerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AnswerViewHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent or the view is
    // not of the given class, and it uses the quoted field name in that failure message.
    target.mImageRv = finder.findRequiredViewAsType(source, R.id.item_answer_image_rv, "field 'mImageRv'", RecyclerView.class);
    target.mTelTv = finder.findRequiredViewAsType(source, R.id.item_answer_tel_tv, "field 'mTelTv'", TextView.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.item_answer_time_tv, "field 'mTimeTv'", TextView.class);
    target.mDzCk = finder.findRequiredViewAsType(source, R.id.item_answer_ck, "field 'mDzCk'", CheckBox.class);
    target.mQuesTv = finder.findRequiredViewAsType(source, R.id.item_answer_ques_tv, "field 'mQuesTv'", TextView.class);
    target.mAnwserTv = finder.findRequiredViewAsType(source, R.id.item_anwser_tv, "field 'mAnwserTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageRv = null;
    target.mTelTv = null;
    target.mTimeTv = null;
    target.mDzCk = null;
    target.mQuesTv = null;
    target.mAnwserTv = null;

    // Clearing target here is what makes a later unbind call fail the null check above.
    this.target = null;
  }
}
