/*
 * Holds the view bindings for a HomeFrgm. The constructor looks up seven required views in the
 * source, casts them into the fragment's fields, and attaches debouncing click listeners to four
 * of them that forward to onViewClick. Those four views are also kept here so unbind can detach
 * their listeners. unbind then nulls every bound field and the target, so a second call throws.
 */
package com.xi6666.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;
import com.xi6666.view.CompatToolbar;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeFrgmUnbinder<T extends HomeFrgm> implements Unbinder {
    protected T target;

    private View addressView;

    private View logoView;

    private View backTopView;

    private View netStateView;

    /**
     * Each required lookup fails if the view is absent from the source; the description string
     * names the field and method for that error.
     */
    public HomeFrgmUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.txt_homefrgm_address, "field 'mTxtHomefrgmAddress' and method 'onViewClick'");
        target.mTxtHomefrgmAddress = finder.castView(view, R.id.txt_homefrgm_address, "field 'mTxtHomefrgmAddress'", TextView
                .class);
        addressView = view;
        // The debouncing listener drops rapid repeated taps before calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_homefrgm_logo, "field 'mIvHomefrgmLogo' and method 'onViewClick'");
        target.mIvHomefrgmLogo = finder.castView(view, R.id.iv_homefrgm_logo, "field 'mIvHomefrgmLogo'", ImageView.class);
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Views without click bindings are looked up and cast in one step.
        target.mTbHomefrgm = finder.findRequiredViewAsType(source, R.id.tb_homefrgm, "field 'mTbHomefrgm'", CompatToolbar.class);
        target.mXrlvHomefrgm = finder.findRequiredViewAsType(source, R.id.xrlv_homefrgm, "field 'mXrlvHomefrgm'", XRecyclerView.class);
        target.mPtrFrameLayout = finder.findRequiredViewAsType(source, R.id.pfl_home, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        view = finder.findRequiredView(source, R.id.iv_homepage_backtop, "field 'mIvBackTop' and method 'onViewClick'");
        target.mIvBackTop = finder.castView(view, R.id.iv_homepage_backtop, "field 'mIvBackTop'", ImageView.class);
        backTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_homefrgm_state, "field 'mTvNetStateError' and method 'onViewClick'");
        target.mTvNetStateError = finder.castView(view, R.id.tv_homefrgm_state, "field 'mTvNetStateError'", TextView.class);
        netStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag; it is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtHomefrgmAddress = null;
        target.mIvHomefrgmLogo = null;
        target.mTbHomefrgm = null;
        target.mXrlvHomefrgm = null;
        target.mPtrFrameLayout = null;
        target.mIvBackTop = null;
        target.mTvNetStateError = null;

        // Listeners are removed so the views no longer reference the fragment.
        addressView.setOnClickListener(null);
        addressView = null;
        logoView.setOnClickListener(null);
        logoView = null;
        backTopView.setOnClickListener(null);
        backTopView = null;
        netStateView.setOnClickListener(null);
        netStateView = null;

        this.target = null;
    }
}
