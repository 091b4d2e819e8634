/*
 * Presenter for the store evaluation screens. Each method starts one model request, adds the
 * subscription to rxManager and turns the reply into calls on view. Three requests return raw
 * bodies, which are parsed with org.json for their success, data and info fields. The other three
 * arrive as typed beans and are read through their getters. The class keeps no state of its own,
 * so the methods can be called in any order; model, view and rxManager come from
 * StoreEvaluateContract.Presenter.
 */
package com.xi6666.ui.store.presenter;

import okhttp3.ResponseBody;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.common.UserData;
import com.xi6666.databean.PayResultShareBean;
import com.xi6666.ui.store.bean.StoreEvaluateBean;
import com.xi6666.ui.store.contract.StoreEvaluateContract;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * @ Decoration : 门店评价成功 P
 */

public class StoreActionPresenter extends StoreEvaluateContract.Presenter {

    public void loadShopInfo(String shop_id, String user_id) {
        // Sends the logged-in id from UserData as the second argument and the caller's user_id as
        // the third, so the two ids can differ.
        rxManager.add(model.loadShopInfo(shop_id, UserData.getUserId(), user_id).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // An OkHttp body can be read only once, so its text is kept in a local before
                    // parsing.
                    String judge = responseBody.string();
                    JSONObject jsonObject = new JSONObject(judge);
                    // The success flag goes straight to view.setRefreshing. A missing or
                    // non-boolean success key throws JSONException, which is only printed, so the
                    // view keeps its prior state.
                    boolean isCollect = jsonObject.getBoolean("success");
                    if (!isCollect) {
                        view.setRefreshing(false);
                    } else {
                        view.setRefreshing(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Transport errors are swallowed; the view gets no call.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void loadShareResult(String url, String share_user_id, String share_token, String source) {
        rxManager.add(model.loadShareResult(url, share_user_id, share_token, source).subscribe(new Subscriber<PayResultShareBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(PayResultShareBean shareResultBean) {
                // A response without success makes no view call. The four share values come from
                // the nested data.data object, in the order link, title, text, image.
                if (shareResultBean.isSuccess()) {
                    view.showShopInfo(shareResultBean.getData().getData().getSetSiteUrl(), shareResultBean.getData().getData().getSetTitle(), shareResultBean.getData().getData().getSetText(), shareResultBean.getData().getData().getImagePath());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only transport errors show this fixed toast; a response with success false stays
                // silent.
                view.showToast("网络异常，请稍后重试");
            }
        }));
    }

    public void loadReplies(String order_no, String user_id) {
        rxManager.add(model.loadReplies(order_no, user_id).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);
                    // On success the data field goes to showReplyResult as a string; otherwise the
                    // server's info text is toasted.
                    boolean judge = jsonObject.getBoolean("success");
                    if (judge){
                        view.showReplyResult(jsonObject.getString("data"));
                    }else{
                        view.showToast(jsonObject.getString("info"));

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }
        }));
    }

    public void loadLikes(String like_user_id, String parent_id) {
        rxManager.add(model.loadLikes(like_user_id, parent_id).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);
                    boolean judge = jsonObject.getBoolean("success");
                    if (judge){
                        view.showLikeResult(jsonObject.getString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors for the like request give no feedback.
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    public void submitEvaluate(String user_id, String data, String shop_id, String server_score, String admin_sign_score, String time_score, String content, String level, String imgs) {
        rxManager.add(model.submitEvaluate(user_id, data, shop_id, server_score, admin_sign_score, time_score, content, level, imgs).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // hideLoading depends on success, so a rejected submission leaves the loading
                // state as it is while the server's info is still shown.
                if (baseBean.success) {
                    view.hideLoading();
                }
                // This toast runs for every response.
                view.showToast(baseBean.info);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }
        }));
    }

    public void loadStoreEvaluate(String pageNum, String shop_id) {
        rxManager.add(model.loadStoreEvaluate(pageNum, shop_id).subscribe(new Subscriber<StoreEvaluateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StoreEvaluateBean evaluateBean) {

                // Only a successful response reaches showEvaluates; failed responses and errors,
                // whose onError is empty, leave the list unchanged.
                if (evaluateBean.isSuccess()) {
                    List<StoreEvaluateBean.DataBean> mList = evaluateBean.getData();
                    view.showEvaluates(mList);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }


}
