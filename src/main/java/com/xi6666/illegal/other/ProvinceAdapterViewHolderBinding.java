/*
 * Binds and releases the single province TextView of a
 * WeiZhangSelectProvinceDialog.ProvinceAdapter.ViewHolder. The constructor looks the view up by id
 * and stores it in mProvinceTv, and unbind clears that field.
 */
package com.xi6666.illegal.other;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class ProvinceAdapterViewHolderBinding<T extends WeiZhangSelectProvinceDialog.ProvinceAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public ProvinceAdapterViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mProvinceTv = finder.findRequiredViewAsType(source, R.id.select_province_tv, "field 'mProvinceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProvinceTv = null;

    this.target = null;
  }
}
