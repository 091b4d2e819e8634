/*
 * Groups the parts of the order list screen. The model returns Observables for the order list and
 * for one order's details. An abstract presenter is typed on the model and IllegaOrderView2. The
 * view receives progress, failure, refresh, empty-state, list, load-more, payment and deletion
 * callbacks.
 */
package com.xi6666.ui.illegalquery.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.illegalquery.bean.IllegaOrderBean;

import java.util.List;

import rx.Observable;

public interface IllegaOrderContract {

    interface IllegaOrderModel extends BaseModel2 {
        /**
         * orderType is passed as a string here, while IllegaOrderAdapter holds the same kind of
         * state as an int.
         */
        Observable<ResponseBody> queryOrders(String userId, String orderType);

        Observable<IllegaOrderBean> queryOrderDetail(String userid,String order_sn,String occasion);

    }

    /**
     * Declares no members; it only binds the order model and view types to BasePresenter2.
     */
    public abstract class IllegaOrderPresenter extends BasePresenter2<IllegaOrderModel, IllegaOrderView2> {

    }

    /**
     * showOrders takes the same bean list type that IllegaOrderAdapter.setOrders accepts.
     */
    interface IllegaOrderView2 extends ToastView {
        void showProgress(boolean ipTrue);

        void onRequestFailed();
        void onRefreshComplete();

        void showEmptyState(boolean empty);

        void showOrders(List<IllegaOrderBean.DataBean.ListBean>  orders);

        //刷新加载更多
        void onLoadMore();

        void showPaySuccess();

        void showDeleteSuccess();
    }
}
