/*
 * Constructing this binds the required car_type_list_tv text view into a
 * SelectCarDialog.CarTypeAdapter holder's mListTv. unbind nulls the field and the holder
 * reference, so calling it again throws IllegalStateException.
 */
package com.xi6666.car.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class SelectCarDialogCarTypeViewHolderUnbinder<T extends SelectCarDialog.CarTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelectCarDialogCarTypeViewHolderUnbinder(T target, Finder finder,
      Object source) {
    this.target = target;

    target.mListTv = finder.findRequiredViewAsType(source, R.id.car_type_list_tv, "field 'mListTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListTv = null;

    this.target = null;
  }
}
