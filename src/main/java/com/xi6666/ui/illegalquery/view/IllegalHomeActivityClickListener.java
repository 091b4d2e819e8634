package com.xi6666.ui.illegalquery.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click handler for the home activity. The click is reported to VdsAgent first, then handed on
 * to onMyOrderClick.
 */
final class IllegalHomeActivityClickListener implements View.OnClickListener {
	private final IllegalHomeActivity activity;
	
	private IllegalHomeActivityClickListener(IllegalHomeActivity activity) {
		this.activity = activity;
	}
	
	public static View.OnClickListener create(IllegalHomeActivity activity) {
		return new IllegalHomeActivityClickListener(activity);
	}
	
	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		activity.onMyOrderClick(view);
	}
}
