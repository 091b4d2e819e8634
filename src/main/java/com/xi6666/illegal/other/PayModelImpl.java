/*
 * Serves as the payment data source and is built like the home model. The constructor injects
 * apiService through a freshly built component. Each method forwards its arguments to one
 * ApiService call and applies the shared io_main transformer to the result.
 */
package com.xi6666.illegal.other;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.databean.IllegaPayBean;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import rx.Observable;

public class PayModelImpl implements PayContract.PayModel {
 @Inject
 ApiService apiService;

 public PayModelImpl() {
  // apiService is null until inject(this) finishes, and every request method depends on it.
  AppComponent component = AppComponentImpl.builder()
    .appModule(new AppModule(BaseApplication.getInstance()))
    .networkModule(new NetworkModule(BaseApplication.getInstance()))
    .build();
  ViewComponentImpl.builder()
    .appComponent(component)
    .build()
    .inject(this);
 }

 @Override
 public Observable <ResponseBody> requestPayInfo(String eachIllegalNo) {
  return apiService.getIllegalPayInfo(eachIllegalNo).compose(RxSchedulers.io_main());
 }

 @Override
 public Observable <ResponseBody> requestOrder(String userName, String userSign, String illegalNo) {
  return apiService.createIllegalOrder(userName, userSign, illegalNo).compose(RxSchedulers.io_main());
 }

 @Override
 public Observable <ResponseBody> requestPayment(String userName, String userSign, String illegalNumber, String key, String strLng, String strLat,String payType) {
  return apiService.payIllegal(userName, userSign, illegalNumber, key, strLng, strLat,payType).compose(RxSchedulers.io_main());
 }

 @Override
 public Observable <IllegaPayBean> requestPayDetail(String userName, String userSign, String userOrderId) {
  return apiService.getIllegalPayDetail(userName, userSign, userOrderId).compose(RxSchedulers.io_main());
 }
}
