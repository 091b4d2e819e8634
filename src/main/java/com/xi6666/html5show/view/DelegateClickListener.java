/*
 * Sends view clicks to openFeedback on HtmlAct's nested HtmlWebViewClient after the analytics
 * agent records them. It holds the web view client, not the activity itself.
 */
package com.xi6666.html5show.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class DelegateClickListener implements android.view.View.OnClickListener {
    private final HtmlAct.HtmlWebViewClient client;
    private DelegateClickListener(HtmlAct.HtmlWebViewClient htmlWebViewClient) {
        this.client = htmlWebViewClient;
    }

    public static android.view.View.OnClickListener create(HtmlAct.HtmlWebViewClient htmlWebViewClient) {
        return new DelegateClickListener(htmlWebViewClient);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Recording precedes delegation, so the click is logged even if openFeedback fails.
        VdsAgent.onClick(this, view);
        client.openFeedback(view);
    }
}
