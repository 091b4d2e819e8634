/*
 * Shows explanatory text set through setContent and records a do-not-show-again choice. The
 * constructor attaches the check box listener, and each change writes the showQuanCunDialog
 * preference at once. The close control only dismisses.
 */
package com.xi6666.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.utils.PrefsUtils;

/**
 * Explains the coupon-stored gas stations of the map screen. Its check box "do not show again"
 * sets the showQuanCunDialog preference that the map screen reads.
 */
public class QuanCunExplainDialog extends Dialog {
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.txt_content)
    TextView mTextView;
    private Context context;

    public QuanCunExplainDialog(Context context) {
        super(context, R.style.Translucent_Dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_quancun_explain, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        mCb.setOnCheckedChangeListener(QuanCunExplainCheckedListener.create(this));
    }

    public void setContent(String content) {
        mTextView.setText(content);
    }

    public void showDialog() {
        show();
    }

    /**
     * Stores the inverse of the box: checking it saves false and unchecking it saves true.
     */
    void onCheckChanged(CompoundButton button, boolean isChecked) {
        PrefsUtils.putBoolean(context, "showQuanCunDialog", !isChecked);
    }

    @OnClick(R.id.dialog_close)
    public void viewOnclick(View view) {
        dismiss();
    }
}
