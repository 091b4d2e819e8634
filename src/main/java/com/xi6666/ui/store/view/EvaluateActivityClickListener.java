/*
 * Turns a View click into a call to the evaluate activity's share method. The static create
 * factory is the only way to build one, since the constructor is private.
 */
package com.xi6666.ui.store.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EvaluateActivityClickListener implements View.OnClickListener {
    private final StoreOrderEvaluateActivity activity;

    private EvaluateActivityClickListener(StoreOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(android.view.View view) {
        // The click is reported to the GrowingIO agent before it is forwarded, so tracking records
        // it even if share throws.
        VdsAgent.onClick(this, view);
        activity.share(view);
    }

    public static View.OnClickListener create(StoreOrderEvaluateActivity activity) {
        return new EvaluateActivityClickListener(activity);
    }
}
