/*
 * Rx callback that casts each emitted value to Boolean and hands it to HtmlAct.showPhotoChooser.
 */
package com.xi6666.html5show.view;


import rx.functions.Action1;

final class BooleanCallAction implements Action1 {
    private final HtmlAct activity;
    private BooleanCallAction(HtmlAct htmlAct) {
        this.activity = htmlAct;
    }

    public static Action1 create(HtmlAct htmlAct) {
        return new BooleanCallAction(htmlAct);
    }

    @Override
    public void call(Object granted) {
        // A non-Boolean value throws ClassCastException here, while null passes the cast as null.
        this.activity.showPhotoChooser((Boolean) granted);
    }
}
