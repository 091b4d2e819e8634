/*
 * Builds the two requests the ask screen needs. uploadImages sends every picture file in one call,
 * and postQuestion sends the question text, the technician id and the stringBuffer value. Both
 * results pass through RxSchedulers.io_main() before being returned.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.store.bean.FileBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Sends a question to a technician, after uploading its pictures.
 */
public class AskHimQuestionsModel implements AskHimQuestionsContract.Model {
    @Override
    public Observable<BaseBean> postQuestion(String stringBuffer, String content, String techId) {
        return ApiConfig.getInstance().apiService.getAddTechnicianQuestion(techId, content, stringBuffer)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<FileBean> uploadImages(List<String> photoList) {
        // One multipart entry per picture, named file_<index> with the picture's file name.
        Map<String, RequestBody> params = new HashMap<>();
        for (int i = 0; i < photoList.size(); i++) {
            File file = new File(photoList.get(i));
            // The filename is written into the key itself: for index 0 and select_42.jpg the key
            // reads file_0"; filename="select_42.jpg. An empty list still calls getFileInfo, with
            // an empty map.
            params.put("file_" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        return ApiConfig.getInstance().apiService.getFileInfo(params).compose(RxSchedulers.io_main());
    }
}
