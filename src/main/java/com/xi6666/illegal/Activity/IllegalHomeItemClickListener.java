package com.xi6666.illegal.Activity;

import com.xi6666.illegal.Adapter.IllegaHomeAdapter;


/**
 * Forwards item clicks of {@link IllegaHomeAdapter} to {@link IllegalHomeAct}.
 */
final class IllegalHomeItemClickListener implements IllegaHomeAdapter.OnItemClickListener {
  private final IllegalHomeAct activity;

  private IllegalHomeItemClickListener(IllegalHomeAct activity) {
    this.activity = activity;
  }

  /**
   * Each call wraps the activity in a new listener; the private constructor leaves this as the
   * only way in.
   */
  public static IllegaHomeAdapter.OnItemClickListener create(IllegalHomeAct activity) {
    return new IllegalHomeItemClickListener(activity);
  }

  @Override
  public void onItemClick(int position) {
    // position is passed on unchanged and unchecked, so onRecordClick must cope with any value the
    // adapter reports.
    activity.onRecordClick(position);
  }
}
