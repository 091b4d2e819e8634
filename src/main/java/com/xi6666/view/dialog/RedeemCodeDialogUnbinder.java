/*
 * Connects a RedeemCodeDialog to its inflated layout in the Butter Knife manner. The constructor
 * stores the edit text, the input card, the success panel, the content and know texts, and the
 * error text in the dialog's fields. It routes clicks on the know text and on the left and right
 * buttons to viewOnclick. unbind clears every one of those fields, detaches the three listeners
 * and can run only once.
 */
package com.xi6666.view.dialog;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xi6666.R;

public class RedeemCodeDialogUnbinder<T extends RedeemCodeDialog> implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a repeated unbind call is detected.
     */
    protected T target;

    /**
     * The three view fields are the only references unbind has to the click sources. The left and
     * right buttons have no field in the dialog at all.
     */
    private View leftView;
    private View rightView;
    private View knowView;

    public RedeemCodeDialogUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mEditText = finder.findRequiredViewAsType(source, R.id.et_basedialog_title, "field 'mEditText'", EditText.class);
        target.mBgExchange = finder.findRequiredViewAsType(source, R.id.cd_exchange, "field 'mBgExchange'", CardView.class);
        target.mBgExchangeSucess = finder.findRequiredViewAsType(source, R.id.rl_exchange_success, "field 'mBgExchangeSucess'", RelativeLayout.class);
        target.mTvContent = finder.findRequiredViewAsType(source, R.id.txt_content, "field 'mTvContent'", TextView.class);

        View view;
        // The know text serves as both the mTvKnow field and a click source, so it is found once
        // and then cast; the description names both uses for the error message.
        view = finder.findRequiredView(source, R.id.txt_know, "field 'mTvKnow' and method 'viewOnclick'");
        target.mTvKnow = finder.castView(view, R.id.txt_know, "field 'mTvKnow'", TextView.class);
        knowView = view;
        // Debounced, so a rapid second tap is dropped before it reaches viewOnclick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        // Every findRequired call throws if the id is absent from source, so a layout without any
        // one of these views fails at bind time.
        target.mErrorInfo = finder.findRequiredViewAsType(source, R.id.txt_error_info, "field 'mErrorInfo'", TextView.class);

        // Bound only to the click method, so the view goes straight into leftView with no dialog
        // field.
        leftView = finder.findRequiredView(source, R.id.txt_basedialog_left, "method 'viewOnclick'");
        leftView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewOnclick(p0);
            }
        });

        rightView = finder.findRequiredView(source, R.id.txt_basedialog_right, "method 'viewOnclick'");
        rightView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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

        target.mEditText = null;
        target.mBgExchange = null;
        target.mBgExchangeSucess = null;
        target.mTvContent = null;
        target.mTvKnow = null;
        target.mErrorInfo = null;

        // The listeners call the dialog through the captured constructor parameter, so they must
        // be detached here to stop clicks from reaching it after unbind.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        knowView.setOnClickListener(null);
        knowView = null;

        this.target = null;
    }
}
