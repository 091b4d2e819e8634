/*
 * Looks up the six views of a usage record row by id and stores each in the matching
 * UsageRecordViewHolder field. On unbind it clears all six, so the holder no longer references
 * them.
 */
package com.xi6666.illegal.see.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class UsageRecordViewHolderBinding<T extends UsageRecordAdapter.UsageRecordViewHolder> implements Unbinder {
  protected T target;

  public UsageRecordViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes its field name, so a missing view, or one of another type, fails with a
    // message naming that field.
    target.mOrderNumberTv = finder.findRequiredViewAsType(source, R.id.item_usage_record_number_tv, "field 'mOrderNumberTv'", TextView.class);
    target.mStatusTv = finder.findRequiredViewAsType(source, R.id.item_usage_record_status_tv, "field 'mStatusTv'", TextView.class);
    target.mContentTv = finder.findRequiredViewAsType(source, R.id.item_usage_record_content_tv, "field 'mContentTv'", TextView.class);
    target.mTimeTv = finder.findRequiredViewAsType(source, R.id.item_usage_record_time_tv, "field 'mTimeTv'", TextView.class);
    target.mNumTv = finder.findRequiredViewAsType(source, R.id.item_usage_record_num_tv, "field 'mNumTv'", TextView.class);
    target.mStatusIv = finder.findRequiredViewAsType(source, R.id.item_usage_record_status_iv, "field 'mStatusIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderNumberTv = null;
    target.mStatusTv = null;
    target.mContentTv = null;
    target.mTimeTv = null;
    target.mNumTv = null;
    target.mStatusIv = null;

    this.target = null;
  }
}
