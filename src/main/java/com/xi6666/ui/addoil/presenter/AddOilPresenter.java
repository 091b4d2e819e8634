/*
 * Turns the results of AddOilModel calls into calls on the screen's view. Each public method
 * subscribes to one model Observable and adds the subscription to rxManager, then routes the
 * result. A success flag in the response picks between a view update and a toast of the server's
 * info text. Failures either toast a network message, fall back to the no-card view or are
 * dropped. The model, view and rxManager fields come from the contract base class and must be set
 * before any method runs. Raw ResponseBody results are read once with string() and then parsed
 * with org.json.
 */
package com.xi6666.ui.addoil.presenter;

import okhttp3.ResponseBody;

import com.xi6666.common.UserData;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.databean.DefaultOilCardBean;
import com.xi6666.ui.addoil.bean.InstantRechargeBean;
import com.xi6666.ui.addoil.contract.AddOilContract;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class AddOilPresenter extends AddOilContract.AddOilPresenter {

    public void shareRecharge(String type) {
        // Sends the type with the current user id. The body is not parsed here: it goes whole to
        // view.showError, where the activity reads the share data out of it.
        rxManager.add(model.updateOilCard(UserData.getUserId(), type).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    view.showError(json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void loadInstantRecharge(String userId, String userToken) {
        rxManager.add(model.getInstantRecharge(userId, userToken).subscribe(new Subscriber<InstantRechargeBean>() {
            @Override
            public void onNext(InstantRechargeBean instantRechargeBean) {
                if (instantRechargeBean.isSuccess()) {
                    view.showInstantRecharge(instantRechargeBean);
                } else {
                    view.showToast(instantRechargeBean.getInfo());
                }
            }

            // Errors are dropped, so a failed load leaves the recharge grid as it was.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void submitRecharge(String card_type, String userId, String token) {
        // card_type is passed as the model's first argument. On a success response
        // view.showLoading is called, and in the activity that opens the pay screen for the
        // selected amount. On a failed response the server's info is toasted.
        rxManager.add(model.addOilCard(card_type, userId, token).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    JSONObject object = new JSONObject(json);
                    if (object.getBoolean("success")) {
                        view.showLoading();
                    } else {
                        view.showToast(object.getString("info"));
                    }
                } catch (IOException e) {
                    // Read and parse failures are only printed, so the user gets no feedback.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void loadDefaultOilCard() {
        rxManager.add(model.getDefaultOilCard(UserData.getUserId(), UserData.getUserToken())
                .subscribe(new Subscriber<DefaultOilCardBean>() {
                    @Override
                    public void onNext(DefaultOilCardBean response) {
                        // A false success is handled like having no default card: hideLoading
                        // switches the screen to its add-card state, and a network error below
                        // does the same.
                        if (response.isSuccess()) {
                            view.showDefaultOilCard(response);
                        } else {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    public void loadNotice() {
        rxManager.add(model.queryOilCards().subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {

                    String result = responseBody.string();
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        // Joins the data entries with newlines and no trailing one: ["a","b","c"]
                        // gives "a\nb\nc". An empty array gives "", which the activity's
                        // showMessage ignores.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (i == jsonArray.length() - 1) {
                                builder.append(jsonArray.get(i));
                            } else {
                                builder.append(jsonArray.get(i) + "\n");
                            }

                        }

                        view.showMessage(builder.toString());

                    }
                } catch (Exception e) {
                    // Any failure, including a missing data key or a false success, leaves the
                    // notice bar hidden.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    public void loadAddOilData() {
        rxManager.add(model.getAddOilData().subscribe(new Subscriber<AddOilDataBean>() {
            @Override
            public void onNext(AddOilDataBean dataBean) {
                if (dataBean.isSuccess()) {
                    view.showPackageList(dataBean);
                } else {
                    view.showToast(dataBean.getInfo());
                }
            }

            // Errors are dropped silently.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }


        }));

    }


}
