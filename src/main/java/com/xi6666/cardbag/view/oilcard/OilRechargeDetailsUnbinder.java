/*
 * Butter Knife binding for OilRechargeDetailsAct: the constructor looks up the toolbar and detail
 * views in source and stores them in the activity's fields. It also wires the pay button to the
 * activity's viewOnclick through a debouncing listener. unbind is called once after binding; it
 * nulls every field, detaches the listener and drops the target.
 */
package com.xi6666.cardbag.view.oilcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;

public class OilRechargeDetailsUnbinder<T extends OilRechargeDetailsAct> implements Unbinder {

    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view that was bound.
     */
    private View payButton;

    public OilRechargeDetailsUnbinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.mTxtBasetoolbarLeft = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_left, "field 'mTxtBasetoolbarLeft'", TextView.class);
        target.mTxtBasetoolbarTitle = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_title, "field 'mTxtBasetoolbarTitle'", TextView.class);
        target.mTxtBasetoolbarRight = finder.findRequiredViewAsType(source, R.id.txt_basetoolbar_right, "field 'mTxtBasetoolbarRight'", TextView.class);
        target.mBaseTb = finder.findRequiredViewAsType(source, R.id.base_tb, "field 'mBaseTb'", CompatToolbar.class);
        target.mWdzTv = finder.findRequiredViewAsType(source, R.id.wdz_tv, "field 'mWdzTv'", TextView.class);
        target.mOilRechargeWDetailsMoeny = finder.findRequiredViewAsType(source, R.id.oil_recharge_w_details_moeny, "field 'mOilRechargeWDetailsMoeny'", TextView.class);
        target.mItemOilRechargeDetailsCk = finder.findRequiredViewAsType(source, R.id.item_oil_recharge_details_ck, "field 'mItemOilRechargeDetailsCk'", TextView.class);
        target.mTxtLjcz = finder.findRequiredViewAsType(source, R.id.txt_ljcz, "field 'mTxtLjcz'", TextView.class);

        // The button is found as a plain View first so one lookup serves both the Button field and
        // the click binding; the description names both uses for error messages.
        View view = finder.findRequiredView(source,R.id.oil_recharge_details_topay_btn,"field 'mOilRechargeDetailsTopayBtn' and method 'viewOnclick'");
        target.mOilRechargeDetailsTopayBtn = finder.castView(view, R.id.oil_recharge_details_topay_btn, "field 'mOilRechargeDetailsTopayBtn'", Button.class);
        payButton = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap on pay calls viewOnclick once.
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
              public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtBasetoolbarLeft = null;
        target.mTxtBasetoolbarTitle = null;
        target.mTxtBasetoolbarRight = null;
        target.mBaseTb = null;
        target.mWdzTv = null;
        target.mOilRechargeWDetailsMoeny = null;
        target.mItemOilRechargeDetailsCk = null;
        target.mTxtLjcz = null;
        target.mOilRechargeDetailsTopayBtn = null;

        // Removing the listener drops the anonymous class, which holds the final target, so the
        // button no longer reaches the activity.
        payButton.setOnClickListener(null);
        payButton = null;

        this.target = null;
    }
}
