/*
 * Runs the login screen's network calls on an IO thread and delivers each response on the Android
 * main thread to a LoginView. login and register share one path: show loading, read the raw JSON
 * body, show its info text, and on success store the raw body, the user id and a derived token in
 * UserData, then fetch coupons with those stored values and notify the view. setView and
 * setApiService must both be called before any request method, since every request dereferences
 * those fields. Failures show a fixed network message, are printed to the log, or are dropped,
 * depending on the call.
 */
package com.xi6666.login.presenter;

import okhttp3.ResponseBody;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.xi6666.common.BuriedPointReporter;
import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.databean.UserLoginDataBean;
import com.xi6666.login.contract.LoginContract;
import com.xi6666.network.ApiService;
import com.xi6666.utils.LogUtil;
import com.xi6666.utils.Md5Utils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 登陆页面模型
 */

public class LoginPresenter {
    /**
     * Read inside callbacks on the main thread, so it must still be set when a response arrives.
     */
    private LoginContract.LoginView view;
    private ApiService apiService;


    /**
     * Fetches data with no arguments and hands the response's "data" string to showData; transport
     * errors and unparsable bodies are dropped without telling the view.
     */
    public void onLoginSuccess() {
        apiService.getData()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads the whole body and can be consumed only
                            // once, so the text is kept in a local for parsing.
                            String trim = responseBody.string();
                            JSONObject jsonObject = new JSONObject(trim);
                            // getString throws JSONException when "data" is absent; the catch
                            // below only prints it, so showData is not called.
                            String data = jsonObject.getString("data");
                            view.showData(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Must be set before any request; a null view makes the first callback throw
     * NullPointerException.
     */
    public void setView(LoginContract.LoginView view) {
        this.view = view;
    }

    /**
     * Must be set before any request; every request method calls through this field at once.
     */
    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Sends the phone number to getMessage and shows the server's "info" text, whatever the
     * outcome of the request.
     */
    public void showMessage(String phone) {
        apiService.getMessage(phone)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // No loading dialog is opened for this request, so there is nothing to
                        // hide on error.
                        view.showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String trim = responseBody.string();
                            JSONObject jsonObject = new JSONObject(trim);
                            view.showMessage(jsonObject.getString("info"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 登陆接口
     */
    public void login(String phone, String password) {
        // Loading is shown before subscribing and hidden by whichever of onCompleted or onError
        // ends the stream, so both paths hide it.
        view.showLoading();
        apiService.login(phone, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("LoginActPresenterImpl", "Throwable--->" + e);
                        // onCompleted is not called after onError, so loading must be hidden here
                        // as well.
                        view.hideLoading();
                        view.showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String trim = responseBody.string();


                            JSONObject jsonObject = new JSONObject(trim);
                            // The info text is shown whether or not the login succeeded, so the
                            // server's failure reason reaches the user.
                            view.showMessage(jsonObject.getString("info"));
                            // Only a success value whose string form is "true" stores the session;
                            // any other value leaves UserData untouched and only the info message
                            // is seen.
                            if (TextUtils.equals("true", new JSONObject(trim).getString("success"))) {
                                //1,保持总的登陆信息在本地
                                UserData.setUserData(trim);
                                //2,保持用户ID(未加密)到本地
                                UserLoginDataBean userLoginDataBean = new Gson().fromJson(trim, UserLoginDataBean.class);
                                // Gson maps the same raw body onto UserLoginDataBean, so the id
                                // comes from the response's data.user_id.
                                UserData.setUserId(userLoginDataBean.getData().getUser_id());
                                //3,保持用户token(加密)到本地
                                UserData.setUserToken(Md5Utils.md5(
                                        Md5Utils.md5(userLoginDataBean.getData().getUser_id() + "YOUR_TOKEN_SALT") +
                                                Md5Utils.md5(userLoginDataBean.getData().getUser_token())));

                                // Coupons are fetched with the values just written to UserData, so
                                // the token sent is the derived md5(md5(user_id + salt) +
                                // md5(user_token)), not the server's raw token; UserData must be
                                // written before this call.
                                loadCoupons(UserData.getUserId(), UserData.getUserToken());
                                // The view hears of success before the token callback and the
                                // analytics report, all on the main thread in this order.
                                view.onLoginSuccess();
                                view.showToken("");
                                // The analytics event is chosen by the info text: the exact
                                // registration-success message reports "register", any other
                                // successful response reports "login", so a login call can still
                                // record a registration.
                                if (TextUtils.equals(jsonObject.getString("info"), "用户注册成功")) {
                                    new BuriedPointReporter().reportBuriedPoint("register", "注册");
                                } else {
                                    new BuriedPointReporter().reportBuriedPoint("login", "登录");
                                }
                            }
                        } catch (IOException e) {
                            // The exception does not leave onNext, so the stream is not errored
                            // and hiding the loading dialog is left to onCompleted; the user sees
                            // no message for a malformed body.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as login against the register endpoint; it additionally logs the user id and
     * passes the derived token to showToken.
     */
    public void register(String phone, String password) {
        view.showLoading();
        apiService.register(phone, password)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("LoginActPresenterImpl", "error--->" + e);
                        view.hideLoading();
                        view.showMessage("网络异常，请稍后重试");
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String trim = responseBody.string();
                            //输出info
                            JSONObject jsonObject = new JSONObject(trim);
                            // Shown before the success check, as in login.
                            view.showMessage(jsonObject.getString("info"));
                            //判断是否登录成功
                            if (TextUtils.equals("true", new JSONObject(trim).getString("success"))) {
                                //1,保持总的登陆信息在本地
                                UserData.setUserData(trim);
                                //2,保持用户ID(未加密)到本地
                                UserLoginDataBean userLoginDataBean = new Gson().fromJson(trim, UserLoginDataBean.class);
                                UserData.setUserId(userLoginDataBean.getData().getUser_id());
                                LogUtil.log("LoginActPresenterImpl", "Id--->" + userLoginDataBean.getData().getUser_id());
                                //3,保持用户token(加密)到本地
                                String tokenencode = Md5Utils.md5(
                                        Md5Utils.md5(userLoginDataBean.getData().getUser_id() + "YOUR_TOKEN_SALT") +
                                                Md5Utils.md5(userLoginDataBean.getData().getUser_token()));


                                UserData.setUserToken(tokenencode);
                                // Same order as login: UserData first, then coupons with the
                                // stored values.
                                loadCoupons(UserData.getUserId(), UserData.getUserToken());
                                view.onLoginSuccess();
                                view.showToken(tokenencode);
                                if (TextUtils.equals(jsonObject.getString("info"), "用户注册成功")) {
                                    new BuriedPointReporter().reportBuriedPoint("register", "注册");
                                } else {
                                    new BuriedPointReporter().reportBuriedPoint("login", "登录");
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches coupon data for a user whose token is already derived; coupons are shown only when
     * the response succeeds and is_receive equals 1, e.g. is_receive 0 shows nothing and no
     * message.
     */
    public void loadCoupons(String userId, String token) {
        apiService.getCoupons(userId, token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddOilPopuBean>() {
                    @Override
                    public void onNext(AddOilPopuBean addOilPopuBean) {
                        if (addOilPopuBean.isSuccess()) {
                            if (addOilPopuBean.getData().getIs_receive() == 1) {
                                view.showCoupons(addOilPopuBean.getData().getCoupon_list());
                            }
                        } else {
                            // A failed response shows its info text instead of coupons.
                            view.showMessage(addOilPopuBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are only logged; the view is not told, so a failed
                        // coupon fetch stays silent.
                        Log.d("LoginActPresenterImpl", "e->" + e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

}
