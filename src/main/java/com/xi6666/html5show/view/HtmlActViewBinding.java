/*
 * Looks up seven views of the HTML screen by resource id and stores them in HtmlAct's fields when
 * constructed. unbind clears those fields again. unbind may be called only once, because a second
 * call throws.
 */
package com.xi6666.html5show.view;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class HtmlActViewBinding<T extends HtmlAct> implements Unbinder {
    /**
     * Kept only so unbind can clear the target's fields; null marks an instance that is already
     * unbound.
     */
    protected T target;

    public HtmlActViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails when the view is missing or has the wrong type, and the
        // quoted field name goes into that error message.
        target.mWebView = finder.findRequiredViewAsType(source, R.id.web_html, "field 'mWebView'", WebView.class);
        target.mError = finder.findRequiredViewAsType(source, R.id.error, "field 'mError'", ImageView.class);
        target.mTryAgain = finder.findRequiredViewAsType(source, R.id.try_again, "field 'mTryAgain'", TextView.class);
        target.mErrorLayout = finder.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
        target.mTxtTiltle = finder.findRequiredViewAsType(source, R.id.txt_html_title, "field 'mTxtTiltle'", TextView.class);
        target.mTxtHtmlRight = finder.findRequiredViewAsType(source, R.id.txt_html_right, "field 'mTxtHtmlRight'", TextView.class);
        target.mTbHtml = finder.findRequiredViewAsType(source, R.id.tb_html, "field 'mTbHtml'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeat unbind: target is set to null at the end, so a second call lands
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting each view reference to null lets the activity let go of its views once it is
        // unbound.
        target.mWebView = null;
        target.mError = null;
        target.mTryAgain = null;
        target.mErrorLayout = null;
        target.mTxtTiltle = null;
        target.mTxtHtmlRight = null;
        target.mTbHtml = null;

        this.target = null;
    }


}
