/*
 * Forwards changes to a compound button's checked state to the payment activity's
 * onUseCheckedChanged, passing the button and its new state. The static create factory is the only
 * way to obtain an instance.
 */
package com.xi6666.ui.store.view;

import android.widget.CompoundButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StorePayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final StorePayActivity activity;

    private StorePayCheckedListener(StorePayActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        // Tracking is notified before the activity reacts, so the recorded event precedes any
        // change to the amount the activity makes.
        VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
        activity.onUseCheckedChanged(compoundButton, isChecked);
    }

    public static CompoundButton.OnCheckedChangeListener create(StorePayActivity activity) {
        return new StorePayCheckedListener(activity);
    }
}
