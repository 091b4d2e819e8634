/*
 * Shows the outcome of a payment, using the intent extras result, card, paytype and order. A
 * success shows the share link and the how-to section, and a failure shows the support phone and a
 * button back. The pay type decides which explanation text appears and where the order link leads.
 * On success, the look link records the order in AppConstants, fetches share content for car wash
 * or oil orders, and opens a ShareDialog. A ShareSuccessEvent posted while this screen is
 * registered opens ShareSuccessActivity.
 */
package com.xi6666.addoil.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xi6666.NewCustome.ShareSuccessActivity;
import com.xi6666.R;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.cardbag.view.CardBagAct;
import com.xi6666.cardbag.view.oilcard.OilRechargeDetailsAct;
import com.xi6666.common.AppConstants;
import com.xi6666.common.ShareDialog;
import com.xi6666.common.UserData;
import com.xi6666.databean.PayResultShareBean;
import com.xi6666.eventbus.ShareSuccessEvent;
import com.xi6666.main.view.MainAct;
import com.xi6666.network.ApiService;
import com.xi6666.view.dialog.CallPhoneDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class AddOilPayResultAct extends ToolbarActivity {
    @BindView(R.id.iv_payreuslt_state)
    ImageView mIvPayreusltState;
    @BindView(R.id.txt_payreuslt_state)
    TextView mTxtPayreusltState;
    @BindView(R.id.txt_payresult_phone)
    TextView mTxtPayresultPhone;
    @BindView(R.id.txt_payresult_order)
    TextView mTxtPayresultOrder;
    @BindView(R.id.txt_payresult_explain)
    TextView mTxtPayresultExplain;
    @BindView(R.id.txt_payresult_look)
    TextView mTxtPayresultLook;
    @BindView(R.id.btn_payresult_pay)
    Button mBtnPayresultPay;

    @BindView(R.id.rl_payresult_how)
    RelativeLayout mRlPayresultHow;
    @BindView(R.id.activity_add_oil_pay_result)
    LinearLayout mActivityAddOilPayResult;
    /**
     * These are copied from the intent in onCreate. payType stays null when no paytype extra is
     * sent; TextUtils.equals then matches neither carWash nor illega, so such screens follow the
     * oil branches.
     */
    private String cardId;
    private String payType;
    private String orderId;
    @BindView(R.id.txt_payresult_share)
    TextView mTvShare;
/**
 * Read from the result extra, defaulting to false. It also decides where onLoginSuccess sends the
 * user.
 */
private boolean paySuccess;
    /**
     * Success hides the phone line and retry button and shows the how-to section; showFailState
     * does the reverse.
     */
    private void showSuccessState() {
        mIvPayreusltState.setImageResource(R.drawable.ic_oil_pay_success);
        mRlPayresultHow.setVisibility(View.VISIBLE);

        mTxtPayreusltState.setText("支付成功");
        mTxtPayresultPhone.setVisibility(View.GONE);
        mBtnPayresultPay.setVisibility(View.GONE);
    }

    private void showFailState() {
        mIvPayreusltState.setImageResource(R.drawable.ic_oil_pay_fail);
        mTxtPayreusltState.setText("支付失败");
        mRlPayresultHow.setVisibility(View.GONE);
        mTxtPayresultPhone.setVisibility(View.VISIBLE);
        mBtnPayresultPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginSuccess() {
        // After a login, a successful payment leads to MainAct, while a failed one just closes
        // this screen.
        if (paySuccess) {
            Intent intent = new Intent(this, MainAct.class);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @OnClick({R.id.txt_payresult_look, R.id.txt_payresult_order, R.id.txt_payresult_phone, R.id.btn_payresult_pay})
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.txt_payresult_look:
                // Share content needs an order id, so an empty or missing order only shows a
                // toast.
                if (TextUtils.isEmpty(orderId)) {
                    Toast toast = Toast.makeText(this, "未获取到订单信息!", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                } else {

                    // The car wash check and the card id check are independent, so a carWash
                    // result that also carries a card id sends both requests.
                    if (TextUtils.equals("carWash", payType)) {
                        // The order id is written to the shared AppConstants before the request
                        // starts, so it is set even if the request fails.
                        AppConstants.pendingShareOrder = orderId;
                        // Runs on the io scheduler and delivers results on the main thread, so
                        // onNext can show the dialog. Errors and unsuccessful responses show
                        // nothing.
                        apiService.getWashShareInfo(UserData.getUserId(), UserData.getUserToken(), "android", orderId)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<PayResultShareBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(PayResultShareBean payResultShareBean) {

                                        if (payResultShareBean.isSuccess()) {

                                            // The global share flags are set before the dialog
                                            // opens, marking sharing as enabled and the source as
                                            // the wash flow.
                                            AppConstants.shareEnabled = true;
                                            AppConstants.shareSource = "wash_share";


                                            new ShareDialog(AddOilPayResultAct.this,
                                                    payResultShareBean.getData().getData().getSetSiteUrl(),
                                                    payResultShareBean.getData().getData().getSetTitle(),
                                                    payResultShareBean.getData().getData().getSetText(),
                                                    payResultShareBean.getData().getData().getImagePath()).show();
                                        }
                                    }
                                });

                    }

                    // Any non-empty card id requests oil share content. On success the share
                    // source is set to oil_share instead.
                    if (!TextUtils.isEmpty(cardId)) {
                        AppConstants.pendingShareOrder = orderId;
                        apiService.getOilShareInfo(UserData.getUserId(), UserData.getUserToken(), "android", orderId)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<PayResultShareBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {

                                    }

                                    @Override
                                    public void onNext(PayResultShareBean payResultShareBean) {

                                        if (payResultShareBean.isSuccess()) {

                                            AppConstants.shareEnabled = true;
                                            AppConstants.shareSource = "oil_share";


                                            new ShareDialog(AddOilPayResultAct.this,
                                                    payResultShareBean.getData().getData().getSetSiteUrl(),
                                                    payResultShareBean.getData().getData().getSetTitle(),
                                                    payResultShareBean.getData().getData().getSetText(),
                                                    payResultShareBean.getData().getData().getImagePath()).show();
                                        }
                                    }
                                });

                    }
                }

                break;
            case R.id.txt_payresult_order:
                // carWash opens the card bag at type 1 and illega at type 3. Anything else,
                // including a null payType, opens the recharge details for the card.
                if (TextUtils.equals("carWash", payType)) {
                    Intent intent = new Intent(this, CardBagAct.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else if (TextUtils.equals("illega", payType)) {
                    Intent intent = new Intent(this, CardBagAct.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else {
                    OilRechargeDetailsAct.start(this, cardId);
                }

                break;
            case R.id.txt_payresult_phone:
                // Only a granted CALL_PHONE permission opens the call dialog. A denial does
                // nothing, and an error shows a toast asking for the permission.
                RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast toast = Toast.makeText(AddOilPayResultAct.this, "为了能够正常使用,请给予相关的权限", Toast.LENGTH_SHORT);
                                VdsAgent.showToast(toast);
                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(AddOilPayResultAct.this);
                                    callPhoneDialog.showCallDialog("400-0000-000");
                                }
                            }
                        });
                break;

            // This button is visible only in the failure state. Finishing returns to the screen
            // below, such as the pay screen that opened this one.
            case R.id.btn_payresult_pay:
                finish();
                break;
        }
    }

    @Override
    public String getTitleText() {
        return "支付结果";
    }

    @Inject
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil_pay_result);
        EventBus.getDefault().register(this);

        // Builds the app and network components here and injects through the view component, so
        // apiService is set before any click can use it.
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        ViewComponentImpl.builder().appComponent(appComponent)
                .build().inject(this);

        // Views must be bound before the span code below reads the phone text.
        ButterKnife.bind(this);

        SpannableStringBuilder builder = new SpannableStringBuilder(mTxtPayresultPhone.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.themeColor));
        // Colors the last 12 characters of the phone text in the theme color. For a 20-character
        // text the span covers indices 8 to 20.
        builder.setSpan(foregroundColorSpan, mTxtPayresultPhone.getText().toString().length() - 12, mTxtPayresultPhone.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtPayresultPhone.setText(builder);


        // Missing extras leave result false and the three string fields null.
        paySuccess = getIntent().getBooleanExtra("result", false);
        cardId = getIntent().getStringExtra("card");
        payType = getIntent().getStringExtra("paytype");
        orderId = getIntent().getStringExtra("order");
        // carWash only reveals the explanation text. illega also replaces that text and relabels
        // the order link to point to the card bag.
        if (TextUtils.equals("carWash", payType)) {
            mTxtPayresultExplain.setVisibility(View.VISIBLE);
        }

        if (TextUtils.equals("illega", payType)) {
            mTxtPayresultExplain.setVisibility(View.VISIBLE);
            mTxtPayresultOrder.setText("查看卡券包");
            mTxtPayresultExplain.setText("违章处理卡金额已放入你的账户，你可通过“我的-卡券包”查看，添加车辆信息后才可启用哦!");
        }
        // Only a success shows the share link, and the toolbar title repeats the state text.
        if (paySuccess) {
            mTvShare.setVisibility(View.VISIBLE);
            showSuccessState();
            titleView.setText("支付成功");


        } else {
            showFailState();
            titleView.setText("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that no ShareSuccessEvent reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareResult(ShareSuccessEvent shareSuccessEvent) {
        // Any ShareSuccessEvent received while this screen is registered opens the share success
        // screen, whichever share flow posted it.
        Intent intent = new Intent(this, ShareSuccessActivity.class);
        startActivity(intent);
    }
}
