/*
 * Confirms payment for a car wash package. onCreate reads the package id, injects a
 * CarWashPayManager and an ApiService with Dagger, gives the manager this activity, the API, the
 * handler and the context, and then creates the order. showPayData stores the order data and fills
 * the price views. The pay button sends the order number and a channel code to the manager.
 * Results arrive either as a Handler message parsed by PayResult or as a WeChatPayEvent on the
 * EventBus. Both paths open AddOilPayResultAct for success or failure.
 */
package com.xi6666.carWash.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xi6666.R;
import com.xi6666.addoil.view.AddOilPayResultAct;
import com.xi6666.alipay.PayResult;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.carWash.view.di.DaggerCarWashPayComponent;
import com.xi6666.carWash.view.di.HttpModule;
import com.xi6666.carWash.view.mvp.CarWashPayManager;
import com.xi6666.databean.CarWashPayData;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.network.ApiService;
import com.xi6666.utils.DensityUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarWashPayAct extends ToolbarActivity {

    /**
     * Despite its name, this holds the payment manager. onCreate sets all four of its dependencies
     * before it calls createOrder.
     */
    @Inject
    CarWashPayManager activity;
    @BindView(R.id.car_wash_pay_title)
    TextView mCarWashPayTitle;
    @BindView(R.id.car_wash_pay_arrival_time)
    TextView mCarWashPayArrivalTime;
    @BindView(R.id.car_wash_pay_moeny)
    TextView mCarWashPayMoeny;
    @BindView(R.id.rv)
    RelativeLayout mRv;
    @BindView(R.id.tv_01)
    TextView mTv01;
    @BindView(R.id.car_wash_pay_discount_moeny)
    TextView mCarWashPayDiscountMoeny;
    @BindView(R.id.car_wash_pay_total_moeny)
    TextView mCarWashPayTotalMoeny;
    @BindView(R.id.pay_wechat_iv)
    ImageView mPayWechatIv;
    @BindView(R.id.pay_wechat_tv)
    TextView mPayWechatTv;
    @BindView(R.id.pay_wechat_ll)
    RelativeLayout mPayWechatLl;
    @BindView(R.id.pay_wechat_rb)
    CheckBox mPayWechatRb;
    @BindView(R.id.pay_ali_iv)
    ImageView mPayAliIv;
    @BindView(R.id.pay_ali_tv)
    TextView mPayAliTv;
    @BindView(R.id.pay_ali_ll)
    RelativeLayout mPayAliLl;
    @BindView(R.id.pay_ali_rb)
    CheckBox mPayAliRb;
    @BindView(R.id.car_wash_pay_btn)
    Button mCarWashPayBtn;
    @Inject
    ApiService apiService;
    /**
     * Comes from the launching intent's package_id extra and is null when that extra is absent.
     */
    private String packageId;
    /**
     * Stays null until showPayData runs. The pay button ignores taps while it is null, and both
     * success paths read the order number from it.
     */
    private CarWashPayData.DataBean payData;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity. It is passed to the manager, and a message with what equal to 1
     * carries a result string.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 opens the success screen with the order number. Status 8000 only
                    // shows a pending toast and stays on this screen. Any other status opens the
                    // failure screen without an order.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(CarWashPayAct.this, AddOilPayResultAct.class);
                        intent.putExtra("result", true);
                        intent.putExtra("paytype", "carWash");
                        intent.putExtra("order", payData.getOrder_sn());
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(CarWashPayAct.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(CarWashPayAct.this, AddOilPayResultAct.class);
                        intent.putExtra("result", false);
                        startActivity(intent);
                    }
                    break;

            }
        }
    };


    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "确认支付";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so payResultData gets WeChatPayEvent only
        // while this activity is alive.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_car_wash_pay);
        ButterKnife.bind(this);
        packageId = getIntent().getStringExtra("package_id");
        // Injection has to come before the setters below, because they pass the injected fields
        // and would pass null otherwise.
        DaggerCarWashPayComponent.builder().appModule(new AppModule(((BaseApplication) getApplication())))
                .httpModule(new HttpModule()).build().inject(this);
        activity.setActivity(this);
        activity.setApi(apiService);//注入
        activity.setHandler(messageHandler);
        activity.setContext((Context) this);
        // Starts the order for packageId. Paying is not possible until showPayData supplies
        // payData.
        activity.createOrder(packageId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultData(WeChatPayEvent event) {
        // Code 0 opens the success screen with the order number. Codes -1 and -2 open the failure
        // screen. Any other code is ignored.
        int code = event.getMsg();
        switch (code) {
            case -1:
                Intent intent1 = new Intent(this, AddOilPayResultAct.class);
                intent1.putExtra("result", false);
                startActivity(intent1);
                break;
            case 0:
                Intent intent2 = new Intent(this, AddOilPayResultAct.class);
                intent2.putExtra("result", true);
                intent2.putExtra("paytype", "carWash");
                intent2.putExtra("order", payData.getOrder_sn());
                startActivity(intent2);

                break;
            case -2:
                Intent intent = new Intent(this, AddOilPayResultAct.class);
                intent.putExtra("result", false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.car_wash_pay_btn, R.id.pay_wechat_ll, R.id.pay_ali_ll})
    void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.car_wash_pay_btn:
                // With no order data there is no order number to send, so the tap does nothing.
                if (payData == null) {
                    break;
                }
                // Code 5 is sent when the WeChat box is checked and 4 in every other case. If
                // neither box is checked, the Alipay branch runs.
                if (mPayWechatRb.isChecked()) {
                    activity.pay(payData.getOrder_sn(), "5");
                    showToast("请稍等,正在加载微信支付.");
                } else {
                    activity.pay(payData.getOrder_sn(), "4");
                    Toast.makeText(CarWashPayAct.this, "支付宝支付", Toast.LENGTH_SHORT).show();
                }
                break;
            // The two rows work as a radio pair: tapping one checks its box and clears the other.
            case R.id.pay_wechat_ll:
                mPayWechatRb.setChecked(true);
                mPayAliRb.setChecked(false);
                break;
            case R.id.pay_ali_ll:
                mPayWechatRb.setChecked(false);
                mPayAliRb.setChecked(true);
                break;
        }
    }

    public void showPayData(CarWashPayData.DataBean data) {
        payData = data;
        // The amount is set as plain text first and then read back with a ¥ prefix, so the span
        // can target only the symbol.
        mCarWashPayMoeny.setText("" + payData.getPackage_cash_amount());
        SpannableString spannableString = new SpannableString("¥" + mCarWashPayMoeny.getText());
        // The span covers index 0 to 1, which is just the ¥, and sets it to 13dp converted to
        // pixels. Flag 33 is the value of SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(this, 13.0F)), 0, 1, 33);
        mCarWashPayMoeny.setText(spannableString);
        mCarWashPayTotalMoeny.setText("¥" + payData.getTotal_amount());
        mCarWashPayBtn.setText("确认支付￥" + payData.getOrder_total());
        // The view named for arrival time shows the shop coupon value.
        mCarWashPayArrivalTime.setText("¥" + payData.getShop_coupon());

    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


}
