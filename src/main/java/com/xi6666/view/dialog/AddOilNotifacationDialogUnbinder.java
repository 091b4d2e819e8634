/*
 * Connects an AddOilNotifacationDialog to its layout. The constructor stores the receive-success
 * text view in the dialog and sends clicks on the close image to the dialog's viewOnClick. unbind
 * clears the field and the listener, and it can run only once.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AddOilNotifacationDialogUnbinder<T extends AddOilNotifacationDialog> implements Unbinder {
    protected T target;

    private View closeView;

    public AddOilNotifacationDialogUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mTxtReceiveSuccessContent = finder.findRequiredViewAsType(source, R.id.txt_receive_success_content, "field 'mTxtReceiveSuccessContent'", TextView.class);
        View view;
        // The close image is bound only to the click method, so the dialog has no field for it.
        // closeView is the only reference unbind has for removing the listener.
        view = finder.findRequiredView(source, R.id.iv_receive_success_close, "method 'viewOnClick'");
        closeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so the views are never cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtReceiveSuccessContent = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
