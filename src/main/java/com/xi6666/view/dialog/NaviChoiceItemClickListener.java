/*
 * Forwards each click to NaviChoiceDialog.onItemClick with the clicked view, after reporting it to
 * VdsAgent. Because the view is passed along, one instance can serve several item views of the
 * same dialog.
 */
package com.xi6666.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NaviChoiceItemClickListener implements View.OnClickListener {
  private final NaviChoiceDialog dialog;

  private NaviChoiceItemClickListener(NaviChoiceDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(NaviChoiceDialog dialog) {
    return new NaviChoiceItemClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    dialog.onItemClick(view);
  }
}
