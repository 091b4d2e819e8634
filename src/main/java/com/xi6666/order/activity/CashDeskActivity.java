/*
 * onCreate reads the order number, registers for bus events and ticks Alipay. The confirm click
 * sends the pay request with the ticked way, and PayCallback reads the reply. For Alipay,
 * PayCallback runs the payment on a worker thread and hands the result back through
 * AlipayResultRunnable. For WeChat, the result arrives later in onWeChatPayResult. orderSn and
 * loadingDialog are shared by every step, and each final outcome finishes this screen.
 */
package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.xi6666.R;
import com.xi6666.alipay.PayResult;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.common.PaymentHelper;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Cash desk of a goods order ("order_sn"): the user picks Alipay or WeChat and pays. The Alipay
 * answer comes back through PayCallback, the WeChat one as a WeChatPayEvent; paid opens
 * PaySuccessActivity, anything else but "pending" opens PayFailedActivity.
 */
public class CashDeskActivity extends StatusBarActivity {
    /**
     * ButterKnife.bind in onCreate fills these, so no view can be touched before that call.
     */
    ImageView mCdToolbarLeftIv;
    Toolbar mCdToolbar;
    CheckBox mCdPayAliCb;
    RelativeLayout mPayAliLl;
    CheckBox mCdPayWechatCb;
    RelativeLayout mPayWechatLl;
    RelativeLayout mCdSelectPayType;
    Button mCdConfirmPayBtn;

    /**
     * This is read once in onCreate and passed on to the pay request, the success screen and the
     * order detail screen.
     */
    String orderSn;
    /**
     * It is created once in onCreate, shown by requestPay and closed by hideLoading.
     */
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_desk);
        ButterKnife.bind(this);
        // This lets onWeChatPayResult receive WeChatPayEvent. The unregister in onDestroy stops
        // the bus from keeping this activity.
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
        // The dialog is only wanted while a request runs. It is closed here if creating it showed
        // it, and the same object is shown again by requestPay.
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // This must run after bind, because it sets the bound checkboxes.
        selectPayType(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Exactly one of the two ways is ticked.
     */
    private void selectPayType(boolean ali) {
        // Both boxes are set on every call, so exactly one stays ticked. onClick reads only the
        // Alipay box.
        mCdPayAliCb.setChecked(ali);
        mCdPayWechatCb.setChecked(!ali);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_toolbar_left_iv:
                onBackPressed();
                break;
            case R.id.pay_ali_ll:
                selectPayType(true);
                break;
            case R.id.pay_wechat_ll:
                selectPayType(false);
                break;
            case R.id.cd_confirm_pay_btn:
                // Any state other than Alipay ticked sends "wechat".
                requestPay(mCdPayAliCb.isChecked() ? "alipay" : "wechat");
                break;
        }
    }

    private void requestPay(String payType) {
        // Every branch of PayCallback calls hideLoading first, so the dialog shown here always
        // closes.
        loadingDialog.show();
        // A new Retrofit is built for each pay, with no converter. The reply is therefore a raw
        // ResponseBody, which PayCallback parses by hand.
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class)
                .payGoodsOrder(orderSn, payType, UserData.getUserId(), UserData.getUserToken())
                .enqueue(new PayCallback(this, payType));
    }

    /**
     * The isShowing check makes extra calls harmless.
     */
    final void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Paid: the success screen, which ends in the order list.
     */
    final void showPaid() {
        // finish follows, so going back from the success screen does not return to this cash desk.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        finish();
    }

    final void showPayFailed() {
        startActivity(new Intent(this, PayFailedActivity.class));
        finish();
    }

    /**
     * MAIN thread mode is needed because both branches start activities. Code 0 means paid, and
     * both -1 (failed) and -2 (cancelled) open the failed screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPayResult(WeChatPayEvent event) {
        if (event.getMsg() == 0) {
            showPaid();
        } else {
            showPayFailed();
        }
    }

    /**
     * The order stays unpaid: back shows its detail, where it can be paid later.
     */
    @Override
    public void onBackPressed() {
        // Back always leaves through the order detail, never to the screen that opened the cash
        // desk.
        Intent intent = new Intent(this, GoodsOrderDetailActivity.class);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        finish();
    }

    final void showToast(String text) {
        ToastUtil.showToast(this, text);
    }

    /**
     * Callback of the pay request of the cash desk. For Alipay it runs PayTask off the main thread and
     * hands the answer back to showMessage on the main thread; for WeChat it starts the WeChat request,
     * whose answer reaches the activity as a WeChatPayEvent.
     */
    static class PayCallback implements Callback<ResponseBody> {
        /**
         * The callback keeps the activity so the reply can reach its methods. payType decides how
         * the "data" field is read.
         */
        final CashDeskActivity activity;
        private final String payType;

        PayCallback(CashDeskActivity activity, String payType) {
            this.activity = activity;
            this.payType = payType;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The dialog is hidden before parsing, so it closes even when parsing throws.
            activity.hideLoading();
            try {
                // body() is null for a non-2xx reply. The NullPointerException that follows lands
                // in the catch below and shows the request-failed toast.
                String json = response.body().string();
                LogUtil.log("CashDeskActivity", json);
                JSONObject jsonObject = new JSONObject(json);
                // A missing "success" counts as false, and the server's "info" text is shown.
                if (!jsonObject.optBoolean("success")) {
                    activity.showToast(jsonObject.optString("info"));
                    return;
                }
                if ("alipay".equals(payType)) {
                    // For Alipay, "data" is the signed order string given to PayTask.
                    final String orderInfo = jsonObject.optString("data");
                    // PayTask.pay blocks until the Alipay screen returns, so it runs off the main
                    // thread. runOnUiThread brings the result back.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = new PayTask(activity).pay(orderInfo, true);
                            activity.runOnUiThread(AlipayResultRunnable.create(PayCallback.this, result));
                        }
                    }).start();
                } else {
                    // For WeChat, "data" must be a JSON object. If it is absent, optJSONObject
                    // returns null, toString throws, and the catch shows the toast.
                    new PaymentHelper(activity).pay(jsonObject.optJSONObject("data").toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.showToast("支付请求失败");
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            activity.hideLoading();
            activity.showToast("请求失败,请检查网络连接!");
        }

        /**
         * The Alipay answer: "9000" paid, "8000" still being confirmed (stays here), else failed.
         */
        final void showMessage(String result) {
            // Examples: "9000" opens the success screen and finishes. "8000" only toasts and keeps
            // the cash desk open. Any other status, such as a cancel, opens the failed screen.
            String resultStatus = new PayResult(result).getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.showPaid();
            } else if (TextUtils.equals(resultStatus, "8000")) {
                activity.showToast("支付结果确认中");
            } else {
                activity.showPayFailed();
            }
        }
    }

    /**
     * This carries the Alipay result string from the worker thread to the main thread, where run
     * hands it to the callback's showMessage.
     */
    static final class AlipayResultRunnable implements Runnable {
      private final PayCallback owner;

      private final String text;

      private AlipayResultRunnable(PayCallback owner, String text) {
        this.owner = owner;
        this.text = text;
      }

      @Override
      public void run() {
        owner.showMessage(text);
      }

      public static Runnable create(PayCallback owner, String text) {
        return new AlipayResultRunnable(owner, text);
      }
    }
}
