/*
 * Passes the province chosen in the province dialog to the add-car-info activity by calling
 * setProvince with the short name. The constructor is private, so instances come only from create.
 */
package com.xi6666.ui.illegalquery.view;

import com.xi6666.illegal.other.WeiZhangSelectProvinceDialog;

final class ProvinceSelectListener implements WeiZhangSelectProvinceDialog.OnProvinceSelectedListener {
  private final IllegaAddCarInfoActivity activity;

  private ProvinceSelectListener(IllegaAddCarInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProvinceSelected(String provinceShortName) {
    activity.setProvince(provinceShortName);
  }

  public static WeiZhangSelectProvinceDialog.OnProvinceSelectedListener create(
      IllegaAddCarInfoActivity activity) {
    return new ProvinceSelectListener(activity);
  }
}
