package com.xi6666.illegal.Activity;

import com.xi6666.illegal.Adapter.IllegaHomeAdapter;


/**
 * Forwards item events of {@link IllegaHomeAdapter} to {@link IllegalHomeAct}.
 */
final class IllegalHomeItemLongClickListener implements IllegaHomeAdapter.OnItemLongClickListener {
  private final IllegalHomeAct activity;

  private IllegalHomeItemLongClickListener(IllegalHomeAct activity) {
    this.activity = activity;
  }

  public static IllegaHomeAdapter.OnItemLongClickListener create(IllegalHomeAct activity) {
    return new IllegalHomeItemLongClickListener(activity);
  }

  @Override
  public void onItemLongClick(int position) {
    // Only forwards position; unlike the view click listeners, nothing is reported to VdsAgent
    // before onRecordLongClick runs.
    activity.onRecordLongClick(position);
  }
}
