/*
 * ButterKnife binder for the dialog. bind returns a new ProvinceDialogBinding over the target,
 * finder and source as the Unbinder.
 */
package com.xi6666.illegal.other;

import butterknife.Unbinder;

public final class WeiZhangSelectProvinceDialog_ViewBinder implements butterknife.internal.ViewBinder<WeiZhangSelectProvinceDialog> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, WeiZhangSelectProvinceDialog target, Object source) {
    return new ProvinceDialogBinding<>(target, finder, source);
  }
}
