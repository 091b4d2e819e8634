/*
 * Inflates a title and two buttons into a dialog and forwards their taps: the left button to
 * onCancel, the right to onConfirm. The dialog never dismisses itself, so closing it is left to
 * the listener. The listener has to be set before the first tap, because onViewClick calls it
 * directly.
 */
package com.xi6666.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;

/**
 * A question with two answers: the left button cancels, the right one confirms. Both go to the
 * OnDialogClickListener, which decides whether the dialog closes.
 */
public class BaseDialog extends Dialog {
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    @BindView(R.id.txt_basedialog_title)
    TextView mTxtBasedialogTitle;
    @BindView(R.id.txt_basedialog_left)
    TextView mTxtBasedialogLeft;
    @BindView(R.id.txt_basedialog_right)
    TextView mTxtBasedialogRight;

    private OnDialogClickListener onDialogClickListener;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Translucent_Dialog);
        // Inflated without a parent and bound before setContentView, so the fields are ready as
        // soon as the constructor returns.
        View contentView = View.inflate(context, R.layout.dialog_base, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    /**
     * The question shown above the buttons.
     */
    public void setMessage(String message) {
        mTxtBasedialogTitle.setText(message);
    }

    /**
     * Sets both button labels at once; the left one is the cancel button and the right one is the
     * confirm button.
     */
    public void setButtonTexts(String leftText, String rightText) {
        mTxtBasedialogLeft.setText(leftText);
        mTxtBasedialogRight.setText(rightText);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
    }

    @OnClick({R.id.txt_basedialog_left, R.id.txt_basedialog_right})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_basedialog_left:
                onDialogClickListener.onCancel();
                break;
            case R.id.txt_basedialog_right:
                onDialogClickListener.onConfirm();
                break;
        }
    }
}
