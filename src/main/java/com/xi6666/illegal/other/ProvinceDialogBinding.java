/*
 * Binds the province GridView and the background RelativeLayout of a WeiZhangSelectProvinceDialog
 * by id in the constructor. unbind sets both fields, and its own target, back to null.
 */
package com.xi6666.illegal.other;

import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class ProvinceDialogBinding<T extends WeiZhangSelectProvinceDialog> implements Unbinder {
  protected T target;

  public ProvinceDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mProvinceGv = finder.findRequiredViewAsType(source, R.id.select_province_gv, "field 'mProvinceGv'", GridView.class);
    target.mRelativeLayout = finder.findRequiredViewAsType(source, R.id.rl_province_bg, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProvinceGv = null;
    target.mRelativeLayout = null;

    this.target = null;
  }
}
