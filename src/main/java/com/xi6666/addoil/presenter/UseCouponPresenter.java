/*
 * Pages through coupons for an order and keeps every page loaded so far in one list. The view gets
 * that whole list after each page.
 */
package com.xi6666.addoil.presenter;

import com.xi6666.addoil.contract.UseCouponContract;
import com.xi6666.databean.UseCouponBean;
import com.xi6666.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class UseCouponPresenter extends UseCouponContract.BasePresenter {
    /**
     * Set to false on the first load and never reset, so the loading indicator is shown only once
     * per presenter.
     */
    private boolean loaded=true;
    private int pageNum=1;
    private List<UseCouponBean.DataBean> coupons=new ArrayList<>();

    /**
     * Calling setPageNum(1) before loadCoupons restarts paging: the next response replaces the
     * list instead of adding to it.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void loadCoupons(String orederId, String amount){
        if (loaded){
            view.showLoading();
            loaded=false;
        }
        rxManager.add(model.getCoupons(orederId,amount,pageNum+"")
            .subscribe(new Subscriber<UseCouponBean>() {
                @Override
                public void onNext(UseCouponBean useCouponBean) {
                    // Example: on a first call with pageNum 1 and 10 coupons returned, the list is
                    // cleared, refresh stops, the list holds 10 and pageNum becomes 2. The next
                    // call requests "2" and adds to the list.
                    if (pageNum==1){
                        coupons.clear();
                        view.stopRefresh();
                    }
                    view.stopLoadMore();
                    coupons.addAll(useCouponBean.getData());
                    view.showCoupons(coupons);
                    // pageNum advances only on a successful response, so after an error the same
                    // page is requested again.
                    pageNum++;
                }

                @Override
                public void onError(Throwable throwable) {
                    LogUtil.e("UseCouponPresenter","e"+throwable);
                    view.showError();
                }

                @Override
                public void onCompleted() {
                    view.hideLoading();
                }
            })
        );
    }
}
