/*
 * Calls HtmlAct.resetFileCallbacks with the closing dialog each time a dialog it is attached to is
 * dismissed. Unlike the click listeners, it reports nothing to the analytics agent.
 */
package com.xi6666.html5show.view;

import android.content.DialogInterface;


final class DialogDismissListener implements DialogInterface.OnDismissListener {

    private final HtmlAct activity;

    private DialogDismissListener(HtmlAct htmlAct) {
        this.activity = htmlAct;
    }

    public static DialogInterface.OnDismissListener create(HtmlAct htmlAct) {
        return new DialogDismissListener(htmlAct);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.resetFileCallbacks(dialog);
    }
}
