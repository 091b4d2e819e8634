/*
 * Turns a chosen recharge into a priced order and then a payment. loadPayInfo prices it and stores
 * chargeType, money and couponId. requestPay submits those stored values as an order, then pay
 * fetches the payment settings for the order number, asks the server for a payment payload at the
 * URL for the pay type, and hands that payload to WeChat or Alipay. Each step runs through
 * RxSchedulers.io_main and reports failures with showMessage. loadPayInfo has to be called before
 * requestPay, whose order uses the fields it set.
 */
package com.xi6666.addoil.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.xi6666.addoil.bean.OilOrderInfoBean;
import com.xi6666.addoil.contract.AddOilPayContract;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.common.PaymentHelper;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPayTypeBean;
import com.xi6666.network.ApiService;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Prices and pays a recharge. Pay type "5" is WeChat (PaymentHelper, answered by WeChatPayEvent),
 * "4" Alipay (PayTask on its own thread, answered to the handler with what 1). attachView,
 * setHandler, setApiService and setContext come before any load.
 */
public class OilPayPresenter {
    private AddOilPayContract.AddOilPayView view;
    /**
     * Receives the Alipay result as a message with what 1 on this handler's own thread.
     */
    private Handler handler;
    private ApiService apiService;
    /**
     * Has to be an Activity when Alipay is used, since payByAlipay casts it for PayTask.
     */
    private Context context;
    /**
     * The recharge last priced by loadPayInfo; requestPay orders exactly that one.
     */
    private String chargeType;
    private String money;
    /**
     * "" means no coupon is chosen.
     */
    private String couponId = "";

    public void attachView(AddOilPayContract.AddOilPayView view) {
        this.view = view;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * chargeType is the package id ("1" for an instant recharge), money the monthly amount and
     * couponId the chosen coupon, "" for none.
     */
    public void loadPayInfo(String chargeType, String money, String couponId) {
        // The fields are stored before the request, so requestPay uses them even when this pricing
        // fails.
        this.chargeType = chargeType;
        this.money = money;
        this.couponId = couponId;
        apiService.getOilOrderInfo(chargeType, money, couponId, UserData.getUserId(), UserData.getUserToken())
                .compose(RxSchedulers.<OilOrderInfoBean>io_main())
                .subscribe(new Subscriber<OilOrderInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(OilOrderInfoBean bean) {
                        if (!bean.isSuccess()) {
                            view.showMessage(bean.getInfo());
                            return;
                        }
                        OilOrderInfoBean.DataBean data = bean.getData();
                        // The coupon price is turned into a string by concatenation.
                        view.showPayInfo(data.getPackage_info(), data.getPackage_zhekou(), data.getPackage_support(),
                                data.getOrder_money(), "" + data.getCoupon_price());
                        // Reads the field, not the parameter, so a later loadPayInfo that arrives
                        // first decides the coupon row by its couponId.
                        if (!TextUtils.isEmpty(OilPayPresenter.this.couponId)) {
                            view.showDiscountSave(true, data.getCoupon_name());
                        } else if (data.getCounpon_num() > 0) {
                            view.showDiscountSave(true, data.getCounpon_num() + "张可用");
                        } else {
                            view.showDiscountSave(false, "暂无可用优惠券");
                        }
                    }
                });
    }

    /**
     * Creates the order of the recharge last priced, then pays it with payType.
     */
    public void requestPay(String cardId, final String payType) {
        // Sends the values stored by the last loadPayInfo. payType is final so the callbacks can
        // use it.
        apiService.submitOilOrder(UserData.getUserId(), UserData.getUserToken(), cardId, chargeType, money, couponId, payType)
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject object = new JSONObject(responseBody.string());
                            if (object.getBoolean("success")) {
                                JSONObject data = object.getJSONObject("data");
                                // The order id is shown before payment starts, so the screen has
                                // it even if the payment later fails.
                                view.showOrderId(data.getString("order_id"));
                                // The order_sn, not the order_id, identifies the order when the
                                // payment settings are fetched.
                                pay(data.getString("order_sn"), payType);
                            } else {
                                view.showMessage(object.getString("info"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void pay(String orderSn, final String payType) {
        apiService.getPayTypes(UserData.getUserId(), orderSn)
                .compose(RxSchedulers.<AddOilPayTypeBean>io_main())
                .subscribe(new Subscriber<AddOilPayTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(AddOilPayTypeBean bean) {
                        // Success is compared as the string "true" here, not as a boolean.
                        if (!TextUtils.equals("true", bean.getSuccess())) {
                            view.showMessage(bean.getInfo());
                            return;
                        }
                        // Pay type "5" uses interface_url. Any other type uses zhifubao_url.
                        String url = TextUtils.equals("5", payType) ? bean.getInterface_url() : bean.getZhifubao_url();
                        // The numeric pay id and total fee are turned into strings by
                        // concatenation before they are sent.
                        apiService.requestPayment(url, bean.getData().getAttach(), bean.getData().getBody(),
                                bean.getData().getOut_trade_no(), "" + bean.getData().getPay_id(),
                                bean.getData().getPay_name(), "" + bean.getData().getTotal_fee())
                                .compose(RxSchedulers.<ResponseBody>io_main())
                                .subscribe(new Subscriber<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.showMessage("网络异常，请稍后重试");
                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        try {
                                            String result = responseBody.string();
                                            // For "5" the raw body goes to PaymentHelper.
                                            // Otherwise the body is JSON, and its "zhifubao" field
                                            // is the Alipay order string.
                                            if (TextUtils.equals("5", payType)) {
                                                new PaymentHelper(context).pay(result);
                                            } else {
                                                payByAlipay(new JSONObject(result).getString("zhifubao"));
                                            }
                                        } catch (Exception e) {
                                            // A read or JSON error is only logged, so the user
                                            // sees no message.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * PayTask.pay blocks, so it runs on its own thread; its answer goes to the handler.
     */
    private void payByAlipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask needs an Activity, hence the cast of context.
                String result = new PayTask((Activity) context).pay(orderInfo, true);
                // what 1 is the value the receiving handler distinguishes the Alipay result by,
                // with the raw result string as obj.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
