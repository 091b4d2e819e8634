package com.xi6666.ui.handleoilcard.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.OilCardHandleInfoBean;

import java.io.File;

import rx.Observable;

/**
 * Contract that ties together the oil-card info model, view and presenter.
 */
public interface OilCardInfoContract {
    interface Model extends BaseModel2 {
        Observable<ResponseBody> loadInfo();

        Observable<ResponseBody> uploadImage(File imageFile);

        Observable<OilCardHandleInfoBean> fetchHandleInfo(String orderSn, String type);

        /**
         * This submit carries the front and back image strings. submitHandleInfoWithBack sends
         * number, date and money instead.
         */
        Observable<ResponseBody> submitHandleInfo(String orderSn, String name,
                                 String phone, String address,
                                 String type, String frontImage, String backImage);

        Observable<ResponseBody> submitHandleInfoWithBack(String orderSn, String name,
                                         String phone, String address,
                                         String type, String number,
                                         String date, String money);
    }

    interface View2 extends ToastView {
        void setLoading(boolean isLoading);

        /**
         * Gets both the local file path and the remote path of the same image.
         */
        void showImageUrl(String localPath, String remotePath);

        void showInfo(OilCardHandleInfoBean bean);

        void showToast2(String message);

        void showHandleResult(String orderSn, String message);
    }

    abstract class Presenter extends BasePresenter2<Model,View2> {
    }
}
