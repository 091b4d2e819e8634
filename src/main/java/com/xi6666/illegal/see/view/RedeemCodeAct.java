/*
 * The button trims the input and, if anything is left, shows loading and passes the code to the
 * presenter. The presenter answers with showGeneratedCode for a reply or showErrorMessage for a
 * failed request, and both hide the loading first.
 */
package com.xi6666.illegal.see.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.xi6666.R;
import com.xi6666.carWash.base.BaseToolbarView;
import com.xi6666.eventbus.IllegaCardChangeEvent;
import com.xi6666.illegal.see.bean.GenerateRedeemCodeBean;
import com.xi6666.illegal.see.mvp.RedeemCodeContract;
import com.xi6666.illegal.see.mvp.RedeemCodeModel;
import com.xi6666.illegal.see.mvp.RedeemCodePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Exchanges a violation-card redeem code for the card. On success the card bag reloads
 * (IllegaCardChangeEvent) and the screen closes.
 */
public class RedeemCodeAct extends BaseToolbarView<RedeemCodePresenter, RedeemCodeModel> implements RedeemCodeContract.View {

    public static void start(Activity from) {
        from.startActivity(new Intent(from, RedeemCodeAct.class));
    }

    private EditText codeInput;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_redeem_code;
    }

    @Override
    public String getToolbarTitle() {
        return "兑换违章卡";
    }

    @Override
    public void setUp(View root) {
        codeInput = (EditText) root.findViewById(R.id.redeem_code_et);
        Button exchangeButton = (Button) root.findViewById(R.id.redeem_code_btn);
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeInput.getText().toString().trim();
                // Input made only of spaces trims to "" and gets the prompt without any request
                // being sent.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入兑换码");
                    return;
                }
                showLoading();
                presenter.generateRedeemCode(code);
            }
        });
    }

    @Override
    public void showGeneratedCode(GenerateRedeemCodeBean bean) {
        hideLoading();
        // The server's info is shown whether the exchange succeeded or not.
        showToast(bean.info);
        // Only a success posts the event and closes the screen; on failure the screen stays so the
        // code can be corrected.
        if (bean.success) {
            EventBus.getDefault().post(new IllegaCardChangeEvent());
            finish();
        }
    }

    @Override
    public void showErrorMessage() {
        hideLoading();
        showToast("网络超时，请在网络良好情况下重试");
    }
}
