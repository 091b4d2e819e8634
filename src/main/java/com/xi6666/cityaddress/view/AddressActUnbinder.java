/*
 * Binds AddressAct's view fields to views found in source and routes clicks on the three
 * RelativeLayout rows to target.onViewClick; unbind reverses all of this. ButterKnife's required
 * lookups throw when an id is absent, so the layout must contain all six ids.
 */
package com.xi6666.cityaddress.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;

public class AddressActUnbinder<T extends AddressAct> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the activity's fields so unbind can still reach these views to clear their
     * listeners after those fields are nulled.
     */
    private View rlAddressLocationView;
    private View rlAddressProverView;
    private View rlAddressFailView;

    public AddressActUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mTxtAddressLocation = finder.findRequiredViewAsType(source, R.id.txt_address_location, "field 'mTxtAddressLocation'", TextView.class);
        View view;
        // One view serves both the field and the click handler, so it is looked up once, cast for
        // the field and then given the listener.
        view = finder.findRequiredView(source, R.id.rl_address_location, "field 'mRlAddressLocation' and method 'onViewClick'");
        target.mRlAddressLocation = finder.castView(view, R.id.rl_address_location, "field 'mRlAddressLocation'", RelativeLayout.class);
        rlAddressLocationView = view;
        // The debouncing listener suppresses repeat clicks fired in quick succession, so a fast
        // double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address_prover, "field 'mRlAddressProver' and method 'onViewClick'");
        target.mRlAddressProver = finder.castView(view, R.id.rl_address_prover, "field 'mRlAddressProver'", RelativeLayout.class);
        rlAddressProverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address_fail, "field 'mRlAddressFail' and method 'onViewClick'");
        target.mRlAddressFail = finder.castView(view, R.id.rl_address_fail, "field 'mRlAddressFail'", RelativeLayout.class);
        rlAddressFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mRvAddress = finder.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.el_address, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call is rejected because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtAddressLocation = null;
        target.mRlAddressLocation = null;
        target.mRlAddressProver = null;
        target.mRlAddressFail = null;
        target.mRvAddress = null;
        target.mEmptyLayout = null;

        // Clearing the listeners drops the anonymous classes that capture target, so these views
        // no longer reference the activity after unbind.
        rlAddressLocationView.setOnClickListener(null);
        rlAddressLocationView = null;
        rlAddressProverView.setOnClickListener(null);
        rlAddressProverView = null;
        rlAddressFailView.setOnClickListener(null);
        rlAddressFailView = null;

        this.target = null;
    }
}
