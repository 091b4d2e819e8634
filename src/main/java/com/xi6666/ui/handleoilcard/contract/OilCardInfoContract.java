/*
 * Declares the Model, View2 and Presenter types of the oil-card application screen. The Model
 * returns RxJava Observables for loading agency info, uploading one image file, fetching an
 * existing application and submitting an application, either as a resubmission or as a new one.
 * View2 receives the matching results, and a Presenter subclass connects the two through
 * BasePresenter2.
 */
package com.xi6666.ui.handleoilcard.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.OilCardHandleInfoBean;

import java.io.File;

import rx.Observable;

public interface OilCardInfoContract {
    interface Model extends BaseModel2 {
        Observable<ResponseBody> loadInfo();

        /**
         * Takes a single File per call and returns the raw ResponseBody.
         */
        Observable<ResponseBody> uploadImage(File imageFile);

        Observable<OilCardHandleInfoBean> fetchHandleInfo(String orderSn, String type);

        /**
         * Resubmits the rejected application orderSn. submitHandleInfoWithBack submits a new
         * application.
         */
        Observable<ResponseBody> submitHandleInfo(String userId, String phone,
                                 String name, String address,
                                 String frontImage, String backImage, String orderSn);

        /**
         * Unlike submitHandleInfo, this one carries cardType, amount and idCard and takes no
         * orderSn.
         */
        Observable<ResponseBody> submitHandleInfoWithBack(String userId, String cardType,
                                         String name, String amount,
                                         String phone, String idCard,
                                         String frontImage, String backImage);
    }

    interface View2 extends ToastView {
        void showLoadingDialog(boolean isLoading);

        /**
         * Gets the agency fee and the text that explains it.
         */
        void showAgencyInfo(String amount, String remark);

        void showHandleInfo(OilCardHandleInfoBean bean);

        void onSubmitSuccess(String message);

        /**
         * Receives both image URLs in one call.
         */
        void onImagesUploaded(String frontImageUrl, String backImageUrl);
    }

    abstract class Presenter extends BasePresenter2<Model,View2> {
    }
}
