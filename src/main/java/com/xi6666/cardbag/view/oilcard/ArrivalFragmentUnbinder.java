/*
 * Butter Knife binding that puts the charge-detail ExpandableListView of an ArrivalFragment into
 * its mElvChargeDetial field when built, and clears it again in unbind.
 */
package com.xi6666.cardbag.view.oilcard;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class ArrivalFragmentUnbinder<T extends ArrivalFragment> implements Unbinder {

    protected T target;

    public ArrivalFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mElvChargeDetial = finder.findRequiredViewAsType(source, R.id.elv_chargeDetial, "field 'mElvChargeDetial'",  ExpandableListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mElvChargeDetial = null;

        this.target = null;
    }
}
