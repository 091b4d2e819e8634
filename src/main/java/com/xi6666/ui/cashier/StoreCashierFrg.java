/*
 * Shows the payment screen for a store order: it loads the order's number, time and total, lets
 * the user pick WeChat or Alipay, and starts the chosen payment. initData reads the order id from
 * the arguments, injects apiService through freshly built components and fires two requests whose
 * results fill the views. viewOnclick handles the row taps and the pay button, which calls pay to
 * run a chain of requests that ends in a payment call. Outcomes come back two ways: a
 * WeChatPayEvent over EventBus to payResultData, or a Message to handler from the Alipay thread;
 * on success both open the order evaluation screen for the order and finish the activity.
 */
package com.xi6666.ui.cashier;

import okhttp3.ResponseBody;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.xi6666.R;
import com.xi6666.alipay.PayResult;
import com.xi6666.app.BaseApplication;
import com.xi6666.app.baset.BaseTFrgm;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.common.AppConstants;
import com.xi6666.common.PaymentHelper;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPayTypeBean;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.network.ApiService;
import com.xi6666.ui.store.view.StoreOrderEvaluateActivity;
import com.xi6666.utils.AppInstallChecker;
import com.xi6666.utils.LogUtil;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 门店支付选择界面
 */
public class StoreCashierFrg extends BaseTFrgm {

    /**
     * These view fields are filled by StoreCashierFrgUnbinder; initData and every callback below
     * assume they are already set.
     */
    @BindView(R.id.txt_pay_type)
    TextView mTxtPayType;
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
    @BindView(R.id.txt_order_number)
    TextView mTxtOrderNumber;
    @BindView(R.id.txt_order_time)
    TextView mTxtOrderTime;
    @BindView(R.id.txt_order_total)
    TextView mTxtOrderTotal;
    /**
     * Set by the inject step inside initData; every request in this class goes through it, so
     * nothing may use it before that step has run.
     */
    @Inject
    ApiService apiService;

    /**
     * Read from the "order" argument; sent with every request and passed to the evaluation screen.
     * Stays null when the fragment has no arguments.
     */
    private String orderId;

