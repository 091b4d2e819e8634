/*
 * Ties a click to one HomePromotionBean. The listener stores both the PromotionDialog and the bean
 * at creation. Each click is reported to VdsAgent before calling onPromotionClick with that bean
 * and the view, so each bean needs its own instance.
 */
package com.xi6666.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.databean.HomePromotionBean;

final class PromotionItemClickListener implements View.OnClickListener {
  private final PromotionDialog dialog;

  private final HomePromotionBean bean;

  private PromotionItemClickListener(PromotionDialog dialog, HomePromotionBean bean) {
    this.dialog = dialog;
    this.bean = bean;
  }

  public static View.OnClickListener create(PromotionDialog dialog, HomePromotionBean bean) {
    return new PromotionItemClickListener(dialog, bean);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.onPromotionClick(bean, view);
  }
}
