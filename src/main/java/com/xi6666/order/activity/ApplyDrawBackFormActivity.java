/*
 * Sends the refund application for one order and reacts to the answer. onCreate reads the order's
 * data from the intent, shows the sum and the way of payment, and wires the submit button. submit
 * checks that a reason is chosen, disables the button, shows the loading dialog and posts the
 * request. A success answer opens the progress screen and closes this form; any other outcome
 * hides the dialog and enables the button again so the user can retry.
 */
package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xi6666.R;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description：<申请退款>
 * Refund form of a paid goods order ("order_sn", "user_id", "user_token", "money", "pay_type"):
 * the sum goes back the way it was paid; the user picks a reason and may add a remark. A sent
 * application opens the refund progress.
 */
public class ApplyDrawBackFormActivity extends BaseToolbarActivity {
    /**
     * Taken from the starting intent and sent unchanged with the application; money and payType
     * are also shown on screen.
     */
    private String orderSn;
    private String userId;
    private String userToken;
    private String money;
    private String payType;
    private RadioGroup mRgReason;
    private EditText mEtRemark;
    private Button mBtnSubmit;
    /**
     * Created once in onCreate and shown only while a request runs.
     */
    private Dialog loadingDialog;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "申请退款";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_draw_back_form);
        orderSn = getIntent().getStringExtra("order_sn");
        userId = getIntent().getStringExtra("user_id");
        userToken = getIntent().getStringExtra("user_token");
        money = getIntent().getStringExtra("money");
        payType = getIntent().getStringExtra("pay_type");
        // If the helper returns the dialog already showing, it is dismissed here, so it stays
        // hidden until submit shows it.
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ((TextView) findViewById(R.id.tv_apply_drawback_money)).setText("¥" + money);
        ((TextView) findViewById(R.id.tv_apply_drawback_pay_type)).setText(payType);
        mRgReason = (RadioGroup) findViewById(R.id.rg_apply_drawback_reason);
        mEtRemark = (EditText) findViewById(R.id.et_apply_drawback_remark);
        mBtnSubmit = (Button) findViewById(R.id.btn_apply_drawback_submit);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // With no reason checked the id is -1, findViewById finds no view, and the user is only
        // asked to pick one.
        RadioButton reason = (RadioButton) findViewById(mRgReason.getCheckedRadioButtonId());
        if (reason == null) {
            ToastUtil.showToast(this, "请选择退款原因");
            return;
        }
        // Disabling the button keeps a second tap from sending a duplicate application while this
        // one is in flight.
        mBtnSubmit.setEnabled(false);
        loadingDialog.show();
        // This Retrofit has no converters, so the answer arrives as a raw ResponseBody and is
        // parsed by hand below. Its callbacks run on the main thread, where they may touch the
        // views.
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class)
                .applyDrawback(orderSn, userId, userToken, money, payType, reason.getText().toString(), mEtRemark.getText().toString().trim())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideLoading();
                        try {
                            // A missing body or text that is not JSON lands in the catch, which
                            // shows a general failure toast.
                            String json = response.body().string();
                            LogUtil.log("ApplyDrawBackFormActivity", json);
                            JSONObject jsonObject = new JSONObject(json);
                            // The server's info text is shown whatever the outcome; only a true
                            // success field closes the form, and any other answer falls through to
                            // re-enable the button.
                            ToastUtil.showToast(ApplyDrawBackFormActivity.this, jsonObject.optString("info"));
                            if (jsonObject.optBoolean("success")) {
                                showProgress();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(ApplyDrawBackFormActivity.this, "申请退款失败,请稍后重试!");
                        }
                        mBtnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideLoading();
                        mBtnSubmit.setEnabled(true);
                        ToastUtil.showToast(ApplyDrawBackFormActivity.this, "请求失败,请检查网络连接!");
                    }
                });
    }

    private void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The order detail stays underneath, so the progress screen only has to close to get back.
     */
    private void showProgress() {
        Intent intent = new Intent(this, DrawBackHandlingActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_token", userToken);
        intent.putExtra("start", "GoodsOrderDetailActivity");
        startActivity(intent);
        // Finishing removes the form from the back stack, so leaving the progress screen does not
        // return to an application that was already sent.
        finish();
    }
}
