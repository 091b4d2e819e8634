/*
 * Rx callback that keeps a Context from creation. For each emitted value it calls
 * HtmlAct.saveScreenshot with that Context and the value cast to Boolean.
 */
package com.xi6666.html5show.view;

import android.content.Context;


import rx.functions.Action1;

final class ContextBooleanAction implements Action1 {
    private final HtmlAct activity;
    private final Context context;
    private ContextBooleanAction(HtmlAct htmlAct, Context context) {
        this.activity = htmlAct;
        this.context = context;
    }

    public static Action1 create(HtmlAct htmlAct, Context context) {
        return new ContextBooleanAction(htmlAct, context);
    }

    @Override
    public void call(Object granted) {
        // A non-Boolean value throws ClassCastException before saveScreenshot runs.
        this.activity.saveScreenshot(this.context, (Boolean) granted);
    }
}
