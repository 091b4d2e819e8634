/*
 * Forwards each click to the dialog's dismissDialog with the clicked view, after reporting the
 * click to VdsAgent. Instances come only from create, because the constructor is private.
 */
package com.xi6666.illegal.other;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ProvinceClickListener implements View.OnClickListener {
  private final WeiZhangSelectProvinceDialog dialog;

  private ProvinceClickListener(WeiZhangSelectProvinceDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(WeiZhangSelectProvinceDialog dialog) {
    return new ProvinceClickListener(dialog);
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.dismissDialog(view);
  }
}
