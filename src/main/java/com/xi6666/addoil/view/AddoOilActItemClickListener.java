/*
 * Forwards item clicks from an AdapterView to AddoOilAct.onMoneyItemClick with the same parent,
 * view, position and id, after reporting the click to the GrowingIO agent.
 */
package com.xi6666.addoil.view;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddoOilActItemClickListener implements AdapterView.OnItemClickListener {
  private final AddoOilAct activity;

  /**
   * The constructor is private, so instances come only from the create factory.
   */
  private AddoOilActItemClickListener(AddoOilAct activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(AddoOilAct activity) {
    return new AddoOilActItemClickListener(activity);
  }

  @Override
	@Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	VdsAgent.onItemClick(this,parent,view,position,id);
    activity.onMoneyItemClick(parent, view, position,id);
  }
}
