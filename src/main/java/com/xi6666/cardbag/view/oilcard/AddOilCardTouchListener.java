/*
 * Touch listener, built only through create, that passes every touch event to
 * AddOilCardAct.onViewCodeTouch.
 */
package com.xi6666.cardbag.view.oilcard;

import android.view.MotionEvent;
import android.view.View;

final class AddOilCardTouchListener implements View.OnTouchListener {

    private final AddOilCardAct  activity;

    private AddOilCardTouchListener(AddOilCardAct activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(AddOilCardAct activity) {
        return new AddOilCardTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view,MotionEvent event){
        // The activity's result is returned unchanged; true consumes the event, so the view's own
        // touch handling then does not run.
        return activity.onViewCodeTouch(view, event);

    }
}
