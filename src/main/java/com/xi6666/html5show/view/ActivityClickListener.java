/*
 * Forwards view clicks to the owning HtmlAct's onNavigationClick after the analytics agent records
 * each click. Instances are made only through create.
 */
package com.xi6666.html5show.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ActivityClickListener implements android.view.View.OnClickListener {
    private final HtmlAct activity;
    private ActivityClickListener(HtmlAct htmlAct) {
        this.activity = htmlAct;
    }

    public static android.view.View.OnClickListener create(HtmlAct htmlAct) {
        return new ActivityClickListener(htmlAct);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent records the click first, so it is logged even if onNavigationClick
        // throws.
        VdsAgent.onClick(this, view);
        activity.onNavigationClick(view);
    }
}
