/*
 * Dialog click listener that carries one oil card bean and its list position, reports the click to
 * VdsAgent, then passes the bean, position, dialog and pressed button to the owner's
 * onOilCardAction.
 */
package com.xi6666.cardbag.view;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;

final class OilCardDialogClickListener implements android.content.DialogInterface.OnClickListener {
  private final OilCardDialogAction owner;

  private final OilCardListBean.DataBean bean;

  /**
   * Fixed at creation, so a listener built for one row always reports that row's position even if
   * the list changes later.
   */
  private final int position;

  private OilCardDialogClickListener(OilCardDialogAction owner, OilCardListBean.DataBean bean,
      int position) {
    this.owner = owner;
    this.bean = bean;
    this.position = position;
  }

  @Override @Instrumented
  public void onClick(android.content.DialogInterface dialog, int which) {
    VdsAgent.onClick(this, dialog, which);
    owner.onOilCardAction(bean, position, dialog, which);
  }

  public static DialogInterface.OnClickListener create(OilCardDialogAction owner,
      OilCardListBean.DataBean bean, int position) {
    return new OilCardDialogClickListener(owner, bean, position);
  }
}
