/*
 * Connects an AddOilChoiceMoneyDialog to its inflated layout in the Butter Knife manner. The
 * constructor finds the title edit text and the left and right text buttons in source, stores them
 * in the dialog's fields, and routes clicks on both buttons to the dialog's viewOnclick. unbind
 * undoes all of this once: it clears the fields, detaches the listeners and drops the target.
 */
package com.xi6666.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class AddOilChoiceMoneyDialogUnbinder<T extends AddOilChoiceMoneyDialog> implements Unbinder {
    /**
     * Becomes null once unbind has run, and that null is how a repeated unbind call is detected.
     */
    protected T target;

    /**
     * Kept here, apart from the dialog's own field, so that unbind can still reach the view to
     * detach its listener.
     */
    private View leftView;
    private View rightView;

    public AddOilChoiceMoneyDialogUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mEtBasedialogTitle = finder.findRequiredViewAsType(source, R.id.et_basedialog_title, "field 'mEtBasedialogTitle'", EditText.class);
        View view;
        // findRequiredView throws an exception quoting this description if source has no such id,
        // so a layout without the button fails at bind time and not on the first click.
        view = finder.findRequiredView(source, R.id.txt_basedialog_left, "field 'mTxtBasedialogLeft' and method 'viewOnclick'");
        target.mTxtBasedialogLeft = finder.castView(view, R.id.txt_basedialog_left, "field 'mTxtBasedialogLeft'", TextView.class);
        leftView = view;
        // The listener is debounced, so a second tap that arrives too quickly is dropped. Both
        // buttons share viewOnclick, which has to tell them apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.txt_basedialog_right, "field 'mTxtBasedialogRight' and method 'viewOnclick'");
        target.mTxtBasedialogRight = finder.castView(view, R.id.txt_basedialog_right, "field 'mTxtBasedialogRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtBasedialogTitle = null;
        target.mTxtBasedialogLeft = null;
        target.mTxtBasedialogRight = null;

        // The listeners call the dialog through the captured constructor parameter, not through
        // this.target. They must be detached here, or they would keep reaching the dialog after
        // unbind.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;

        this.target = null;
    }
}
