/*
 * Serves as the home-list data source. The constructor builds an app component from the
 * application singleton and injects apiService through a view component. Each request method
 * forwards its arguments to that service and applies the shared io_main transformer to the
 * returned Observable.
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
import com.xi6666.databean.IllegaHomeListBean;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import rx.Observable;

public class HomeModelImpl implements IllegalHomeContract.HomeModel {
 @Inject
 ApiService apiService;

 public HomeModelImpl() {
  // Each instance builds a new component graph, and apiService stays null until the inject call at
  // the end of this chain.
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
 public Observable<IllegaHomeListBean> requestHomeList(String userName, String usersSign, String pageNo) {
  return apiService.getIllegalHomeList(userName,usersSign,pageNo).compose(RxSchedulers.io_main());
 }

 @Override
 public Observable <ResponseBody> requestDelete(String userName, String userSign, String runNo, String carNo) {
  return apiService.deleteIllegalRecord(userName,userSign,runNo,carNo).compose(RxSchedulers.io_main());
 }
}
