package com.xi6666.owner.mvp;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.evaluate.bean.EvaluateServiceBean;
import com.xi6666.store.bean.FileBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Every request goes through the shared ApiConfig api service and is composed with
 * RxSchedulers.io_main.
 */
public class EvaluateStoreModel implements EvaluateStoreContract.Model {

    @Override
    public Observable<EvaluateServiceBean> getServiceDetail(String serviceId) {
        return ApiConfig.getInstance().apiService.getEvaluateServiceInfo(serviceId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<FileBean> uploadImages(List<String> urls) {
        // One multipart entry per path. The index keeps part names unique, so "/sdcard/x/b.jpg" at
        // index 0 gives the key file_0"; filename="b.jpg.
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < urls.size(); i++) {
            File file = new File(urls.get(i));
            // The map key carries both the part name and the file name of the multipart upload
            params.put("file_" + i + "\"; filename=\"" + urls.get(i)
                    .substring(urls.get(i).lastIndexOf("/") + 1, urls.get(i).length()), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        return ApiConfig.getInstance().apiService.getFileInfo(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> submitEvaluation(String fileIds, String orderId, String userId, float score, int specialty, String content) {
        // The api call takes content, score, userId, fileIds, specialty, orderId in that order,
        // which differs from this method's order. Keep the two matched when editing either.
        return ApiConfig.getInstance().apiService.submitComment(content,score,userId,fileIds,specialty,orderId).compose(RxSchedulers.io_main());
    }
}
