/*
 * Click handler for the details screen's error view. It reports the tap to GrowingIO's VdsAgent,
 * then calls reloadData on the activity it was created for, which repeats the store load.
 */
package com.xi6666.store;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StoreDetailsReloadListener implements View.OnClickListener {
  private final StoreDetailsAct activity;

  private StoreDetailsReloadListener(StoreDetailsAct activity) {
    this.activity = activity;
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.reloadData(view);
  }

  public static View.OnClickListener create(StoreDetailsAct activity) {
    return new StoreDetailsReloadListener(activity);
  }
}
