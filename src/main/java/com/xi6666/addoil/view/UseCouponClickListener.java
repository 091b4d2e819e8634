/*
 * Click listener that passes each click to VdsAgent.onClick and then to the onViewClick method of
 * the UseCouponAct given to create.
 */
package com.xi6666.addoil.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UseCouponClickListener implements View.OnClickListener {
  private final UseCouponAct act;

  private UseCouponClickListener(UseCouponAct act) {
    this.act = act;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);act.onViewClick(view);
  }

  public static View.OnClickListener create(UseCouponAct act) {
    return new UseCouponClickListener(act);
  }
}
