/*
 * Declares the MVP pieces for posting a question to a technician. The Model uploads photos and
 * posts the question. The View receives the submit result or an error message. Presenter ties both
 * types to BasePresenter.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;
import com.xi6666.store.bean.FileBean;

import java.util.List;

import rx.Observable;

public interface AskHimQuestionsContract {
    interface Model extends BaseModel{
        Observable<BaseBean>  postQuestion(String stringBuffer, String content, String techId);

        Observable<FileBean> uploadImages(List<String> photoList);
    }

    interface View extends BaseView {
        void onSubmitResult(BaseBean bean);

        void showError(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
