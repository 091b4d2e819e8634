/*
 * Fills a SelectCarDialog's type label, a BorderTextView, and its car type ListView from the
 * source. Both lookups are required and typed, so a missing id or a mismatched class fails at
 * construction. unbind nulls both fields and the dialog reference, so a second call throws
 * IllegalStateException.
 */
package com.xi6666.car.adapter;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.car.view.custom.BorderTextView;

public class SelectCarDialogUnbinder<T extends SelectCarDialog> implements Unbinder {
  protected T target;

  public SelectCarDialogUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTypeTv = finder.findRequiredViewAsType(source, R.id.car_type_id, "field 'mTypeTv'", BorderTextView.class);
    target.mCarTypeLv = finder.findRequiredViewAsType(source, R.id.car_type_list, "field 'mCarTypeLv'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTypeTv = null;
    target.mCarTypeLv = null;

    this.target = null;
  }
}
