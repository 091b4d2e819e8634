/*
 * Binds a CxxDialog's views through a ButterKnife Finder and undoes that binding later. The
 * constructor fills the title, message, left and right text fields and attaches debounced click
 * listeners that forward to onLeftClick and onRightText. unbind nulls those fields and detaches
 * both listeners, and it may run only once.
 */
package com.xi6666.carWash.base.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xi6666.R;

/*
 * dialog的viewunbinder
 */

public class CxxDialogUnbinder<T extends CxxDialog> implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener set on each side.
     */
    private View leftView;
    private View rightView;
    protected T target;

    public CxxDialogUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        target.mMessageTv = finder.findRequiredViewAsType(source, R.id.message, "field 'mMessageTv'", TextView.class);
        View view;
        // findRequiredView throws an exception naming this field and method if the id is absent
        // from source.
        view = finder.findRequiredView(source, R.id.dialog_left_tv, "field 'mLeftTv' and method 'onLeftClick'");
        target.mLeftTv = finder.castView(view, R.id.dialog_left_tv, "field 'mLeftTv'", TextView.class);
        this.leftView = view;
        // The debouncing listener ignores clicks until its posted re-enable runs, so taps in quick
        // succession reach onLeftClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_right_tv, "field 'mRightTv' and method 'onRightText'");
        target.mRightTv = finder.castView(view, R.id.dialog_right_tv, "field 'mRightTv'", TextView.class);
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightText(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mMessageTv = null;
        target.mLeftTv = null;
        target.mRightTv = null;

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        this.target = null;
    }
}
