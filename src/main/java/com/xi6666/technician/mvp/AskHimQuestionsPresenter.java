/*
 * Submits a question with optional photos. With no photos it posts at once with an empty URL
 * string. Otherwise it uploads first and, if the upload reports success, joins the returned URLs
 * and posts them with the text. Results and fixed or server error messages go to the View, and
 * each subscription is added to mRxManager.
 */
package com.xi6666.technician.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.store.bean.FileBean;

import java.util.List;

public class AskHimQuestionsPresenter extends AskHimQuestionsContract.Presenter {
    @Override
    protected void onStart() {

    }

    private void showResult(BaseBean bean) {
        mView.onSubmitResult(bean);
    }

    private void submitWithUrls(String content, String technicianId, FileBean result) {
        if (result.success) {
            // A comma follows every URL, so URLs a and b give "a,b," with a trailing comma, and an
            // empty data list gives "".
            String urls = "";
            for (String str :
                    result.data) {
                urls += str + ",";
            }
            askQuestion(urls, content, technicianId);
        } else {
            // On a failed upload the question is not posted; the server's info text is shown
            // instead.
            mView.showError(result.info);
        }
    }

    private void handleError(Throwable e) {
        mView.showError("网络错误");
    }

    public void askQuestion(String stringBuffer, String content, String techId) {
        mRxManager.add(mModel.postQuestion(stringBuffer, content, techId)
                .subscribe(r -> showResult(r ), e -> handleError(e)));
    }

    public void uploadAndAsk(List<String> photoList, String content, String techId) {
        if (ToastUtil.isEmpty(photoList)) {
            askQuestion("", content, techId);
        } else {
            mRxManager.add(mModel.uploadImages(photoList)
                    .subscribe(r -> submitWithUrls(content, techId, r ), e -> handleNetworkError(e)));
        }
    }

    final void handleNetworkError(Throwable e) {
        mView.showError("网络错误");
    }
}
