/*
 * Transparent-background dialog that shows a message text. It closes from its close icon, or by
 * the back key since it is cancelable.
 */
package com.xi6666.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;

public class AddOilNotifacationDialog extends Dialog{

    @BindView(R.id.txt_receive_success_content)
    TextView mTxtReceiveSuccessContent;

    public AddOilNotifacationDialog(Context context) {
        super(context, R.style.transpant_bg_dialog);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_receive_success, null);
        ButterKnife.bind(this,view);
        setContentView(view);
        setCancelable(true);
    }
    /**
     * Views are bound in the constructor, so the text can be set at any time after construction,
     * before or after show.
     */
    public void setContent(String string){
        mTxtReceiveSuccessContent.setText(string);
    }

    @OnClick(R.id.iv_receive_success_close)
    public void viewOnClick(View view){
        switch (view.getId()) {
            case R.id.iv_receive_success_close:
                dismiss();
                break;
        }
    }
}
