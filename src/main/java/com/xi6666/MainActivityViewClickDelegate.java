/*
 * Forwards each click to MainActivity.handleViewClick after reporting it to the GrowingIO
 * VdsAgent; the private constructor makes create the only way to get one.
 */
package com.xi6666;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MainActivityViewClickDelegate implements View.OnClickListener {

	private final MainActivity activity;

	private MainActivityViewClickDelegate(MainActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(MainActivity activity) {
		return new MainActivityViewClickDelegate(activity);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// Reporting comes first, so the click is recorded even if the activity's handler throws.
		VdsAgent.onClick(this, view);
		activity.handleViewClick(view);
	}
}
