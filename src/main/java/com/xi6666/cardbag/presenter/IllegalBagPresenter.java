/*
 * Loads the user's card bag page by page and deletes cards from it. A page value of "1" is treated
 * as a refresh: it resets the no-more footer, ends the refresh state and may show the empty view.
 * Any other page only ends the load-more state. The firstLoad flag limits the full-screen loading
 * view to the first page-1 request this presenter instance makes.
 */
package com.xi6666.cardbag.presenter;

import android.text.TextUtils;

import com.xi6666.cardbag.contract.IllegalBagContract.IllegalBagBasePresenter;
import com.xi6666.databean.IllegaBagListBean;
import com.xi6666.eventbus.IllegaCardChangeEvent;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;

public class IllegalBagPresenter extends IllegalBagBasePresenter {
    /**
     * Cleared on the first page-1 request and never set back to true.
     */
    private boolean firstLoad = true;

    public void loadIllegalBags(String access_token, String page_size, String page) {
        // TextUtils.equals is null-safe, so a null page counts as a later page. For example, the
        // first call with page "1" shows the loading view, but a second call with page "1" does
        // not.
        if (TextUtils.equals("1", page) && firstLoad){
            view.showLoadingView();
            firstLoad = false;
        }
        if (TextUtils.equals("1",page)) {
            view.showNoMore(false);
        }
        rxManager.add(model.loadIllegalBags(access_token, page_size, page).subscribe(new Subscriber<IllegaBagListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView();
                if (TextUtils.equals("1",page)) {
                    view.finishRefresh();
                }
                // finishLoadMore runs on every outcome regardless of page, but finishRefresh runs
                // only for page 1.
                view.finishLoadMore();
            }

            @Override
            public void onNext(IllegaBagListBean bean) {
                if (bean.isSuccess()){
                    if (TextUtils.equals("1",page)) {
                        view.finishRefresh();
                    }
                    view.showContentView();
                    view.showIllegalBags(bean.getData());
                    // showEmptyView comes after showContentView, so an empty first page ends on
                    // the empty view.
                    if (TextUtils.equals("1",page) && bean.getData().size() == 0) {
                        view.showEmptyView();
                    }
                    view.finishLoadMore();
                    // A later page with fewer than 15 items calls showNoMore(true). Page 1 never
                    // does, and every page-1 request calls showNoMore(false) first.
                    if (bean.getData().size() < 15 && !TextUtils.equals("1", page)) {
                        view.showNoMore(true);
                    }
                }else {
                    // A reply with success false is handled the same way as a network error.
                    view.showErrorView();
                    if (TextUtils.equals("1",page)) {
                        view.finishRefresh();
                    }
                    view.finishLoadMore();
                }
            }
        }));
    }

    /**
     * Removes a card from the bag; on success IllegaCardChangeEvent has the list loaded again.
     */
    public void deleteIllegalBag(String cardId, String userId, String token) {
        rxManager.add(model.deleteIllegalBag(cardId, userId, token).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject json = new JSONObject(body.string());
                    // The view's list is not touched here, and any failure while parsing,
                    // including a missing key, is only printed.
                    if (json.getBoolean("success")) {
                        EventBus.getDefault().post(new IllegaCardChangeEvent());
                    }
                    view.showToast(json.getString("info"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }
}
