/*
 * Drives the oil card handling screen: it uploads two images one after another, fetches and
 * submits handle forms, and loads the agency fee text, reporting to the view through toasts, a
 * loading dialog and callbacks. The URLs returned by the uploads are kept in two fields shared
 * between the upload chains and submitWithImages, so a submission sends whatever the latest
 * uploads stored. Uploads are chained: the second starts only inside the first one's onNext, and
 * uploadImagesAndSubmit submits only inside the second one's onNext. Every subscription is handed
 * to rxManager.
 */
package com.xi6666.ui.handleoilcard.presenter;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.xi6666.common.UserData;
import com.xi6666.databean.OilCardHandleInfoBean;
import com.xi6666.evaluate.bean.UploadBean;
import com.xi6666.ui.handleoilcard.contract.OilCardInfoContract;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 描述：办理信息提交的presenter
 */
public class OilCardHandlePresenter extends OilCardInfoContract.Presenter {

    /**
     * URL from the first upload of either chain, passed by submitWithImages as the frontImage
     * argument.
     */
    private String firstImageUrl;
    /**
     * URL from the second upload, sent as the back image; it keeps its earlier value if a later
     * second upload fails.
     */
    private String secondImageUrl;

    public OilCardHandlePresenter() {
    }

    /**
     * Uploads first, then second, and hands both URLs to onImagesUploaded; the loading dialog
     * stays shown across both requests.
     */
    public void uploadImages(File first, final File second) {
        view.showLoadingDialog(true);
        rxManager.add(model.uploadImage(first).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed first request closes the dialog, and no second upload is attempted.
                view.showLoadingDialog(false);
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body and can throw IOException, which the catch
                    // below turns into the network toast and closes the dialog.
                    String result = responseBody.string();
                    Gson gson = new Gson();
                    UploadBean bean = gson.fromJson(result, UploadBean.class);
                    if (bean.isSuccess()) {
                        // Only the first entry of the data list is used; with an empty list
                        // nothing further happens in this method and no second upload starts.
                        if (bean.getData().size() > 0) {
                            firstImageUrl = bean.getData().get(0);
                            // The second upload is subscribed here rather than in parallel, so it
                            // starts only after firstImageUrl is stored.
                            rxManager.add(model.uploadImage(second).subscribe(new Subscriber<ResponseBody>() {
                                @Override
                                public void onCompleted() {
                                    // onCompleted follows onNext, so the dialog stays up while the
                                    // second response is parsed.
                                    view.showLoadingDialog(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showLoadingDialog(false);
                                    view.showToast("网络异常，请稍后重试");
                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    try {
                                        String result = responseBody.string();
                                        Gson gson = new Gson();
                                        UploadBean bean = gson.fromJson(result, UploadBean.class);
                                        if (bean.isSuccess()) {
                                            if (bean.getData().size() > 0) {
                                                secondImageUrl = bean.getData().get(0);
                                                // The view gets both URLs only when the second list
                                                // is non-empty; an empty list yields neither a
                                                // callback nor a toast.
                                                view.onImagesUploaded(firstImageUrl, secondImageUrl);
                                            }
                                        } else {
                                            // A failed second upload shows the server's info but
                                            // keeps firstImageUrl from the first upload.
                                            view.showToast(bean.getInfo());
                                        }
                                    } catch (IOException e) {
                                        // An IOException here is only printed; onCompleted still
                                        // closes the dialog.
                                        e.printStackTrace();
                                    }
                                }
                            }));
                        }
                    } else {
                        view.showLoadingDialog(false);
                        view.showToast(bean.getInfo());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    view.showLoadingDialog(false);
                    view.showToast("网络异常，请稍后重试");
                }

            }
        }));
    }

    /**
     * Requests the record for handleId under the current user's id and passes the whole bean to
     * the view on success.
     */
    public void fetchHandleInfo(String handleId) {
        rxManager.add(model.fetchHandleInfo(UserData.getUserId(), handleId)
                .subscribe(new Subscriber<OilCardHandleInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fetch failures only show a toast; the view gets no error callback.
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(OilCardHandleInfoBean oilCardHandleInfoBean) {
                        if (oilCardHandleInfoBean.isSuccess()) {
                            view.showHandleInfo(oilCardHandleInfoBean);
                        } else {
                            view.showToast(oilCardHandleInfoBean.getInfo());
                        }
                    }
                }));
    }

    /**
     * Resubmits the rejected application orderSn with the uploaded images.
     */
    public void submitHandleForm(String phone, String name, String address, String frontImage, String backImage, String orderSn) {
        // The user id comes from UserData, not from a parameter; on success the view gets
        // onSubmitSuccess with an empty string.
        rxManager.add(model.submitHandleInfo(UserData.getUserId(), phone, name,
                address, frontImage, backImage, orderSn)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("success")) {
                                view.onSubmitSuccess("");
                            }
                            // The server's info text is shown after every parsed response, whether
                            // it succeeded or not; missing success or info keys throw
                            // JSONException, which is only printed.
                            view.showToast(jsonObject.getString("info"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("网络异常，请稍后重试");
                    }
                }));
    }

    // The stored upload URLs are submitted with the form.
    private void submitWithImages(String userId, String cardType, String name, String amount, String phone, String idCard) {
        // Both image URLs are read from the fields at call time, so this must run after both
        // uploads have stored them.
        rxManager.add(model.submitHandleInfoWithBack(userId, cardType, name, amount, phone, idCard, firstImageUrl, secondImageUrl)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("success")) {
                                // Unlike submitHandleForm, a success here passes the response's
                                // data string to the view.
                                view.onSubmitSuccess(jsonObject.getString("data"));
                            }
                            view.showToast(jsonObject.getString("info"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Reads agency_amount and agency_remark from the top level of the JSON response, not from a
     * nested data object.
     */
    public void fetchAgencyAmount() {
        rxManager.add(model.loadInfo()
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("success")) {
                                view.showAgencyInfo(jsonObject.getString("agency_amount"),
                                        jsonObject.getString("agency_remark"));
                            } else {
                                view.showToast(jsonObject.getString("info"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Uses the same two-step upload as uploadImages, but a successful second upload triggers
     * submitWithImages with the form values instead of notifying the view. The parameters are
     * final so the inner subscribers can capture them.
     */
    public void uploadImagesAndSubmit(final String cardType, final String name, final String amount, final String phone, final String idCard, File file1, final File file2) {
        view.showLoadingDialog(true);
        rxManager.add(model.uploadImage(file1).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showLoadingDialog(false);
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    Gson gson = new Gson();
                    UploadBean bean = gson.fromJson(result, UploadBean.class);
                    if (bean.isSuccess()) {
                        // As in uploadImages, an empty data list ends the chain without
                        // submitting.
                        if (bean.getData().size() > 0) {
                            firstImageUrl = bean.getData().get(0);
                            rxManager.add(model.uploadImage(file2).subscribe(new Subscriber<ResponseBody>() {
                                @Override
                                public void onCompleted() {
                                    // This closes the dialog when the second upload completes,
                                    // while the submission started in onNext may still be pending.
                                    view.showLoadingDialog(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.showLoadingDialog(false);
                                    view.showToast("网络异常，请稍后重试");
                                }

                                @Override
                                public void onNext(ResponseBody responseBody) {
                                    try {
                                        String result = responseBody.string();
                                        Gson gson = new Gson();
                                        UploadBean bean = gson.fromJson(result, UploadBean.class);
                                        if (bean.isSuccess()) {
                                            if (bean.getData().size() > 0) {
                                                secondImageUrl = bean.getData().get(0);
                                                // The user id is read at submit time, after both
                                                // uploads.
                                                submitWithImages(UserData.getUserId(),
                                                        cardType, name, amount, phone, idCard);
                                            }
                                        } else {
                                            // No submission is made after a failed second upload.
                                            view.showToast(bean.getInfo());
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
                        }
                    } else {
                        view.showLoadingDialog(false);
                        view.showToast(bean.getInfo());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    view.showLoadingDialog(false);
                    view.showToast("网络异常，请稍后重试");
                }
            }
        }));
    }
}
