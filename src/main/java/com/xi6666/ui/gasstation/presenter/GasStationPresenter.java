/*
 * Drives the gas station screen through two requests, both registered with rxManager. One fetches
 * stations around a coordinate and routes the result to the view. The other fetches text lines for
 * the explanation dialog. Each reports back only through view methods.
 */
package com.xi6666.ui.gasstation.presenter;

import okhttp3.ResponseBody;

import com.xi6666.ui.gasstation.bean.GasStationBean;
import com.xi6666.ui.gasstation.contract.GasStationContract;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

public class GasStationPresenter extends GasStationContract.Presenter {
    /**
     * Takes longitude then latitude but passes them to the model as latitude then longitude.
     * Callers must keep this order; the activity passes the city longitude first and, after camera
     * moves, the converted longitude first.
     */
    public void loadStations(String lng, String lat) {
        // Loading is switched on before subscribing. The success and error callbacks switch it off
        // again.
        view.showLoading(true);
        rxManager.add(
                model.getStationDetail(lat, lng)
                        .subscribe(new Subscriber<GasStationBean>() {
                            @Override
                            public void onNext(GasStationBean gasStationBean) {
                                view.showLoading(false);
                                // A reply that parsed but reports failure shows its info text as a
                                // toast and leaves the markers already on the map in place.
                                if (gasStationBean.isSuccess()) {
                                    view.showStation(gasStationBean);
                                } else {
                                    view.showToast(gasStationBean.getInfo());
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                view.showLoading(false);
                                view.showToast("网络异常，请稍后重试");
                            }

                            @Override
                            public void onCompleted() {

                            }
                        })
        );
    }

    /**
     * Fetches the raw body and parses it with org.json. Only when success is true are the data
     * entries joined, each followed by a newline, so ["a","b"] gives "a\nb\n". That text goes
     * through showError, which the activity uses to fill the explanation dialog. Read or parse
     * errors are only printed, and onError does nothing.
     */
    public void loadSummary() {
        rxManager.add(
                model.getStationData()
                        .subscribe(new Subscriber<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody responseBody) {
                                try {
                                    String result = responseBody.string();
                                    JSONObject object = new JSONObject(result);
                                    if (object.getBoolean("success")) {
                                        JSONArray array = object.getJSONArray("data");
                                        StringBuilder builder = new StringBuilder();
                                        for (int i = 0; i < array.length(); i++) {
                                            builder.append(array.get(i) + "\n");
                                        }
                                        view.showError(builder.toString());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onCompleted() {

                            }
                        })
        );
    }
}
