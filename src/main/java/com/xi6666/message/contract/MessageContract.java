/*
 * Defines the message screen's three roles. The view role holds callbacks for summaries, paged
 * details, refresh and load-more indicators and the empty state. The model role holds three
 * network calls that return RxJava Observables. The presenter base is empty and typed on both.
 */
package com.xi6666.message.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.MessageBean;
import com.xi6666.databean.MessageDetialBean;

import java.util.List;

import rx.Observable;

public interface MessageContract {

    interface MessageView extends ToastView {

        void showMessages(List<MessageBean.DataBean> data);

        /**
         * The detail presenter calls this with false when a page comes back shorter than a full
         * page.
         */
        void setHasMore(boolean hasMore);

        void showDetails(List<MessageDetialBean.DataBean> dataBeans);
        void clearDetails();
        void finishRefresh();
        void finishLoadMore();
        void showEmpty();


    }

    interface MessageModel extends BaseModel2{

        Observable<MessageBean> fetchMessages(String userId);

        Observable<MessageDetialBean> fetchMessageDetails(String userId,String pageIndex,String filter);
        Observable<ResponseBody> markAllRead(String userId);

    }

    abstract class MessagePresenter extends BasePresenter2<MessageModel,MessageView>{

        }


}
