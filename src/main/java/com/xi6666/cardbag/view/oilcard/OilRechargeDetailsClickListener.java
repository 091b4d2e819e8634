/*
 * Click listener, built only through create, that hands each click on an OilRechargeDetailsAct
 * view to its handleViewClick method.
 */
package com.xi6666.cardbag.view.oilcard;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OilRechargeDetailsClickListener implements View.OnClickListener {

    private final OilRechargeDetailsAct  activity;

    private OilRechargeDetailsClickListener(OilRechargeDetailsAct activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OilRechargeDetailsAct activity) {
        return new OilRechargeDetailsClickListener(activity);
    }

    @Instrumented
    @Override
    public  void onClick(View view){
        VdsAgent.onClick(this, view);
        // The analytics report comes first, then the activity's handler runs.
        activity.handleViewClick(view);
    }
}
