/*
 * Runs payment for an oil-card handling order. initData injects ApiService and submits the order
 * to show the amount on the pay button. viewOnclick picks WeChat Pay or Alipay and calls
 * submitPayment. That method chains three requests: resubmit the order with the pay type, fetch
 * pay types for the returned order number, then request payment parameters from a server-supplied
 * URL. The WeChat branch passes the response to PaymentHelper, and its outcome is handled in
 * payResultData. Alipay runs PayTask off the main thread and reports to payHandler.
 */
package com.xi6666.ui.cashier;

import okhttp3.ResponseBody;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.xi6666.common.PaymentHelper;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPayTypeBean;
import com.xi6666.eventbus.WeChatPayEvent;
import com.xi6666.network.ApiService;
import com.xi6666.ui.handleoilcard.AgencyRecordAct;
import com.xi6666.utils.AppInstallChecker;
import com.xi6666.utils.LogUtil;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class OilHandleCashierFrg extends BaseTFrgm {

  /**
   * The radio buttons show which method is chosen. The surrounding rows, the pr views, are what
   * the user taps.
   */
  @BindView(R.id.surepay_iv_wechatpay)
  ImageView mSurepayIvWechatpay;
  @BindView(R.id.surepay_rb_wechatpay)
  RadioButton mSurepayRbWechatpay;
  @BindView(R.id.surepay_pr_wechatpay)
  RelativeLayout mSurepayPrWechatpay;
  @BindView(R.id.surepay_tv_wechatpay)
  TextView mSurepayTvWechatpay;
  @BindView(R.id.surepay_iv_alipay)
  ImageView mSurepayIvAlipay;
  @BindView(R.id.surepay_rb_alipay)
  RadioButton mSurepayRbAlipay;
  @BindView(R.id.surepay_tv_alipay)
  TextView mSurepayTvAlipay;
  @BindView(R.id.surepay_pr_alipay)
  RelativeLayout mSurepayPrAlipay;
  @BindView(R.id.surepay_btn_pay)
  Button mSurepayBtnPay;
  @BindView(R.id.txt_pay_type)
  TextView mTxtPayType;

  /**
   * Starts as the "order" argument. After each successful submitOrder it is replaced by the
   * server's order_sn, so later requests use the server's value.
   */
  private String orderSn;
  /**
   * Filled by inject in initData and used by every request in this fragment.
   */
  @Inject
  ApiService apiService;

  /**
   * The order number is stored under "order", the key initData reads back.
   */
  public static OilHandleCashierFrg newInstance(String param1) {
    Bundle args = new Bundle();
    args.putString("order", param1);
    OilHandleCashierFrg fragment = new OilHandleCashierFrg();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_oilcardhandle;
  }

  @Override
  protected void initData() {
    // Registering lets payResultData receive WeChatPayEvent. onDestroy unregisters.
    EventBus.getDefault().register(this);
    // Without arguments, orderSn stays null and is sent as such.
    if (getArguments() != null) {
      orderSn = getArguments().getString("order");
    }
    // Each fragment builds its own component graph from the application instance before injecting
    // itself.
    AppComponent appComponent = AppComponentImpl.builder()
        .appModule(new AppModule(BaseApplication
            .getInstance()))
        .networkModule(new NetworkModule(BaseApplication.getInstance()))
        .build();
    ViewComponentImpl
        .builder()
        .appComponent(appComponent)
        .build()
        .inject(this);
    // The radios themselves cannot be clicked; selection changes only through row clicks in
    // viewOnclick, which keeps the two exclusive. WeChat Pay starts out selected.
    mSurepayRbWechatpay.setClickable(false);
    mSurepayRbWechatpay.setChecked(true);
    mSurepayRbAlipay.setClickable(false);
    // The order is submitted with "5", the code the pay button sends for WeChat Pay, so the server
    // can return the order number and amount to display.
    apiService
        .submitOrder(
            UserData.getUserId(),
            orderSn,
            "5")
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(new Subscriber<ResponseBody>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onNext(ResponseBody responseBody) {
            try {
              // The body can be read only once, so it is read into a string before parsing.
              String result = responseBody.string();
              JSONObject jsonObject = new JSONObject(result);
              // If success is false, nothing changes. Example: data
              // {"order_sn":"A1","order_money":"100.00"} sets orderSn to A1 and the button text to
              // 确定支付¥:100.00.
              if (jsonObject.getBoolean("success")) {
                orderSn = jsonObject.getJSONObject("data").getString("order_sn");
                mSurepayBtnPay.setText("确定支付¥:" + jsonObject.getJSONObject("data").getString("order_money"));
              }
            } catch (IOException e) {
              e.printStackTrace();
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(Throwable throwable) {
            // Only a transport or stream error reaches here and shows the network-error toast.
            Log.d("OilHandleCashierFrg", "e-->" + throwable.toString());
            Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
          }
        });

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread so that toasts and startActivity are allowed. Code 0 shows success and
   * opens AgencyRecordAct, -1 shows failure, -2 shows cancellation, and any other code is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void payResultData(WeChatPayEvent event) {
    switch (event.getMsg()) {
      case 0:
        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(activity, AgencyRecordAct.class));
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
   * The pay button picks the pay type from the WeChat radio. Each row click sets its own radio and
   * clears the other.
   */
  @OnClick({R.id.surepay_btn_pay, R.id.surepay_pr_wechatpay, R.id.surepay_pr_alipay})
  public void viewOnclick(View v) {

    switch (v.getId()) {
      case R.id.surepay_btn_pay:
        // WeChat Pay sends "5" and anything else sends "4". The toast appears at once, while the
        // requests run in the background.
        if (mSurepayRbWechatpay.isChecked()) {
          submitPayment("5");
          Toast.makeText(activity, "请稍等正在加载微信支付", Toast.LENGTH_SHORT).show();
        } else {
          submitPayment("4");
          Toast.makeText(activity, "请稍等正在加载支付宝支付", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.surepay_pr_wechatpay:
        mSurepayRbWechatpay.setChecked(true);
        mSurepayRbAlipay.setChecked(false);
        break;
      case R.id.surepay_pr_alipay:
        mSurepayRbWechatpay.setChecked(false);
        mSurepayRbAlipay.setChecked(true);
        break;
      default:
        break;
    }
  }


  /**
   * payType is "5" or "4", as passed by viewOnclick. The steps are nested so that each request
   * starts only after the one before it has succeeded.
   */
  private void submitPayment(String payType) {
    apiService
        .submitOrder(
            UserData.getUserId(),
            orderSn,
            payType)
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(new Subscriber<ResponseBody>() {

          @Override
          public void onCompleted() {

          }

          @Override
          public void onNext(ResponseBody responseBody) {
            try {
              String result = responseBody.string();
              JSONObject jsonObject = new JSONObject(result);
              // A false success ends the chain without telling the user.
              if (jsonObject.getBoolean("success")) {
                orderSn = jsonObject.getJSONObject("data").getString("order_sn");
                // The pay-type request uses the orderSn just returned by the server.
                apiService
                    .getPayTypes(
                        UserData.getUserId(),
                        orderSn)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new Subscriber<AddOilPayTypeBean>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onNext(AddOilPayTypeBean addOilPayTypeBean) {
                        // success arrives as text and must equal "true". Any other value shows the
                        // server's info message.
                        if (TextUtils.equals("true", addOilPayTypeBean.getSuccess())) {
                          // For WeChat, parameters are requested from interface_url. pay_id and
                          // total_fee are turned into strings by concatenation.
                          if (TextUtils.equals("5", payType)) {
                            apiService
                                .requestPayment(
                                    addOilPayTypeBean.getInterface_url()
                                    , addOilPayTypeBean.getData().getAttach()
                                    , addOilPayTypeBean.getData().getBody()
                                    , addOilPayTypeBean.getData().getOut_trade_no()
                                    , "" + addOilPayTypeBean.getData().getPay_id()
                                    , addOilPayTypeBean.getData().getPay_name()
                                    , "" + addOilPayTypeBean.getData().getTotal_fee())
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ResponseBody>() {
                                  @Override
                                  public void onCompleted() {

                                  }

                                  @Override
                                  public void onNext(ResponseBody responseBody) {
                                    try {

                                      String result = responseBody.string();
                                      JSONObject jsonObject = new JSONObject(result);
                                      // The raw response text goes to PaymentHelper. The result is
                                      // not handled here; WeChat outcomes are handled in
                                      // payResultData.
                                      PaymentHelper paymentHelper = new PaymentHelper(activity);
                                      paymentHelper.pay(result);
                                    } catch (IOException e) {
                                      e.printStackTrace();
                                    } catch (JSONException e) {
                                      e.printStackTrace();
                                    }
                                  }

                                  @Override
                                  public void onError(Throwable throwable) {
                                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                                  }
                                });
                          }
                          // For Alipay, the installed app is checked first. Without it, the user
                          // is asked to install it and no request is made.
                          if (TextUtils.equals("4", payType)) {
                            AppInstallChecker appInstallChecker = new AppInstallChecker();
                            if (AppInstallChecker.isInstalled(activity,
                                "com.eg.android.AlipayGphone")) {
                              // Alipay parameters come from zhifubao_url, with the same seven data
                              // fields as the WeChat branch.
                              apiService
                                  .requestPayment(
                                      addOilPayTypeBean.getZhifubao_url()
                                      , addOilPayTypeBean.getData().getAttach()
                                      , addOilPayTypeBean.getData().getBody()
                                      , addOilPayTypeBean.getData().getOut_trade_no()
                                      , "" + addOilPayTypeBean.getData().getPay_id()
                                      , addOilPayTypeBean.getData().getPay_name()
                                      , "" + addOilPayTypeBean.getData().getTotal_fee())
                                  .subscribeOn(rx.schedulers.Schedulers.io())
                                  .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                  .subscribe(new Subscriber<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                      try {
                                        final String result = responseBody.string();
                                        LogUtil.log("OilHandleCashierFrg", "支付宝支付参数-------->" + result);
                                        final JSONObject jsonObject = new JSONObject(result);
                                        // On success, the zhifubao field is the order string
                                        // passed to PayTask. Otherwise the server's info message
                                        // is shown.
                                        if (jsonObject.getBoolean("success")) {
                                          // PayTask.pay blocks until the user leaves the Alipay
                                          // flow, so it runs on a new thread rather than the main
                                          // thread.
                                          Runnable payRunnable = new Runnable() {

                                            @Override
                                            public void run() {
                                              // 构造PayTask 对象
                                              PayTask alipay = new PayTask(activity);
                                              // 调用支付接口，获取支付结果
                                              String result = null;
                                              try {
                                                result = alipay
                                                    .pay(jsonObject.getString("zhifubao"), true);
                                              } catch (JSONException e) {
                                                e.printStackTrace();
                                              }

                                              // The result goes to payHandler as what 1, the only
                                              // case it handles. The result is null if reading
                                              // zhifubao failed.
                                              Message msg = new Message();
                                              msg.what = 1;
                                              msg.obj = result;
                                              payHandler.sendMessage(msg);
                                            }
                                          };

                                          Thread payThread = new Thread(payRunnable);
                                          payThread.start();
                                        } else {
                                          Toast.makeText(activity, jsonObject.getString("info"),
                                              Toast.LENGTH_SHORT).show();
                                        }
                                      } catch (IOException e) {
                                        e.printStackTrace();
                                      } catch (JSONException e) {
                                        e.printStackTrace();
                                      }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                      Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                                    }
                                  });
                            } else {
                              Toast
                                  .makeText(activity, "检测到您尚未安装支付宝,请下载安装!", Toast.LENGTH_SHORT)
                                  .show();
                            }
                          }
                        } else {
                          Toast.makeText(activity, addOilPayTypeBean.getInfo(),
                              Toast.LENGTH_SHORT).show();
                        }
                      }

                      @Override
                      public void onError(Throwable throwable) {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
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
          public void onError(Throwable throwable) {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
          }
        });
  }


  /**
   * 支付宝支付业务
   */
  @SuppressLint("HandlerLeak")
  private Handler payHandler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1: {
          // PayResult parses the string returned by PayTask, and the status alone decides the
          // toast. For example, "9000" shows success and opens AgencyRecordAct, "8000" says the
          // result is being confirmed, and any other status shows failure.
          PayResult payResult = new PayResult((String) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(activity, AgencyRecordAct.class));
          } else {
            // 判断resultStatus 为非9000则代表可能支付失败
            if (TextUtils.equals(resultStatus, "8000")) {
              Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
              // 其他值就可以判断为支付失败
              Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
          }
        }
        break;
        // Any message code other than 1 is ignored.
        default:
          break;
      }
    }
  };
}
