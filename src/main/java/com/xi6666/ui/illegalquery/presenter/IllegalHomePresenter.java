/*
 * Loads the paged list of saved vehicle entries and deletes entries. page and firstLoad are state
 * shared between calls. page starts at 1 and is incremented after each successful load, so
 * consecutive loadHomeList calls walk forward, while setPage lets the screen reset it to 1.
 * firstLoad limits the full progress indicator to the first page-1 load.
 */
package com.xi6666.ui.illegalquery.presenter;

import okhttp3.ResponseBody;

import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;
import com.xi6666.ui.illegalquery.contract.IllegaHomeContract;

import org.json.JSONObject;

import rx.Subscriber;

public class IllegalHomePresenter extends IllegaHomeContract.IllegaHomePresenter {
    private int page=1;
    private boolean firstLoad=true;

    public void setPage(int page) {
        this.page = page;
    }

    public void loadHomeList(String id) {
        // Progress is shown only while page is 1 and firstLoad is true; once the first successful
        // page-1 response clears firstLoad, later page-1 reloads skip it.
        if (page==1&&firstLoad){
            view.showProgress(true);
        }
        view.showEmptyState(false);
        rxManager.add(model.queryIllegalDetail(id,(page)+""). subscribe(new Subscriber<IllegaHomeBean>() {
            @Override
            public void onNext(IllegaHomeBean bean) {
                if (bean.isSuccess()) {
                    // page 1 replaces the list, later pages append to it
                    if (page==1){
                        view.onSubmitSuccess();
                        if (firstLoad){
                            view.showProgress(false);
                            firstLoad=false;
                        }
                        view.onRefreshComplete();
                        if (bean.getData().size()==0){
                            view.showEmptyState(true);
                        }
                    }else {
                        view.onDeleteSuccess();
                    }
                    view.showIllegalInfo(bean);
                    // Example: a first call loads page 1 and leaves page at 2, so the next call
                    // requests "2"; a failed or errored response leaves page unchanged, so the
                    // same page is requested again.
                    page++;
                } else {
                    // A response with success false shows the empty state whatever page was
                    // requested, and hides progress.
                    view.showEmptyState(true);
                    view.showProgress(false);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showProgress(false);
                view.onRefreshComplete();
            }
        }));
    }

    public void removeCar(String id, String car_number) {
        rxManager.add(model.deleteIllegal(id,car_number).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try{
                    String json=responseBody.string();
                    JSONObject obj = new JSONObject(json);
                    // Only a false success shows the server's info text; a parse error is printed
                    // without any view callback.
                    if (obj.getBoolean("success")){
                        view.onRequestFailed();
                    }else {
                        view.showToast(obj.getString("info"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));
    }
}
