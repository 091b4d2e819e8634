/*
 * Routes a dialog button or item click to HtmlAct.onAlbumChosen, passing on the dialog and the
 * clicked index, after the analytics agent records the click.
 */
package com.xi6666.html5show.view;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class AltDialogClickListener implements android.content.DialogInterface.OnClickListener {
    private final HtmlAct activity;
    private AltDialogClickListener(HtmlAct htmlAct) {
        this.activity = htmlAct;
    }

    public static android.content.DialogInterface.OnClickListener create(HtmlAct htmlAct) {
        return new AltDialogClickListener(htmlAct);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        // Recording comes first, so the click is logged even if onAlbumChosen throws.
        VdsAgent.onClick(this, dialog, which);
        activity.onAlbumChosen(dialog, which);
    }
}
