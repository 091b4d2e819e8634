/*
 * Click listener, built only through create because the constructor is private, that hands each
 * click on an AddOilCardAct view to its viewOnclick method.
 */
package com.xi6666.cardbag.view.oilcard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddOilCardClickListener implements View.OnClickListener {

    private final AddOilCardAct  activity;

    private AddOilCardClickListener(AddOilCardAct activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddOilCardAct activity) {
        return new AddOilCardClickListener(activity);
    }

    @Instrumented
    @Override
    public  void onClick(View view){
        // Reports the click to the analytics agent before the activity handles it.
        VdsAgent.onClick(this, view);
        activity.viewOnclick(view);
    }
}
