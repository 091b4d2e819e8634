/*
 * Shows a help page of common questions. It sets up a toolbar whose back view closes the activity,
 * then loads a page under ApiService.BASE_URL into a WebView with JavaScript turned on.
 */
package com.xi6666.illegal.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.illegal.api.ApiService;

public class ProblemAct extends BaseActivity {

    private WebView webView;

    private void initToolbar() {
        Toolbar problemTb = (Toolbar) findViewById(R.id.problem_tb);
        setSupportActionBar(problemTb);
        // The back view is a separate view in the layout, so it needs its own listener to finish
        // the activity.
        findViewById(R.id.problem_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        initToolbar();
        // Kept in a field, although onCreate is the only place that uses it.
        webView = (WebView) findViewById(R.id.web_problem);
        //页面需要支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //加载常见问题页面
        webView.loadUrl(ApiService.BASE_URL + "illegal/problems");
    }

}
