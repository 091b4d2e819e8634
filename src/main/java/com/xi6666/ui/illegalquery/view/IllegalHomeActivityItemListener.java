package com.xi6666.ui.illegalquery.view;

import com.xi6666.message.adapter.MessageDtialAdapter;

/**
 * Passes an adapter row click, by position, to the activity's queryCarAt. The position is
 * not checked here.
 */
final class IllegalHomeActivityItemListener implements MessageDtialAdapter.OnItemClickListener {
	private final IllegalHomeActivity activity;
	
	private IllegalHomeActivityItemListener(IllegalHomeActivity activity) {
		this.activity = activity;
	}
	
	public static MessageDtialAdapter.OnItemClickListener create(IllegalHomeActivity activity) {
		return new IllegalHomeActivityItemListener(activity);
	}
	
	@Override
	public void onItemClick(int position) {
		activity.queryCarAt(position);
	}
}
