/*
 * Loads the paged order list for a user and status, and deletes orders. page starts at 1 and
 * advances after each successful page, and setPage resets it. removeOrder sets page back to 1
 * after a successful delete before asking the view to reload. firstLoad is cleared only by the
 * first successful page-1 response, so progress is shown for every request until then.
 */
package com.xi6666.ui.illegalquery.presenter;

import okhttp3.ResponseBody;

import com.xi6666.ui.illegalquery.bean.IllegaOrderBean;
import com.xi6666.ui.illegalquery.contract.IllegaOrderContract;

import org.json.JSONObject;

import rx.Subscriber;

public class IllegalOrderPresenter extends IllegaOrderContract.IllegaOrderPresenter {
    private int page=1;
    private boolean firstLoad=true;

    public void setPage(int page) {
        this.page = page;
    }

    public void loadOrders(String userId, String status) {
        // Only firstLoad is checked, not the page, so a later-page request made before page 1 has
        // succeeded also shows progress.
        if (firstLoad){
            view.showProgress(true);
        }

        // page+"" turns the int into its decimal text, so 3 is sent as "3".
        rxManager.add(model.queryOrderDetail(userId,status,page+"").subscribe(new Subscriber<IllegaOrderBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showProgress(false);
                view.showToast(e.toString());
            }

            @Override
            public void onNext(IllegaOrderBean bean) {
                if (bean.isSuccess()){
                    // page 1 replaces the list, later pages append to it
                    if (page==1){
                        firstLoad=false;
                        view.showProgress(false);
                        view.onRequestFailed();
                        view.showEmptyState(false);
                        view.onRefreshComplete();
                    }else {
                        view.showPaySuccess();
                        // On later pages an empty list shows the empty state; the empty rows are
                        // still passed to showOrders and page still advances.
                        if (bean.getData().getList().size()==0){
                            view.showEmptyState(true);
                        }
                    }
                    view.showOrders(bean.getData().getList());
                    page++;
                }else {
                    view.showPaySuccess();
                    view.showProgress(false);
                    // When success is false, the empty-list check splits by page: past page 1 it
                    // shows the empty state, on page 1 it calls showDeleteSuccess instead; page
                    // does not advance on this branch.
                    if (bean.getData().getList().size()==0){
                        if (page>1){
                            view.showEmptyState(true);
                        }
                        if (page==1) {
                            view.showDeleteSuccess();
                        }
                    }
                }
            }
        }));
    }

    public void removeOrder(String orderId, String userId) {
        rxManager.add(model.queryOrders(orderId,userId).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showToast(e.toString());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try{
                    String json=responseBody.string();
                    JSONObject obj = new JSONObject(json);
                    if (obj.getBoolean("success")){
                        // reload from the first page so the deleted row goes away
                        page = 1;
                        view.onLoadMore();
                    }
                    // The info text is toasted whether or not the delete succeeded.
                    view.showToast(obj.getString("info"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));
    }
}
