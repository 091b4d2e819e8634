/*
 * Binds the violation-card fragment's EmptyLayout, list and two buttons by id, and hooks both
 * buttons to one handler through debouncing listeners, so the fragment tells them apart by the
 * clicked view. The button views are kept so that unbind can remove their listeners as well as
 * null the fragment's fields.
 */
package com.xi6666.cardbag.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;
import com.xi6666.view.superrecyclerview.XRecyclerView;

/**
 * Binds the violation-card list, its state panels and the two buttons, which both call viewOnclick.
 */
public class IllageBagFrgmUnbinder<T extends IllageBagFrgm> implements Unbinder {
    protected T target;

    /**
     * Kept here because the fragment's button fields are nulled in unbind before the listeners are
     * cleared.
     */
    private View viewBuy;
    private View viewRedeemcode;

    /**
     * target is final because the anonymous listeners capture it.
     */
    public IllageBagFrgmUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mEmptIllagecardbag = finder.findRequiredViewAsType(source, R.id.empt_illagecardbag, "field 'mEmptIllagecardbag'", EmptyLayout.class);
        target.mXrecIllagecardbag = finder.findRequiredViewAsType(source, R.id.xrec_illagecardbag, "field 'mXrecIllagecardbag'", XRecyclerView.class);
        View view;
        view = finder.findRequiredView(source, R.id.btn_illagecardbag_buy, "field 'mBtnIllagecardbagBuy' and method 'viewOnclick'");
        target.mBtnIllagecardbagBuy = finder.castView(view, R.id.btn_illagecardbag_buy, "field 'mBtnIllagecardbagBuy'", Button.class);
        viewBuy = view;
        // DebouncingOnClickListener drops a click that follows too closely on another, so a double
        // tap runs viewOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_illagecardbag_redeemcode, "field 'mBtnIllagecardbagRedeemcode' and method 'viewOnclick'");
        target.mBtnIllagecardbagRedeemcode = finder.castView(view, R.id.btn_illagecardbag_redeemcode, "field 'mBtnIllagecardbagRedeemcode'", Button.class);
        viewRedeemcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOnclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmptIllagecardbag = null;
        target.mXrecIllagecardbag = null;
        target.mBtnIllagecardbagBuy = null;
        target.mBtnIllagecardbagRedeemcode = null;

        // Removing the listeners breaks the link from the views back to the fragment through the
        // captured target.
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewRedeemcode.setOnClickListener(null);
        viewRedeemcode = null;

        this.target = null;
    }
}
