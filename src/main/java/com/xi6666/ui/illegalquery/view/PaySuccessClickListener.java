package com.xi6666.ui.illegalquery.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click handler for the pay-success activity. It only passes the click on and keeps no state of
 * its own.
 */
final class PaySuccessClickListener implements View.OnClickListener {
	private final IllegaPaySuccessActivity activity;
	
	private PaySuccessClickListener(IllegaPaySuccessActivity activity) {
		this.activity = activity;
	}
	
	public static View.OnClickListener create(IllegaPaySuccessActivity activity) {
		return new PaySuccessClickListener(activity);
	}
	
	@Override
	@Instrumented
	public void onClick(View view) {
		// VdsAgent is told of the click first, then the activity handles it in onBackClick.
		VdsAgent.onClick(this, view);
		activity.onBackClick(view);
	}
}
