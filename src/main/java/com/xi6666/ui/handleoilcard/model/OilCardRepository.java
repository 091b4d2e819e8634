/*
 * Wraps the API service calls of the oil card handling flow: loading agency info, uploading one
 * image as multipart, fetching a handle record and two kinds of form submission. Each call returns
 * the service observable composed with the RxSchedulers io_main transformer. Raw response bodies
 * are passed through unparsed for the presenter to read. The constructor builds an app component
 * from the application instance and has a view component inject the API service field that every
 * method uses.
 */
package com.xi6666.ui.handleoilcard.model;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.xi6666.app.BaseApplication;
import com.xi6666.app.di.component.AppComponent;
import com.xi6666.app.di.component.AppComponentImpl;
import com.xi6666.app.di.component.ViewComponentImpl;
import com.xi6666.app.di.module.AppModule;
import com.xi6666.app.di.module.NetworkModule;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.databean.OilCardHandleInfoBean;
import com.xi6666.network.ApiService;
import com.xi6666.ui.handleoilcard.contract.OilCardInfoContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 描述：代办流程信息repository
 */
public class OilCardRepository implements OilCardInfoContract.Model {
    @Inject
    ApiService apiService;

    @Override
    public Observable<ResponseBody> loadInfo() {
        return apiService.getAgencyInfo()
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> uploadImage(File file) {
        // A fresh map per call holds only this file's part, and its key carries both the part name
        // and the filename.
        Map<String, RequestBody> params = new HashMap<>();
        // The key carries a filename into the multipart part header. The embedded quote closes the
        // part name, giving name="file_"; filename="<path>". So the part is named "file_" and its
        // filename is the file's full path from toString. The map holds one part per call.
        params.put("file_\"; filename=\"" + file.toString(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        return apiService.uploadImage(params)
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<OilCardHandleInfoBean> fetchHandleInfo(String userId, String handleId) {
        return apiService.getOilCardHandleInfo(userId, handleId)
                .compose(RxSchedulers.<OilCardHandleInfoBean>io_main());
    }

    @Override
    public Observable<ResponseBody> submitHandleInfo(String userId, String phone, String name, String address, String frontImage, String backImage, String orderSn) {
        // Every argument is a String forwarded by position, so swapping two of them would still
        // compile; the order must match the service signature.
        return apiService.submitOilCardHandle(userId, phone, name, address, frontImage,
                backImage, orderSn)
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<ResponseBody> submitHandleInfoWithBack(String userId, String cardType, String name, String amount, String phone, String idCard, String frontImage, String backImage) {
        // As above, all eight Strings are positional, so the front and back image URLs must stay
        // in this order.
        return apiService.submitOilCardHandleWithImages(userId, cardType, name, amount, phone,
                idCard, frontImage, backImage)
                .compose(RxSchedulers.<ResponseBody>io_main());
    }

    public OilCardRepository() {
        AppComponent build = AppComponentImpl.builder()
                .appModule(new AppModule(BaseApplication.getInstance()))
                .networkModule(new NetworkModule(BaseApplication.getInstance())).build();
        ViewComponentImpl.builder().appComponent(build).build().inject(this);
    }
}
