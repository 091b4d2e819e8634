/*
 * The constructor binds FindFragment's RecyclerView and toolbar fields, looking each up by id
 * through Finder. unbind nulls both fields and drops the target. Because target is then null, a
 * second unbind throws IllegalStateException.
 */
package com.xi6666.ui.find.view;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;

public class FindFragment_Unbinder<T extends FindFragment> implements Unbinder {
    protected T target;

    public FindFragment_Unbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mRcRc = finder.findRequiredViewAsType(source,
                R.id.rc_rc, "field 'mRcRc'", RecyclerView.class);
        target.mTbHomefrgm = finder.findRequiredViewAsType(source,
                R.id.tb_homefrgm, "field 'mTbHomefrgm'", CompatToolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRcRc = null;
        target.mTbHomefrgm = null;

        this.target = null;
    }
}
