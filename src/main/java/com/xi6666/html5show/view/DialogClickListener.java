/*
 * Routes dialog clicks to HtmlAct.onCameraChosen with the dialog and the clicked index, after the
 * analytics agent logs them. It mirrors the listener that goes to onAlbumChosen.
 */
package com.xi6666.html5show.view;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    private final HtmlAct activity;
    private DialogClickListener(HtmlAct htmlAct) {
        this.activity = htmlAct;
    }

    public static android.content.DialogInterface.OnClickListener create(HtmlAct htmlAct) {
        return new DialogClickListener(htmlAct);
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is passed unchanged, so onCameraChosen sees the raw button or item
        // index.
        VdsAgent.onClick(this, dialog, which);
        activity.onCameraChosen(dialog, which);
    }
}
