/*
 * Drives the add-vehicle screen: it looks up a city's query requirements, submits a new entry and
 * loads the list of city names. Each request goes through the model, and each subscription is
 * registered in rxManager. The decoded queryCity result is branched on isSuccess. The raw bodies
 * from submitIllegal and loadHomeData are read as text and parsed with org.json, reading "success"
 * and then "info" or "data". Parse failures in those two are caught and only printed, so the view
 * gets no callback then.
 */
package com.xi6666.ui.illegalquery.presenter;

import okhttp3.ResponseBody;

import com.xi6666.ui.illegalquery.bean.IllegaCityBean;
import com.xi6666.ui.illegalquery.contract.IllegaQueryContract;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

public class IllegalCityPresenter extends IllegaQueryContract.IllegaCityPresenter {
    public void queryCity(String cityId) {
        rxManager.add(model.queryCity(cityId).subscribe(new Subscriber<IllegaCityBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any transport or decoding error maps to onLoadFailed, while a response whose
                // success is false shows its info text instead.
                view.onLoadFailed();
            }

            @Override
            public void onNext(IllegaCityBean bean) {
                if (bean.isSuccess()){
                    view.showCity(bean);
                }else {
                    view.showToast(bean.getInfo());
                }
            }
        }));
    }

    public void addCar(String carNumber, String cityId, String engineNo, String frameNo, String engineLength, String frameLength, String fixName, String phone) {
        // Progress is shown before the request; in this method only the failure paths hide it
        // again.
        view.showProgress(true);
        rxManager.add(model.submitIllegal(carNumber,cityId,engineNo,frameNo,engineLength,frameLength,fixName,phone)
            .subscribe(new Subscriber<ResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.showProgress(false);
                    view.showToast("添加失败");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try{

                        // string() consumes the body, so it is read once here and the parsed
                        // JSONObject is used for every field after that.
                        String json=responseBody.string();
                        JSONObject obj = new JSONObject(json);
                        // getBoolean throws if "success" is missing or not a boolean, which lands
                        // in the catch below without any view callback.
                        if (obj.getBoolean("success")) {
                            view.showAddSuccess();
                            view.showToast("添加成功");
                        }else {
                            view.showProgress(false);
                            view.showToast(obj.getString("info"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }));
    }

    public void loadCityList() {

        rxManager.add(model.loadHomeData().subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try{

                    String json=responseBody.string();
                    JSONObject obj = new JSONObject(json);
                    // When success is false nothing is shown, unlike queryCity and addCar, which
                    // toast the info text.
                    if (obj.getBoolean("success")) {

                        // "data" is a plain array of city names
                        JSONArray ary = obj.getJSONArray("data");
                        // Example: a data array of three names yields a three-slot array filled in
                        // index order; an empty array yields an empty one, which is still passed
                        // to the view.
                        String[] citys = new String[ary.length()];
                        for (int i = 0; i < ary.length(); i++) {
                            citys[i] = ary.getString(i);
                        }
                        view.showCityNames(citys);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));
    }
}
