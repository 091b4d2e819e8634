/*
 * ButterKnife binder for the province cell holder. bind returns a new
 * ProvinceAdapterViewHolderBinding built from the target, finder and source, and that object
 * serves as the Unbinder.
 */
package com.xi6666.illegal.other;

import butterknife.Unbinder;

public final class WeiZhangSelectProvinceDialog$ProvinceAdapter$ViewHolder_ViewBinder implements butterknife.internal.ViewBinder<WeiZhangSelectProvinceDialog.ProvinceAdapter.ViewHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, WeiZhangSelectProvinceDialog.ProvinceAdapter.ViewHolder target, Object source) {
    return new ProvinceAdapterViewHolderBinding<>(target, finder, source);
  }
}
