/*
 * Click listener that first passes each click to GrowingIO's VdsAgent and then forwards it to the
 * onAccessClicked method of the UseCouponAct given to create.
 */
package com.xi6666.addoil.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UseCouponAccessClickListener implements View.OnClickListener {
  private final UseCouponAct act;

  private UseCouponAccessClickListener(UseCouponAct act) {
    this.act = act;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);act.onAccessClicked(view);
  }

  public static View.OnClickListener create(UseCouponAct act) {
    return new UseCouponAccessClickListener(act);
  }
}
