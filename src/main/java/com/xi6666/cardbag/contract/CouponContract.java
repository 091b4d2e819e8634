package com.xi6666.cardbag.contract;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.CouponBean;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * The coupons tab of the card bag: pages of coupons, redeeming and deleting one.
 */
public interface CouponContract {

    interface Model extends BaseModel2 {
        Observable<ResponseBody> bindCard(String access_token, String card, String sn);

        Observable<CouponBean> loadCoupon(String access_token, String card, String sn, String page);

        Observable<ResponseBody> deleteCoupon(String couponId, String userId, String token);
    }

    interface View extends ToastView {
        void setLoading(boolean active);

        void showFailure(boolean failed);

        /**
         * A coupon was redeemed or deleted; the list is loaded again.
         */
        void onSuccess();
    }

    interface CouponView extends View {
        void showCoupons(List<CouponBean.DataBean> coupons);

        void onRetry();
    }

    abstract class Presenter extends BasePresenter2<Model, View> {
    }
}
