/*
 * Click listener that reports each click to the VdsAgent analytics hook first, then asks the held
 * card bag activity to show the redeem dialog for the clicked view.
 */
package com.xi6666.cardbag.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CardBagActionClickListener implements View.OnClickListener {
  private final CardBagAct activity;

  private CardBagActionClickListener(CardBagAct activity) {
    this.activity = activity;
  }

  @Override @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.showRedeemDialog(view);
  }

  public static View.OnClickListener create(CardBagAct activity) {
    return new CardBagActionClickListener(activity);
  }
}
