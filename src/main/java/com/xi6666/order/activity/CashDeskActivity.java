package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.common.UserData;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;

/**
 * Cash desk of a goods order ("order_sn"): the user picks Alipay or WeChat and pays. The Alipay
 * answer comes back through CashDeskActivity$3, the WeChat one as a WeChatPayEvent; paid opens
 * PaySuccessActivity, anything else but "pending" opens PayFailedActivity.
 */
public class CashDeskActivity extends StatusBarActivity {
    ImageView mCdToolbarLeftIv;
    Toolbar mCdToolbar;
    CheckBox mCdPayAliCb;
    RelativeLayout mPayAliLl;
    CheckBox mCdPayWechatCb;
    RelativeLayout mPayWechatLl;
    RelativeLayout mCdSelectPayType;
    Button mCdConfirmPayBtn;

    String orderSn;
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_desk);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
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
                requestPay(mCdPayAliCb.isChecked() ? "alipay" : "wechat");
                break;
        }
    }

    private void requestPay(String payType) {
        loadingDialog.show();
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class)
                .payGoodsOrder(orderSn, payType, UserData.getUserId(), UserData.getUserToken())
                .enqueue(new CashDeskActivity$3(this, payType));
    }

    final void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Paid: the success screen, which ends in the order list.
     */
    final void showPaid() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        finish();
    }

    final void showPayFailed() {
        startActivity(new Intent(this, PayFailedActivity.class));
        finish();
    }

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
        Intent intent = new Intent(this, GoodsOrderDetailActivity.class);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        finish();
    }

    final void showToast(String text) {
        ToastUtil.showToast(this, text);
    }
}
