/*
 * Connects a VersionDialog to its inflated layout in the Butter Knife manner. The constructor
 * stores the cancel, update, name and content text views in the dialog and routes clicks on cancel
 * and update to the dialog's viewOnclick. unbind clears all four fields, detaches both listeners
 * and can run only once.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class VersionDialogUnbinder<T extends VersionDialog> implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a repeated unbind call is detected.
     */
    protected T target;

    /**
     * Copies of the two clickable views, kept so unbind can detach their listeners after the
     * dialog's fields are cleared.
     */
    private View cancelView;
    private View updateView;

    public VersionDialogUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Cancel serves as both a field and a click source, so it is found once and then cast to
        // TextView; a missing id throws with this description.
        view = finder.findRequiredView(source, R.id.txt_version_cancle, "field 'mTxtVersionCancle' and method 'viewOnclick'");
        target.mTxtVersionCancle = finder.castView(view, R.id.txt_version_cancle, "field 'mTxtVersionCancle'", TextView.class);
        cancelView = view;
        // Debounced, so a rapid second tap is dropped. Both buttons share viewOnclick, which
        // branches on the view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_version_updata, "field 'mTxtVersionUpdata' and method 'viewOnclick'");
        target.mTxtVersionUpdata = finder.castView(view, R.id.txt_version_updata, "field 'mTxtVersionUpdata'", TextView.class);
        updateView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        // These two views are found after the listeners are attached, and a missing id throws
        // before the constructor returns.
        target.mTxtVersionName = finder.findRequiredViewAsType(source, R.id.txt_version_name, "field 'mTxtVersionName'", TextView.class);
        target.mTxtVersionContent = finder.findRequiredViewAsType(source, R.id.txt_version_content, "field 'mTxtVersionContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtVersionCancle = null;
        target.mTxtVersionUpdata = null;
        target.mTxtVersionName = null;
        target.mTxtVersionContent = null;

        // The listeners hold the final constructor parameter, so they must be removed here, or
        // clicks would still reach the dialog after unbind.
        cancelView.setOnClickListener(null);
        cancelView = null;
        updateView.setOnClickListener(null);
        updateView = null;

        this.target = null;
    }
}
