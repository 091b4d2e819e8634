/*
 * Drives the store-evaluation screen. It asks the model for service detail, and on submit it
 * uploads any chosen images first, so a submit with images makes two requests in a row. Each
 * subscription is added to mRxManager. The Action1 classes in this package route results and
 * errors back into the package-private methods here, which forward to mView.
 */
package com.xi6666.owner.mvp;

import android.util.Log;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.evaluate.bean.EvaluateServiceBean;
import com.xi6666.store.bean.FileBean;

import java.util.List;

public class EvaluateStorePresenter extends EvaluateStoreContract.Presenter {

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    protected void onStart() {

    }

    public void loadServiceDetail(String serviceId) {
        // Failures here go only to logError, so the view gets no error callback for this request.
        mRxManager.add(mModel.getServiceDetail(serviceId).subscribe(EvaluateStoreServiceAction.create(this), EvaluateStoreLogAction.create()));
    }

    void handleService(EvaluateServiceBean bean) {
        mView.showService(bean);
    }

    public void uploadAndSubmit(List<String> urls, String orderId, String userId, float score, int star, String content) {
        // Null or empty urls skip the upload and submit with no file ids. Otherwise
        // submitAfterUpload checks the upload result before submitting.
        if (urls != null && urls.size() > 0) {
            Log.e("TAG", "准备上传图片");
            mRxManager.add(mModel.uploadImages(urls).subscribe(EvaluateStoreUploadAction.create(this, orderId, userId, score, star, content), EvaluateStoreErrorAction.create(this)));
        }else {
            submitEvaluation(null, orderId, userId, score, star, content);
        }
    }

    void submitAfterUpload(String orderId, String userId, float score, int star, String content, FileBean fileBean) {
        // A failed upload reported by the server ends the flow: its info text is shown and nothing
        // is submitted.
        if (fileBean.success){
            submitEvaluation(fileBean,orderId,userId,score,star,content);
        }else {
            mView.showError(fileBean.info);
        }
    }

    public void submitEvaluation(FileBean fileBean, String orderId, String userId, float score, int star, String content) {
        // Uploaded file ids are sent as one comma-terminated list
        String fileIds = "";
        if (fileBean != null){
            // For ids "12" and "34" this gives "12,34,". With no FileBean the string stays empty.
            for (String data : fileBean.data) {
                fileIds += data + ",";
            }
        }
        mRxManager.add(mModel.submitEvaluation(fileIds,orderId,userId,score,star,content).subscribe(EvaluateStoreResultAction.create(this), EvaluateStoreFailureAction.create(this)));
    }

    final void onNetworkFailure(Throwable error) {
        error.printStackTrace();
        mView.showError("网络异常");
    }

    final void onNetworkError(Throwable throwable) {
        throwable.printStackTrace();
        mView.showError("网络异常");
    }

    void handleResult(BaseBean baseBean) {
        mView.showResult(baseBean);
    }
}