    /**
     * Stores the order under the key "order", the same key initData reads back, so creating the
     * fragment this way is what gives orderId a value.
     */
    public static StoreCashierFrg newInstance(String order) {
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        StoreCashierFrg storeCashierFrg = new StoreCashierFrg();
        storeCashierFrg.setArguments(bundle);
        return storeCashierFrg;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_cashier;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so payResultData only receives events
        // between the two.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        if (getArguments() != null) {
            orderId = getArguments().getString("order");
        }
        // Each initData call builds a new AppComponent, giving the application instance to both
        // modules, and then injects apiService into this fragment through a view component built
        // on it.
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance())).build();

        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);


        // The radio buttons ignore direct taps; selection changes only through the row clicks in
        // viewOnclick. WeChat starts checked, so a pay tap with no row tap uses type "5".
        mSurepayRbWechatpay.setClickable(false);
        mSurepayRbWechatpay.setChecked(true);

        mSurepayRbAlipay.setClickable(false);

        // Records type "5" on the order up front, matching the default WeChat selection, and on
        // success shows data.order_money on the pay button. The request runs on an IO thread and
        // its result arrives on the main thread, which the view update needs.
        apiService.updateStoreOrderPayType(UserData.getUserId(), orderId, "5").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // A response with success false leaves the button text unchanged; read or
                    // parse failures are only printed.
                    if (jsonObject.getBoolean("success")) {
                        mSurepayBtnPay.setText("确定支付¥:" + jsonObject.getJSONObject("data").getString("order_money"));

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Failures of this request are only logged, never shown to the user.
                Log.d("OilHandleCashierFrg", "e-->" + throwable.toString());
            }
        });
        // Runs alongside the previous request with no ordering between them; both set the pay
        // button text, so whichever response arrives later decides what the button shows.
        apiService.getStoreOrderDetail(UserData.getUserId(), orderId).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getBoolean("success")) {
                        mTxtOrderNumber.setText(jsonObject.getJSONObject("data").getString("order_sn"));
                        mTxtOrderTime.setText(jsonObject.getJSONObject("data").getString("add_datetime"));
                        mTxtOrderTotal.setText("¥" + jsonObject.getJSONObject("data").getString("order_total"));
                        // The total is kept in the static AppConstants.orderTotal as well as
                        // shown, so the value outlives this fragment.
                        AppConstants.orderTotal = jsonObject.getJSONObject("data").getString("order_total");
                        mSurepayBtnPay.setText("确认支付¥" + AppConstants.orderTotal);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike the pay type request above, a failure here is shown to the user as the
                // raw throwable text.
                showToast(throwable.toString());
            }

            @Override
            public void onCompleted() {

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each WeChatPayEvent while registered. Code 0 shows success,
     * opens the order evaluation screen for orderId and finishes the host activity; -1 and -2 only
     * show a failure or cancel toast; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultData(WeChatPayEvent WeChatPayEvent) {
        //微信支付返回码
        switch (WeChatPayEvent.getMsg()) {
            case 0:
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                StoreOrderEvaluateActivity.launch(activity, orderId);
                activity.finish();
                break;
            case -1:
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;

        }
    }

    /**
     * Reached through the listeners that StoreCashierFrgUnbinder sets on these three views.
     */
    @OnClick({R.id.surepay_btn_pay, R.id.surepay_pr_wechatpay, R.id.surepay_pr_alipay})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.surepay_btn_pay:
                // The pay type follows the WeChat radio: checked gives "5", anything else gives
                // "4" for Alipay. The toast appears at once because pay only starts asynchronous
                // requests and returns.
                if (mSurepayRbWechatpay.isChecked()) {
                    pay("5");
                    Toast.makeText(activity, "请稍等正在加载微信支付", Toast.LENGTH_SHORT).show();
                } else {
                    pay("4");
                    Toast.makeText(activity, "请稍等正在加载支付宝支付", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.surepay_pr_wechatpay:
                // Each row sets its own radio and clears the other by hand, so exactly one stays
                // checked after any row tap.
                mSurepayRbWechatpay.setChecked(true);
                mSurepayRbAlipay.setChecked(false);
                break;
            case R.id.surepay_pr_alipay:
                mSurepayRbWechatpay.setChecked(false);
                mSurepayRbAlipay.setChecked(true);
                break;
        }
    }

    /**
     * 支付宝支付响应
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1, sent by the Alipay branch of pay, is acted on; any other message is
            // ignored.
            switch (msg.what) {
                case 1:
                    // msg.obj is the result string from PayTask.pay, or null when reading the
                    // order string failed before that call.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();  //支付状态
                    // Status "9000" takes the same success path as WeChat code 0; "8000" only
                    // reports that the result is still being confirmed; any other status,
                    // including a null one, shows failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        StoreOrderEvaluateActivity.launch(activity, orderId);
                        activity.finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 确认支付
     */
    private void pay(final String payType) {
        // Runs three chained requests: record the chosen pay type on the order, fetch its payment
        // info, then ask the returned URL for client parameters. The second runs only if the first
        // reports success, and the third only if the second does. Errors in each step are shown
        // as the raw throwable text.
        apiService.updateStoreOrderPayType(UserData.getUserId(), orderId, payType).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    //返回的数据
                    String string = responseBody.string();
                    final JSONObject jsonObject = new JSONObject(string);
                    // When success is false the chain stops here without telling the user; read or
                    // parse failures are only printed.
                    if (jsonObject.getBoolean("success")) {
                        // The payment info arrives already mapped to AddOilPayTypeBean, so no
                        // manual JSON parsing is needed in this step.
                        apiService.getStoreOrderPayInfo(UserData.getUserId(), orderId)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                                .subscribe(new Subscriber<AddOilPayTypeBean>() {
                                    @Override
                                    public void onNext(AddOilPayTypeBean addOilPayTypeBean) {
                                        // success comes as text and must equal "true" exactly;
                                        // anything else shows the bean's info text instead.
                                        if (TextUtils.equals("true", addOilPayTypeBean.getSuccess())) {
                                            //支付方式是微信支付
                                            if (TextUtils.equals("5", payType)) {
                                                // WeChat: the order fields go to interface_url;
                                                // pay_id and total_fee are turned into text by
                                                // string concatenation before sending.
                                                apiService.requestPayParams(addOilPayTypeBean.getInterface_url(),
                                                        addOilPayTypeBean.getData().getAttach(), addOilPayTypeBean.getData().getBody(),
                                                        addOilPayTypeBean.getData().getOut_trade_no(), addOilPayTypeBean.getData().getPay_id() + "",
                                                        addOilPayTypeBean.getData().getPay_name(), addOilPayTypeBean.getData().getTotal_fee() + "")
                                                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
                                                    @Override
                                                    public void onNext(ResponseBody responseBody) {
                                                        try {
                                                            String string = responseBody.string();
                                                            // Parsing first means a body that is not valid JSON
                                                            // is dropped and never reaches PaymentHelper.pay.
                                                            JSONObject jsonObject = new JSONObject(string);
                                                            // PaymentHelper receives the raw response text, not
                                                            // the parsed object.
                                                            new PaymentHelper(activity).pay(string);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        showToast(throwable.toString());
                                                    }
                                                });
                                            }
                                            //支付方式是支付宝支付
                                            if (TextUtils.equals("4", payType)) {
                                                AppInstallChecker appInstallChecker = new AppInstallChecker();
                                                // Alipay: the request is sent only when the package
                                                // named here is installed on the device; otherwise a
                                                // toast asks the user to install it and nothing is
                                                // sent.
                                                if (AppInstallChecker.isInstalled(activity, "com.eg.android.AlipayGphone")) {
                                                    // Same fields as the WeChat request, but posted to
                                                    // zhifubao_url.
                                                    apiService.requestPayParams(addOilPayTypeBean.getZhifubao_url(),
                                                            addOilPayTypeBean.getData().getAttach(), addOilPayTypeBean.getData().getBody(),
                                                            addOilPayTypeBean.getData().getOut_trade_no(), addOilPayTypeBean.getData().getPay_id() + "",
                                                            addOilPayTypeBean.getData().getPay_name(), addOilPayTypeBean.getData().getTotal_fee() + "")
                                                            .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
                                                        @Override
                                                        public void onNext(ResponseBody responseBody) {
                                                            try {
                                                                //返回的数据
                                                                String string = responseBody.string();
                                                                // The whole parameter response is logged before it
                                                                // is parsed.
                                                                LogUtil.log("OilHandleCashierFrg", "支付宝支付参数-------->"+string);
                                                                // final because the payment Runnable below reads the
                                                                // zhifubao value from it.
                                                                final JSONObject jsonObject = new JSONObject(string);
                                                                if (jsonObject.getBoolean("success")) {
                                                                    // The payment call runs on a new thread and hands
                                                                    // its result string to handler as a Message with
                                                                    // what 1, the only code handleMessage acts on.
                                                                    Runnable payRunnable = new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            PayTask alipay = new PayTask(activity);
                                                                            String result = null;
                                                                            try {
                                                                                // If zhifubao is missing, the exception is printed
                                                                                // and result stays null, but the message below is
                                                                                // still sent.
                                                                                result = alipay.pay(jsonObject.getString("zhifubao"), true);
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            Message msg = new Message();
                                                                            msg.what = 1;
                                                                            msg.obj = result;
                                                                            handler.sendMessage(msg);
                                                                        }
                                                                    };
                                                                    // 在子线程中发起支付
                                                                    Thread payThread = new Thread(payRunnable);
                                                                    payThread.start();
                                                                } else {
                                                                    // A false success here is reported with the server's
                                                                    // info text.
                                                                    Toast.makeText(activity, jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                                                                }
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            showToast(throwable.toString());
                                                        }
                                                    });
                                                } else {
                                                    Toast.makeText(activity, "检测到您尚未安装支付宝,请下载安装!", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        } else {
                                            // A refused pay info request is reported with the
                                            // bean's info text, and no payment starts.
                                            Toast.makeText(activity, addOilPayTypeBean.getInfo(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Errors in this step reach the user, shown as the raw
                                        // throwable text.
                                        showToast(throwable.toString());
                                    }
                                });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                showToast(throwable.toString());
            }
        });

    }

}
