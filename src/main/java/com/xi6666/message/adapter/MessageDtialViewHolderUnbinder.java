/*
 * Fills and clears the detail row holder's four view fields by looking up each required id in the
 * given source. The lookups run in the constructor. unbind nulls the same fields and drops the
 * holder, so it can succeed only once. The badge field is left alone, since the holder builds it
 * itself.
 */
package com.xi6666.message.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class MessageDtialViewHolderUnbinder<T extends MessageDtialAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MessageDtialViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTxtItemMessageTime = finder.findRequiredViewAsType(source, R.id.txt_item_message_time, "field 'mTxtItemMessageTime'", TextView.class);
    target.mTxtItemMessageTitle = finder.findRequiredViewAsType(source, R.id.txt_item_message_title, "field 'mTxtItemMessageTitle'", TextView.class);
    target.mCvItemMessage = finder.findRequiredViewAsType(source, R.id.cv_item_message, "field 'mCvItemMessage'", RelativeLayout.class);
    target.mTextView = finder.findRequiredViewAsType(source, R.id.txt_item_message_state, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtItemMessageTime = null;
    target.mTxtItemMessageTitle = null;
    target.mCvItemMessage = null;
    target.mTextView = null;

    this.target = null;
  }
}
