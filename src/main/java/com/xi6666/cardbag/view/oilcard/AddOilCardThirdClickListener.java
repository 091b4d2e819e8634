/*
 * Click listener, built only through create, that hands each click to
 * AddOilCardAct.viewOnclickthird so a third group of views can share one handler.
 */
package com.xi6666.cardbag.view.oilcard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddOilCardThirdClickListener implements View.OnClickListener {

    private final AddOilCardAct  activity;

    private AddOilCardThirdClickListener(AddOilCardAct activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AddOilCardAct activity) {
        return new AddOilCardThirdClickListener(activity);
    }

    @Instrumented
    @Override
    public  void onClick(View view){
        // The analytics report comes first, then the activity's handler runs.
        VdsAgent.onClick(this, view);
        activity.viewOnclickthird(view);
    }
}
