/*
 * Binds CityAddressAct's RecyclerView and EmptyLayout fields to views found in source, without
 * click handlers, and nulls both fields on unbind.
 */
package com.xi6666.cityaddress.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.EmptyLayout;

public class CityAddressActUnbinder<T extends CityAddressAct> implements Unbinder {
    protected T target;

    public CityAddressActUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mRlCityAddress = finder.findRequiredViewAsType(source, R.id.rl_city_address, "field 'mRlCityAddress'", RecyclerView.class);
        target.mElCityAddress = finder.findRequiredViewAsType(source, R.id.el_city_address, "field 'mElCityAddress'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call clears target; the activity's fields are
        // nulled so its views are not held after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlCityAddress = null;
        target.mElCityAddress = null;

        this.target = null;
    }
}
