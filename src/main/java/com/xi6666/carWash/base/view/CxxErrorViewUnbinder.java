/*
 * Fills CxxErrorView's button field from the source when constructed and nulls it again on unbind,
 * which is allowed only once.
 */
package com.xi6666.carWash.base.view;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

/*
 * errorview的viewUnbinder
 */

public class CxxErrorViewUnbinder<T extends CxxErrorView> implements Unbinder {
    protected T target;

    public CxxErrorViewUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mErrorBtn = finder.findRequiredViewAsType(source, R.id.buttonError, "field 'mErrorBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mErrorBtn = null;

        this.target = null;
    }
}
