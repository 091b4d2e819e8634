/*
 * Shows the payment screen for an oil-card charge. It reads the amount, charge type and card from
 * the launching intent, asks OilPayPresenter for the price breakdown, and lets the user pick
 * WeChat or Alipay, accept the agreement and pay. The presenter calls back through the
 * AddOilPayView methods to fill the price texts, store the order id, and enable or grey out the
 * coupon row. Picking a coupon in UseCouponAct returns here and reprices the order with that
 * coupon. Payment outcomes arrive either as a Handler message or as a WeChatPayEvent on the
 * EventBus, and both open AddOilPayResultAct with success or failure.
 */
package com.xi6666.addoil.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.R;
import com.xi6666.addoil.di.DaggerAddOilPayComponent;
import com.xi6666.addoil.contract.AddOilPayContract;
import com.xi6666.addoil.presenter.OilPayPresenter;
import com.xi6666.alipay.PayResult;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.ToolbarActivity;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.common.BuriedPointReporter;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.html5show.view.HtmlAct;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOilPayAct extends ToolbarActivity implements AddOilPayContract.AddOilPayView {
    @BindView(R.id.surepay_iv_wechatpay)
    ImageView mSurepayIvWechatpay;
    @BindView(R.id.surepay_tv_wechatpay)
    TextView mSurepayTvWechatpay;
    @BindView(R.id.surepay_rb_wechatpay)
    RadioButton mSurepayRbWechatpay;
    @BindView(R.id.surepay_pr_wechatpay)
    RelativeLayout mSurepayPrWechatpay;
    @BindView(R.id.surepay_iv_alipay)
    ImageView mSurepayIvAlipay;
    @BindView(R.id.surepay_tv_alipay)
    TextView mSurepayTvAlipay;
    @BindView(R.id.surepay_rb_alipay)
    RadioButton mSurepayRbAlipay;
    @BindView(R.id.surepay_pr_alipay)
    RelativeLayout mSurepayPrAlipay;
    @BindView(R.id.surepay_btn_pay)
    Button mSurepayBtnPay;
    @BindView(R.id.surepay_cb_checked)
    CheckBox mSurepayCbChecked;
    @BindView(R.id.surepay_tv_user)
    TextView mSurepayTvUser;
    /**
     * Created and wired in onCreate, so it is null before onCreate runs. Every price and payment
     * request in this screen goes through it.
     */
    private OilPayPresenter payPresenter;
    private String cardId;
    /**
     * Stays empty until the presenter calls showOrderId. It is passed on to the result screen only
     * when payment succeeds.
     */
    private String orderId = "";
    @BindView(R.id.txt_discount)
    TextView mDiscount;
    @BindView(R.id.txt_save_money)
    TextView mSaveMoney;
    @BindView(R.id.txt_every_month)
    TextView mMonth;
    //应付金额
    @BindView(R.id.txt_should_pay)
    TextView mShouldPay;
    private String remark = "";
    /**
     * Both chargeType and money are read from the intent in initData and resent unchanged on every
     * loadPayInfo call. money is turned into a string on the way, so 100 becomes "100".
     */
    private String chargeType;
    private int money;
    //优惠券金额
    @BindView(R.id.txt_should_jian1)
    TextView mTxtShouldJian;
    //优惠券内容
    @BindView(R.id.txt_discount_content)
    TextView mTextViewDisContent;
    @BindView(R.id.txt_pay_type)
    TextView mTxtPayType;

    /**
     * Closes the pay screen once a login completes, instead of reloading it.
     */
    @Override
    public void onLoginSuccess() {
        finish();
    }

    /**
     * Its parameters match a CompoundButton checked-change callback. Checking the agreement box
     * reports yhxy1 and unchecking it reports yhxy2, both under area yhxy.
     */
    void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            recordPayEvent("yhxy", "yhxy1");
        } else {
            recordPayEvent("yhxy", "yhxy2");
        }
    }

    /**
     * Opens the coupon picker with request code 2, which onActivityResult checks for. The charge
     * type is sent under the key orderId and the amount as a string.
     */
    void openCouponList(View v) {
        Intent intent = new Intent(this, UseCouponAct.class);
        intent.putExtra("orderId", chargeType);
        intent.putExtra("amount", "" + money);
        startActivityForResult(intent, 2);
    }

    /**
     * Must run before the presenter calls in onCreate, because loadPayInfo uses the money and
     * chargeType read here. money defaults to 0 when the extra is missing, WeChat is preselected,
     * and the agreement box starts checked.
     */
    private void initData() {
        Intent intent=getIntent();
        money=intent.getIntExtra("money",0);
        chargeType=intent.getStringExtra("chargeType");
        cardId=intent.getStringExtra("cardId");

        mSurepayRbWechatpay.setChecked(true);
        mSurepayCbChecked.setChecked(true);
        // The listener is attached only after the box is set checked, so the initial check does
        // not send a tracking event.
        mSurepayCbChecked.setOnCheckedChangeListener(AddOilPayCheckedListener.create(this));
    }

    @Override
    public void showMessage(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }

    /**
     * Builds a new reporter for every event. The page id is always ykzf, and area_id and btn_id
     * identify the control that was used.
     */
    public void recordPayEvent(String area_id, String btn_id) {
        BuriedPointReporter reporter = new BuriedPointReporter();
        reporter.reportData("ykzf", area_id, btn_id);
    }

    @Override
    public void showPayInfo(String month, String discount, String saveMoney, String shouldPay, String reduce) {
        mMonth.setText(month);
        mDiscount.setText(discount);
        mSaveMoney.setText(saveMoney);
        mShouldPay.setText(shouldPay);

        // Turns the reduction string into the coupon line. The literal text "null" shows 0元, "0"
        // shows 0元 without a minus sign, and any other value such as "15" shows -15元.
        if (!TextUtils.equals(reduce, "null")) {
            String text="";
            if(TextUtils.equals("0",reduce)){
                text=reduce+"元";
            }else {
                text="-"+reduce+"元";
            }
            mTxtShouldJian.setText(text);
        } else {
            mTxtShouldJian.setText("0元");
        }
    }

    @Override
    public void showOrderId(String orderId) {
        this.orderId = orderId;
    }

    //是否让优惠券框可以点击
    @Override
    public void showDiscountSave(boolean isable, String showTxt) {
        // Only the enabled case attaches the click listener to the coupon row. When the row is
        // disabled no listener is set and both coupon texts are shown in light gray.
        mTxtDisCountSave.setText(showTxt);
        if (isable) {
            mTxtDisCountSave.setOnClickListener(AddOilPayClickListener.create(this));
        } else {
            mTxtDisCountSave.setTextColor(getResources().getColor(R.color.light_gray_text));
            mTextViewDisContent.setTextColor(getResources().getColor(R.color.light_gray_text));
        }

    }

    @BindView(R.id.layout_pay_detial)
    RelativeLayout mLayoutPayDetial;
    @BindView(R.id.surepay_iv_read)
    TextView mSurepayIvRead;
    @BindView(R.id.txt_discount_save_money)
    TextView mTxtDisCountSave;


    /**
     * The two row layouts handle payment-method taps and set both radio buttons explicitly, so
     * choosing one row clears the other.
     */
    @OnClick({R.id.surepay_btn_pay, R.id.surepay_tv_user, R.id.surepay_pr_wechatpay, R.id.surepay_pr_alipay})
    void viewOnclik(View v) {
        switch (v.getId()) {
            case R.id.surepay_btn_pay:
                recordPayEvent("qrzf", "qrzf");
                // Nothing is submitted unless the agreement is checked. Otherwise the checked
                // radio button sets the pay type, 4 for Alipay or 5 for WeChat, and the toast
                // appears only after the request has been started.
                if (mSurepayCbChecked.isChecked()) {//是否勾选了用户使用协议
                    if (mSurepayRbAlipay.isChecked()) {
                        submitPay("4");
                        showMessage("请稍等,正在加载支付宝支付!");
                    }
                    if (mSurepayRbWechatpay.isChecked()) {
                        submitPay("5");
                        showMessage("请稍等,正在加载微信支付!");
                    }
                } else {
                    showMessage("请确认是否阅读并勾选用户使用协议.");
                }
                break;
            case R.id.surepay_tv_user:
                // Opens the agreement page in the in-app web view, using an address built from the
                // API base URL.
                HtmlAct.start(this, ApiService.BASE_URL + "index.php/Oilcard/oli_agreement");
                break;
            case R.id.surepay_pr_wechatpay:
                recordPayEvent("zffs", "zffs5");
                mSurepayRbWechatpay.setChecked(true);
                mSurepayRbAlipay.setChecked(false);

                break;
            case R.id.surepay_pr_alipay:
                recordPayEvent("zffs", "zffs4");
                mSurepayRbWechatpay.setChecked(false);
                mSurepayRbAlipay.setChecked(true);

                break;
        }
    }

    /**
     * The presenter receives the card from the intent and the pay type; it orders the amount and
     * coupon it last priced.
     */
    public void submitPay(String payType) {
        payPresenter.requestPay(cardId, payType);
    }

    @Inject
    ApiService apiService;

    /**
     * Handed to the presenter in onCreate. A message with what 1 carries a result string in obj,
     * which PayResult parses; messages with any other code are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 opens the success screen with the card and order ids. 8000 only
                    // shows a toast and keeps the user here, and any other status opens the
                    // failure screen without ids.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        Intent intent = new Intent(AddOilPayAct.this, AddOilPayResultAct.class);
                        intent.putExtra("result", true);
                        intent.putExtra("card", cardId);
                        intent.putExtra("order", orderId);
                        startActivity(intent);
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {

                            Toast toast = Toast.makeText(AddOilPayAct.this, "支付结果确认中", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                        } else {
                            //支付失败
                            Intent intent = new Intent(AddOilPayAct.this, AddOilPayResultAct.class);
                            intent.putExtra("result", false);
                            startActivity(intent);

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public String getTitleText() {
        return "支付";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 together with result code 3 counts, and an empty couponId keeps the
        // current price. A chosen coupon reprices the order with the same charge type and amount
        // string, for example chargeType, "100" and the coupon id.
        if (requestCode == 2 && resultCode == 3) {
            if (!TextUtils.isEmpty(data.getStringExtra("couponId"))) {
                payPresenter.loadPayInfo(chargeType,""+money,data.getStringExtra("couponId"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil_pay);
        // Stays registered for WeChatPayEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initData();
        // Injection fills apiService, so it must happen before setApiService below passes that
        // service to the presenter.
        DaggerAddOilPayComponent.builder().appModule(new AppModule((BaseApplication) getApplication())).build().inject(this);

        payPresenter = new OilPayPresenter();
        // The presenter gets the view, the result handler, the API service and a context before
        // the first loadPayInfo. That first call runs with an empty coupon id.
        payPresenter.attachView((AddOilPayContract.AddOilPayView) this);
        payPresenter.setHandler(payHandler);
        payPresenter.setApiService(apiService);
        payPresenter.setContext(this);
        payPresenter.loadPayInfo(chargeType,""+money,"");
        // Direct taps on the radio buttons are turned off, so only the row handlers in viewOnclik
        // change the selection.
        mSurepayRbWechatpay.setClickable(false);
        mSurepayRbAlipay.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultData(WeChatPayEvent weChatPayEvent) {
        // Code 0 opens the success screen with the card and order ids, while -1 and -2 both open
        // the failure screen without ids; any other code is ignored. ThreadMode.MAIN delivers the
        // event on the UI thread, so activities can be started from here directly.
        switch (weChatPayEvent.getMsg()) {
            case 0:
                //跳到成功页面
                Intent intent = new Intent(this, AddOilPayResultAct.class);
                intent.putExtra("result", true);
                intent.putExtra("card", cardId);
                intent.putExtra("order", orderId);
                startActivity(intent);
                break;
            case -1:
                //失败
                Intent intent1 = new Intent(this, AddOilPayResultAct.class);
                intent1.putExtra("result", false);
                startActivity(intent1);
                break;
            case -2:
                Intent intent2 = new Intent(this, AddOilPayResultAct.class);
                intent2.putExtra("result", false);
                startActivity(intent2);
                break;
        }

    }
}
