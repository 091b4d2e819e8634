/*
 * Each request is added to rxManager together with its subscriber, and each reply reaches the view
 * through one of its calls. createOrder chains into loadPayDetail once the order exists, so the
 * view gets the cost without asking for it. pay is a separate call that carries the chosen payment
 * type. Network failures and unreadable replies give the same toast.
 */
package com.xi6666.illegal.other;

import okhttp3.ResponseBody;

import com.xi6666.databean.IllegaPayBean;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * Native payment of one violation: creates the agency order, loads what it costs, then asks the
 * server for the WeChat or Alipay parameters and hands them to the view.
 */
public class PayPresenter extends PayContract.PayPresenterBase {

    public void createOrder(final String userName, final String userSign, String illegalNo) {
        rxManager.add(model.requestOrder(userName, userSign, illegalNo).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject obj = new JSONObject(responseBody.string());
                    // optBoolean gives false when "success" is missing, so such a reply shows its
                    // info. A success without data.order_id makes getJSONObject or getString
                    // throw, which lands in the catch and shows the network toast.
                    if (obj.optBoolean("success")) {
                        loadPayDetail(userName, userSign, obj.getJSONObject("data").getString("order_id"));
                    } else {
                        view.showToast(obj.optString("info"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showToast("网络异常，请稍后重试");
                }
            }
        }));
    }

    public void loadPayDetail(String userName, String userSign, String orderId) {
        rxManager.add(model.requestPayDetail(userName, userSign, orderId).subscribe(new Subscriber<IllegaPayBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(IllegaPayBean bean) {
                // A reply with success false shows the server's info instead of the detail.
                if (bean.isSuccess()) {
                    view.showPayDetail(bean);
                } else {
                    view.showToast(bean.getInfo());
                }
            }
        }));
    }

    /**
     * The view gets "true" or "false", the server's info and the payment parameters ("data").
     */
    public void pay(String userName, String userSign, String illegalNo, String carNo, String lng, String lat, String payType) {
        rxManager.add(model.requestPayment(userName, userSign, illegalNo, carNo, lng, lat, payType).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onPayResult("false", "网络异常，请稍后重试", null);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject obj = new JSONObject(responseBody.string());
                    // optString returns "" for a missing "data". The view therefore gets null only
                    // when the request or the parsing failed, and "" when the server answered
                    // without parameters.
                    view.onPayResult(String.valueOf(obj.optBoolean("success")), obj.optString("info"), obj.optString("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onPayResult("false", "网络异常，请稍后重试", null);
                }
            }
        }));
    }
}
