/*
 * Binds a recharge-details row holder's time, type and amount TextViews from a source by view id,
 * and unbind releases them by nulling those fields and the target.
 */
package com.xi6666.cardbag.view.oilcard.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

/**
 * 充值明细的 ButterKnife的绑定类
 */
public class RechargeDetailsBinding<T extends RechargeDetailsAdapter.RechargeDetailsViewHolder> implements Unbinder {

    protected T target;

    public RechargeDetailsBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is a required ButterKnife lookup, so a missing id fails at bind time; the
        // quoted field name is used in that failure message.
        target.mTimeTv = finder.findRequiredViewAsType(source, R.id.item_oil_recharge_details_time, "field 'mTimeTv'", TextView.class);
        target.mTypeTv = finder.findRequiredViewAsType(source, R.id.item_oil_recharge_details_type, "field 'mTypeTv'", TextView.class);
        target.mMoenyTv = finder.findRequiredViewAsType(source, R.id.item_oil_recharge_details_moeny, "field 'mMoenyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Because target is nulled at the end, a second unbind returns here without doing
        // anything.
        if (target == null) {
            return;
        }
        target.mTimeTv = null;
        target.mTypeTv = null;
        target.mMoenyTv = null;
        target = null;
    }

}
