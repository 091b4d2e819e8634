/*
 * Two-button prompt dialog: the constructor only stores the four texts and the right-button
 * callback, and onCreate inflates the layout, binds the views through ButterKnife and fills them
 * in. The texts are set in onCreate because the bound views do not exist before setContentView.
 */
package com.xi6666.carWash.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;

/*
 * 自定义的提示dialog: 标题, 内容, 左右两个按钮
 */

public class CxxDialog extends Dialog {
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.message)
    TextView mMessageTv;
    @BindView(R.id.dialog_left_tv)
    TextView mLeftTv;
    @BindView(R.id.dialog_right_tv)
    TextView mRightTv;

    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private View.OnClickListener rightListener;

    /**
     * The left button closes the dialog; the right one runs rightListener, then closes it.
     */
    public CxxDialog(Context context, String title, String message, String leftText, String rightText,
                     View.OnClickListener rightListener) {
        super(context, R.style.Translucent_Dialog);
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.rightListener = rightListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cxx);
        // Must follow setContentView, or the @BindView fields find no views.
        ButterKnife.bind(this);
        mTitleTv.setText(title);
        mMessageTv.setText(message);
        mLeftTv.setText(leftText);
        mRightTv.setText(rightText);
    }

    @OnClick(R.id.dialog_left_tv)
    void onLeftClick(View v) {
        // Nothing else happens on the left button; callers get no callback for it.
        dismiss();
    }

    @OnClick(R.id.dialog_right_tv)
    void onRightText(View v) {
        // A null listener makes the right button act like the left one and just close the dialog.
        if (rightListener != null) {
            rightListener.onClick(v);
        }
        dismiss();
    }
}
