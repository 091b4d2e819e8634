/*
 * Turns a View click into a call to IllageSurePayAct.onBackClick. Instances come only from create,
 * because the constructor is private.
 */
package com.xi6666.illegal.Activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks to IllageSurePayAct.onBackClick and reports each click to VdsAgent
 * first.
 */
final class IllageSurePayActClickListener implements View.OnClickListener {
    private final IllageSurePayAct activity;

    private IllageSurePayActClickListener(IllageSurePayAct activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(IllageSurePayAct activity) {
        return new IllageSurePayActClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told about the click before the activity acts on it.
        VdsAgent.onClick(this, view);
        activity.onBackClick(view);
    }
}
