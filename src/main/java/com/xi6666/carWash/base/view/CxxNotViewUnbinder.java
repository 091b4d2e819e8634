/*
 * Looks up CxxNotView's message TextView on construction and clears the field on unbind, throwing
 * IllegalStateException if unbind is called twice.
 */
package com.xi6666.carWash.base.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class CxxNotViewUnbinder<T extends CxxNotView> implements Unbinder {
    protected T target;

    public CxxNotViewUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws if view_not_tv is missing or is not a TextView.
        target.mNotTv = finder.findRequiredViewAsType(source, R.id.view_not_tv, "field 'mNotTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNotTv = null;

        this.target = null;
    }
}
