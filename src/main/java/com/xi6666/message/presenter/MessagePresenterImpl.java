/*
 * Drives the message screens through the model. loadMessages fetches the summary list, loadDetails
 * fetches one page of details for a filter, and markAllRead sends a read request whose reply is
 * ignored. Every subscription is added to rxManager. Detail paging rests on the pageIndex field:
 * callers reset it with setPageIndex(1) before a refresh, each successful page advances it, and
 * its value decides which view indicator is stopped.
 */
package com.xi6666.message.presenter;

import okhttp3.ResponseBody;

import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xi6666.common.UserData;
import com.xi6666.databean.MessageBean;
import com.xi6666.databean.MessageDetialBean;
import com.xi6666.message.contract.MessageContract;

import rx.Subscriber;

public class MessagePresenterImpl extends MessageContract.MessagePresenter {

    /**
     * Starts at the first page; only a successful detail response advances it.
     */
    private int pageIndex =1;
    public void setPageIndex(int pageIndex) {
        // The view list is cleared only when the current index is already 1, and that check runs
        // before the new value is stored.
        if (this.pageIndex==1){
            view.clearDetails();
        }
        this.pageIndex = pageIndex;
    }

    public void loadDetails(String s) {
        // The index is sent as a decimal string. A failed request stops the active indicator.
        rxManager.add(model.fetchMessageDetails(UserData.getUserId(), pageIndex + "", s).subscribe(new Subscriber<MessageDetialBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (pageIndex == 1) {
                    view.finishRefresh();
                } else {
                    view.finishLoadMore();
                }
                // The same fixed toast text is shown for any error. pageIndex is left unchanged,
                // so the next call asks for the same page again.
                view.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onNext(MessageDetialBean detialBean) {
                if (detialBean.isSuccess()) {
                    // On page 1 the old rows are cleared before the new ones are appended, so a
                    // refresh replaces the list instead of growing it.
                    if (pageIndex == 1) {
                        view.clearDetails();
                        view.finishRefresh();
                    }
                    if (pageIndex > 1){
                        view.finishLoadMore();
                    }

                    view.showDetails(detialBean.getData());
                    // The empty layout is shown only for an empty first page; an empty later page
                    // leaves the existing rows in place.
                    if (detialBean.getData().size() == 0&&pageIndex == 1) {
                        view.showEmpty();
                    }
                    // fewer than a full page of 15 means there is nothing more to load
                    if (detialBean.getData().size() < 15) {
                        view.setHasMore(false);
                    }
                    // Example: after page 1 arrives, pageIndex is 2, so the next loadDetails
                    // requests page 2.
                    pageIndex++;

                } else {
                    // A response that reports failure shows its info text and keeps pageIndex as
                    // it was.
                    view.showToast(detialBean.getInfo());
                }
            }
        }));
    }

    public void loadMessages() {
        // Errors are ignored here; only a successful response updates the view.
        rxManager.add(model.fetchMessages(UserData.getUserId()).subscribe(new Subscriber<MessageBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MessageBean messageBean) {
                if ( messageBean.isSuccess()){
                    view.showMessages(messageBean.getData());
                }else {
                    // The toast uses the presenter's context, which MessageFragment sets before
                    // calling this method.
                    Toast toast = Toast.makeText(context, messageBean.getInfo(), Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                }
            }
        }));
    }

    public void markAllRead() {
        // The response body and any error are ignored; the call only sends the request.
        rxManager.add(model.markAllRead(UserData.getUserId()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody messageBean) {

            }
        }));
    }
}
