package com.xi6666.order.activity;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.xi6666.alipay.PayResult;
import com.xi6666.common.PaymentHelper;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the pay request of the cash desk. For Alipay it runs PayTask off the main thread and
 * hands the answer back to showMessage on the main thread; for WeChat it starts the WeChat request,
 * whose answer reaches the activity as a WeChatPayEvent.
 */
class CashDeskActivity$3 implements Callback<ResponseBody> {
    final CashDeskActivity this$0;
    private final String payType;

    CashDeskActivity$3(CashDeskActivity this$0, String payType) {
        this.this$0 = this$0;
        this.payType = payType;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this$0.hideLoading();
        try {
            String json = response.body().string();
            LogUtil.log("CashDeskActivity", json);
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.optBoolean("success")) {
                this$0.showToast(jsonObject.optString("info"));
                return;
            }
            if ("alipay".equals(payType)) {
                final String orderInfo = jsonObject.optString("data");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String result = new PayTask(this$0).pay(orderInfo, true);
                        this$0.runOnUiThread(CashDeskDelayedRunnable.create(CashDeskActivity$3.this, result));
                    }
                }).start();
            } else {
                new PaymentHelper(this$0).pay(jsonObject.optJSONObject("data").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            this$0.showToast("支付请求失败");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this$0.hideLoading();
        this$0.showToast("请求失败,请检查网络连接!");
    }

    /**
     * The Alipay answer: "9000" paid, "8000" still being confirmed (stays here), else failed.
     */
    final void showMessage(String result) {
        String resultStatus = new PayResult(result).getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            this$0.showPaid();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            this$0.showToast("支付结果确认中");
        } else {
            this$0.showPayFailed();
        }
    }
}
