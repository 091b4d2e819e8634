/*
 * Implements the message model by passing each call to the injected ApiService and composing the
 * RxSchedulers io_main transformer onto the result. The constructor builds an AppComponent from
 * the application instance and injects this object. That sets networkService before any fetch
 * method can run.
 */
package com.xi6666.message.model;

import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.MessageBean;
import com.xi6666.databean.MessageDetialBean;
import com.xi6666.message.contract.MessageContract;
import com.xi6666.network.ApiService;

import javax.inject.Inject;

import rx.Observable;

public class MessageModelImpl implements MessageContract.MessageModel {


    @Inject
    ApiService networkService;
    public MessageModelImpl() {
        // A fresh AppComponent is built for every model instance instead of reusing one.
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance()))
                .build();
        ViewComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }


    @Override
    public Observable<MessageBean> fetchMessages(String userId) {
        return networkService.getMessages(userId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MessageDetialBean> fetchMessageDetails(String userId, String pageIndex, String filter) {
        // Arguments are forwarded unchanged in the order user id, page index, filter.
        return networkService.getMessageDetails(userId,pageIndex,filter)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> markAllRead(String userId) {
        return networkService.markAllRead(userId)
                .compose(RxSchedulers.io_main());
    }
}
