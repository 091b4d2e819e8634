package com.xi6666.addoil.view;

import com.xi6666.view.VerticalTextview;

final class AddoOilActPositionListener implements VerticalTextview.OnItemClickListener {
  private final AddoOilAct activity;

  private AddoOilActPositionListener(AddoOilAct activity) {
    this.activity = activity;
  }

  public static VerticalTextview.OnItemClickListener create(AddoOilAct activity) {
    return new AddoOilActPositionListener(activity);
  }

  @Override
  public void onItemClick(int position) {
    // Any line of the scrolling notices opens the whole notice list.
    activity.refreshNotice(position);
  }
}
