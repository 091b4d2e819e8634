/*
 * Delete handler for one row of IllegaQueryAdapter. It keeps the adapter and the position from
 * bind time, and on each tap asks the adapter to show its delete confirmation for that position.
 */
package com.xi6666.ui.illegalquery.adapter;

import com.xi6666.view.IllegaQueryItemView;

final class IllegaQueryDeleteListener implements IllegaQueryItemView.OnDeleteClickListener {
  private final IllegaQueryAdapter adapter;
  private final int position;

  private IllegaQueryDeleteListener(IllegaQueryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onDeleteClick() {
    adapter.showDeleteDialog(position);
  }

  public static IllegaQueryItemView.OnDeleteClickListener create(IllegaQueryAdapter adapter,
      int position) {
    return new IllegaQueryDeleteListener(adapter, position);
  }
}
