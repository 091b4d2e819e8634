/*
 * Shows one web page in a WebView and switches an EmptyLayout between loading, content and error.
 * loadPage clears the failure flag, shows the loading panel and loads the url. The WebViewClient
 * shows the content when the page finishes, unless an error came first. The error panel's button
 * runs loadPage again.
 */
package com.xi6666.productdetails.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.view.EmptyLayout;

/**
 * One tab of the goods details: the page at the given url, with loading and error panels.
 */
public class ProductDetialFrgm extends Fragment {

    WebView mWebView;
    EmptyLayout mEmpHtml;
    private Unbinder unbinder;
    private String url;
    /**
     * Set by onReceivedError, read when the page finishes, so a failed load keeps the error panel.
     */
    private boolean loadFailed;

    /**
     * onCreateView reads the url back from the arguments and assumes they exist, which this
     * factory ensures.
     */
    public static ProductDetialFrgm newInstance(String url) {
        ProductDetialFrgm fragment = new ProductDetialFrgm();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detial, container, false);
        unbinder = ButterKnife.bind(this, view);
        url = getArguments().getString("url");
        // JavaScript is enabled for the pages loaded here.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                super.onPageFinished(view, finishedUrl);
                // onPageFinished also fires after a failed load, so the flag keeps the error panel
                // in place. The null check covers a callback that arrives while mEmpHtml is unset.
                if (!loadFailed && mEmpHtml != null) {
                    mEmpHtml.showContent();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                if (mEmpHtml != null) {
                    mEmpHtml.showError();
                }
            }
        });
        mEmpHtml.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                loadPage();
            }
        });
        loadPage();
        return view;
    }

    private void loadPage() {
        // Reset before each load so a retry after an error can show the content again.
        loadFailed = false;
        mEmpHtml.showLoading();
        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
