/*
 * Pays a traffic violation's fine through the agency. initViews reads the plate and violation
 * number, defaults to WeChat, registers with EventBus and asks the presenter to create the order.
 * showPayDetail then fills in the amounts and enables the pay button. A tap on pay disables the
 * button and calls presenter.pay. onPayResult passes the signed string to WeChat or Alipay, and
 * both outcomes end in showPayResult, which opens IllegaPaySuccessActivity and closes this screen.
 */
package com.xi6666.illegal.Activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.xi6666.R;
import com.xi6666.alipay.PayResult;
import com.xi6666.app.baset.BaseMvpActivity;
import com.xi6666.common.AppConstants;
import com.xi6666.common.CityBean;
import com.xi6666.common.PaymentHelper;
import com.xi6666.common.UserData;
import com.xi6666.databean.IllegaPayBean;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.illegal.other.PayContract;
import com.xi6666.illegal.other.PayModelImpl;
import com.xi6666.illegal.other.PayPresenter;
import com.xi6666.ui.illegalquery.view.IllegaPaySuccessActivity;
import com.xi6666.view.CompatToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pays the fine of one violation through the agency, with WeChat or Alipay. The order is created
 * on opening; the result opens IllegaPaySuccessActivity ("payInfo" success or fail).
 */
public class IllageSurePayAct extends BaseMvpActivity<PayPresenter, PayModelImpl> implements PayContract.PayView {

    /**
     * Payment-type codes sent to the presenter with the pay request; payType always holds one of
     * them.
     */
    private static final String PAY_WECHAT = "1";
    private static final String PAY_ALI = "2";

    TextView mTxtBasetoolbarLeft;
    TextView mTxtBasetoolbarTitle;
    TextView mTxtBasetoolbarRight;
    CompatToolbar mBaseTb;
    TextView mTxtIllagesurepayTitleMoney;
    TextView mTxtIllagesurepayMoney;
    TextView mTxtIllagesurepayMessage;
    TextView mTxtIllagesurepayPrescription;
    TextView mCarWashPayDiscountMoeny;
    TextView mTxtIllagesurepayFrequency;
    RelativeLayout mRv;
    TextView mTxtIllagesurepayDiscount;
    RelativeLayout mRlIllagesurepayDiscount;
    TextView mTv01;
    ImageView mPayWechatIv;
    TextView mPayWechatTv;
    CheckBox mPayWechatRb;
    RelativeLayout mPayWechatLl;
    ImageView mPayAliIv;
    TextView mPayAliTv;
    CheckBox mPayAliRb;
    RelativeLayout mPayAliLl;
    Button mCarWashPayBtn;
    LinearLayout mActivityIllageSurePay;

    private String carNo;
    private String illegalNo;
    private String payType = PAY_WECHAT;

    /**
     * Starts the screen with the extras "car_no" and "illegal_no", which initViews reads back.
     */
    public static void start(Context context, String carNo, String illegalNo) {
        Intent intent = new Intent(context, IllageSurePayAct.class);
        intent.putExtra("car_no", carNo);
        intent.putExtra("illegal_no", illegalNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_illage_sure_pay;
    }

    @Override
    public void initViews() {
        carNo = getIntent().getStringExtra("car_no");
        illegalNo = getIntent().getStringExtra("illegal_no");
        mTxtBasetoolbarTitle.setText("确认支付");
        mTxtBasetoolbarLeft.setText("返回");
        mTxtBasetoolbarLeft.setOnClickListener(IllageSurePayActClickListener.create(this));
        mTxtBasetoolbarRight.setVisibility(View.GONE);
        // The button stays disabled until showPayDetail has the order's amounts, so nothing can be
        // paid before the order exists.
        mCarWashPayBtn.setEnabled(false);
        choosePayType(PAY_WECHAT);
        // Registered here, before any payment can start, so onWeChatPay receives the WeChat
        // outcome. onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter.createOrder(UserData.getUserId(), UserData.getUserToken(), illegalNo);
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * Click handler for the two payment rows and the pay button; any other id is ignored.
     */
    public void viewOnclick(View v) {
        switch (v.getId()) {
            case R.id.pay_wechat_ll:
                choosePayType(PAY_WECHAT);
                break;
            case R.id.pay_ali_ll:
                choosePayType(PAY_ALI);
                break;
            case R.id.car_wash_pay_btn:
                // Disabled during the request so a second tap cannot start a second payment. A
                // failed result enables it again.
                mCarWashPayBtn.setEnabled(false);
                presenter.pay(UserData.getUserId(), UserData.getUserToken(), illegalNo, carNo,
                        CityBean.getLng(), CityBean.getLat(), payType);
                break;
        }
    }

    /**
     * Keeps both check boxes in step with payType, so exactly one is ticked.
     */
    private void choosePayType(String type) {
        payType = type;
        mPayWechatRb.setChecked(PAY_WECHAT.equals(type));
        mPayAliRb.setChecked(PAY_ALI.equals(type));
    }

    @Override
    public void showPayDetail(IllegaPayBean bean) {
        IllegaPayBean.DataBean data = bean.getData();
        mTxtIllagesurepayTitleMoney.setText("¥" + data.getTotal_money());
        mTxtIllagesurepayMoney.setText("¥" + data.getMoney());
        mTxtIllagesurepayMessage.setText(data.getAct());
        mTxtIllagesurepayPrescription.setText(data.getPrescription());
        mTxtIllagesurepayFrequency.setText(data.getFrequency());
        mCarWashPayDiscountMoeny.setText("¥" + data.getService_money());
        mTxtIllagesurepayDiscount.setText("-¥" + data.getDiscount_money());
        // The discount row is hidden when the discount is empty, although its text is set above
        // either way.
        mRlIllagesurepayDiscount.setVisibility(TextUtils.isEmpty(data.getDiscount_money()) ? View.GONE : View.VISIBLE);
        mCarWashPayBtn.setText("确认支付 ¥" + data.getTotal_money());
        mCarWashPayBtn.setEnabled(true);
    }

    @Override
    public void onPayResult(String isSuccess, String message, final String result) {
        // Only the exact string "true" counts as success. Anything else, including null, enables
        // the button again and shows the server's message.
        if (!"true".equals(isSuccess)) {
            mCarWashPayBtn.setEnabled(true);
            showToast(message);
            return;
        }
        if (PAY_WECHAT.equals(payType)) {
            // WeChat answers asynchronously; its outcome comes back as a WeChatPayEvent to
            // onWeChatPay.
            new PaymentHelper(this).pay(result);
            return;
        }
        // PayTask.pay blocks until Alipay answers, so it runs off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String answer = new PayTask(IllageSurePayAct.this).pay(result, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Alipay status "9000" means paid; any other status is treated as a
                        // failure.
                        showPayResult(TextUtils.equals("9000", new PayResult(answer).getResultStatus()));
                    }
                });
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPay(WeChatPayEvent event) {
        // A message code of 0 means paid; any other code means failed.
        showPayResult(event.getMsg() == 0);
    }

    private void showPayResult(boolean paid) {
        // The plate is stored in the shared static AppConstants.carNumber before the result screen
        // opens.
        AppConstants.carNumber = carNo;
        Intent intent = new Intent(this, IllegaPaySuccessActivity.class);
        intent.putExtra("payInfo", paid ? "success" : "fail");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
