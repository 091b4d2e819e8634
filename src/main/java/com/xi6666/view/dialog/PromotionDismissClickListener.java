/*
 * Reports each click to VdsAgent and then calls the stored PromotionDialog's onCloseClick with the
 * clicked view. The private constructor means instances come only from create.
 */
package com.xi6666.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PromotionDismissClickListener implements View.OnClickListener {
  private final PromotionDialog dialog;

  private PromotionDismissClickListener(PromotionDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PromotionDialog dialog) {
    return new PromotionDismissClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.onCloseClick(view);
  }
}
