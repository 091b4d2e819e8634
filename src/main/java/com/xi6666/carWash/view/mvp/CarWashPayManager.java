/*
 * Drives the car wash payment screen over ApiService with RxJava, running each request on an io
 * thread and handling its reply on the Android main thread. createOrder leads into fetchPayData,
 * whose parsed data goes to activity.showPayData. pay runs verifyOrder, getPayInfo and
 * submitPayment in order, and each one is started from inside the previous onNext. The api,
 * activity, context and handler fields are shared by all these callbacks and are set through the
 * setters before any request. Every failure is logged under its own numbered error tag and then
 * shown to the user as a toast through the activity.
 */
package com.xi6666.carWash.view.mvp;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.xi6666.carWash.view.CarWashPayAct;
import com.xi6666.common.PaymentHelper;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPayTypeBean;
import com.xi6666.databean.CarWashPayData;
import com.xi6666.network.ApiService;
import com.xi6666.utils.AppInstallChecker;
import com.xi6666.utils.LogUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class CarWashPayManager {

    /**
     * Log tag used by the Log.d and LogUtil calls in every callback.
     */
    private static final String LogTAG = "CarWashPresenter";

    /**
     * Used to build PaymentHelper and PayTask; the Alipay branch casts it to Activity, so there it
     * must be one.
     */
    private Context context;
    /**
     * Receives the Alipay result from the pay thread as a message with what = 1 and the result
     * string, or null, as obj.
     */
    private Handler handler;
    private ApiService api;
    /**
     * Every toast and the pay data display go through this screen.
     */
    private CarWashPayAct activity;

    /**
     * None of the setters check their argument. api and activity must be set before createOrder,
     * pay or fetchPayData, and context and handler before the payment steps that use them.
     */
    public void setContext(Context context) {
        this.context = context;
    }
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
    public void setActivity(CarWashPayAct activity) {this.activity = activity;}


    public void setApi(ApiService api) {
        this.api = api;
    }


    /**
     * If the reply succeeds, its order_sn is passed to fetchPayData. If it fails, the server's
     * info text is shown. Read and parse errors are only printed, and network errors show a toast.
     */
    public void createOrder(String store_id){
        api.createOrder(store_id, UserData.getUserId(), UserData.getUserToken())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // An OkHttp body can be read only once, so the text is kept in a local for
                    // both the log and the parse.
                    String reponse = responseBody.string();
                    Log.d(LogTAG, "生成订单--->" + reponse);
                    JSONObject o = new JSONObject(reponse);
                    if (o.getBoolean("success")){
                        JSONObject data = o.getJSONObject("data");
                        // A created order always goes straight on to load its pay data with the
                        // returned order_sn; createOrder does not call pay itself.
                        fetchPayData(data.getString("order_sn"));
                    }else {
                        activity.showToast(o.getString("info"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.log(LogTAG, "error0--->" + throwable);
                activity.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Three steps run in order: verifyOrder, then getPayInfo, then submitPayment. Each step starts
     * only after the one before it succeeds. A verify reply that is not a success, or an error,
     * ends the flow with a toast.
     */
    public void pay(String orderSn, String pay_type){

        // Every step reads the user id and token from UserData at the moment that step is sent.
        api.verifyOrder(orderSn, pay_type, UserData.getUserId(), UserData.getUserToken())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject verified = new JSONObject(responseBody.string());
                    if (!verified.getBoolean("success")) {
                        activity.showToast(verified.getString("info"));
                        return;
                    }
                } catch (IOException | JSONException e) {
                    // Unlike createOrder, a body that can't be read or parsed here also ends the
                    // flow, with the network toast.
                    activity.showToast("网络异常,请稍后重试");
                    return;
                }
                // Sent only after verifyOrder replied with success true, using the same orderSn
                // and pay_type.
                api.getPayInfo(orderSn, pay_type, UserData.getUserId(), UserData.getUserToken())
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<AddOilPayTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AddOilPayTypeBean addOilPayTypeBean) {
                        // success is a string here, so only the exact text "true" counts; anything
                        // else shows the reply's info.
                        if (TextUtils.equals("true", addOilPayTypeBean.getSuccess())){

                            // Branch for pay_type "5": submits the pay data to interface_url and
                            // hands the raw reply to PaymentHelper without checking it.
                            if (TextUtils.equals("5", pay_type)){
                                // pay_id and total_fee are turned into strings by concatenation;
                                // the other fields go out as read from the data object.
                                api.submitPayment(addOilPayTypeBean.getInterface_url(), addOilPayTypeBean.getData().getAttach(),
                                        addOilPayTypeBean.getData().getBody(), addOilPayTypeBean.getData().getOut_trade_no(),
                                        addOilPayTypeBean.getData().getPay_id() + "", addOilPayTypeBean.getData().getPay_name(),
                                        addOilPayTypeBean.getData().getTotal_fee() + "")
                                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onNext(ResponseBody responseBody) {
                                        try {
                                            String response = responseBody.string();
                                            LogUtil.log(LogTAG, "支付数据---->" + response);
                                            //交给PaymentHelper处理
                                            new PaymentHelper(context).pay(response);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        LogUtil.log(LogTAG, "error4--->" + throwable);
                                        activity.showToast("网络异常,请稍后重试");
                                    }
                                });

                            }
                            // This is a separate if rather than an else, but pay_type cannot equal
                            // both values. A successful reply for any other pay_type starts no
                            // further request.
                            if (TextUtils.equals("4", pay_type)){
                                new AppInstallChecker();
                                // Nothing is submitted unless the Alipay app package is installed;
                                // otherwise a toast asks the user to install it.
                                if (AppInstallChecker.isInstalled(context, "com.eg.android.AlipayGphone")) {
                                    // Sends the same fields as the "5" branch, but to
                                    // zhifubao_url, and the reply is parsed as JSON rather than
                                    // passed on.
                                    api.submitPayment(addOilPayTypeBean.getZhifubao_url(), addOilPayTypeBean.getData().getAttach(),
                                            addOilPayTypeBean.getData().getBody(), addOilPayTypeBean.getData().getOut_trade_no(),
                                            addOilPayTypeBean.getData().getPay_id() + "", addOilPayTypeBean.getData().getPay_name(),
                                            addOilPayTypeBean.getData().getTotal_fee() + "")
                                            .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onNext(ResponseBody responseBody) {

                                            try {
                                                String response = responseBody.string();
                                                LogUtil.log(LogTAG, "支付宝支付数据---->" + response);
                                                JSONObject o = new JSONObject(response);
                                                // On success the reply's "zhifubao" string is handed
                                                // to the Alipay SDK; on failure its info is shown.
                                                if (o.getBoolean("success")) {
                                                    Runnable payRunnable = new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            // PayTask needs an Activity, which is why context is
                                                            // cast here.
                                                            PayTask alipay = new PayTask((Activity) context);
                                                            String result = null;
                                                            try {
                                                                // If "zhifubao" is missing, the JSONException is
                                                                // printed, result stays null, and that null result
                                                                // is still posted to handler.
                                                                result = alipay.pay(o.getString("zhifubao"), true);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            // The result goes back to the main thread through
                                                            // handler, in a message tagged with what = 1.
                                                            Message msg = new Message();
                                                            msg.what = 1;
                                                            msg.obj = result;
                                                            handler.sendMessage(msg);
                                                        }
                                                    };

                                                    // PayTask.pay blocks until the payment finishes, so
                                                    // it runs on a new thread instead of the main thread
                                                    // that delivered this reply.
                                                    Thread payThread = new Thread(payRunnable);
                                                    payThread.start();
                                                } else {
                                                    activity.showToast(o.getString("info"));
                                                }

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            LogUtil.log(LogTAG, "error3--->" + throwable);
                                            activity.showToast("网络异常,请稍后重试");
                                        }
                                    });
                                }else {
                                    activity.showToast("检测到您尚未安装支付宝,请下载安装!");
                                }

                            }
                        }else {
                            // A getPayInfo reply that is not a success ends the flow here with its
                            // info text.
                            activity.showToast(addOilPayTypeBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.log(LogTAG, "error2--->" + throwable);
                        activity.showToast("网络异常,请稍后重试");
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.log(LogTAG, "error1--->" + throwable);
                activity.showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Loads the pay data for an order. The reply is parsed by Gson into CarWashPayData, and its
     * data part goes to activity.showPayData.
     */
    public void fetchPayData(String order_sn){
        Log.d(LogTAG, "order_sn--->" + order_sn);
        api.getPayData(order_sn, UserData.getUserId(), UserData.getUserToken())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    Gson gson = new Gson();
                    // Only a failed read is caught in this method; a reply that Gson cannot map is
                    // not handled here.
                    CarWashPayData payData = gson.fromJson(response, CarWashPayData.class);
                    activity.showPayData(payData.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.log(LogTAG, "error5--->" + throwable);
                activity.showToast("网络异常,请稍后重试");
            }
        });
    }


}
