/*
 * Declares the roles for the recharge screen, built on the second base types: BaseModel2,
 * BasePresenter2 and a ToastView. Unlike the oil card contracts, its model methods take the user
 * id and token as explicit arguments. Its view gets the record list, the detail bean, the delete
 * result and two balance strings.
 */
package com.xi6666.cardbag.view.mvp;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.databean.RechargeListBean;

import java.util.List;

import rx.Observable;

public interface RechargeContract {
     interface Model extends BaseModel2 {
        /**
         * page selects which page of records is fetched for cardNo.
         */
        Observable<RechargeListBean> getRechargeList(String cardNo, String userId, int page, String token);
        Observable<RechargeDetialBean> getRechargeDetail(String cardNo, String userId, String token);
        Observable<OilCardDeleteBean> deleteOilCard(String cardId, String userId, String token);
    }

    interface View2 extends ToastView {
        /**
         * Gets the inner record list already taken out of the reply bean, not the bean itself.
         */
        void showRechargeList(List<RechargeListBean.DataBeanX.DataBean> list);
        void showRechargeDetail(RechargeDetialBean bean);
        void showDeleteResult(OilCardDeleteBean bean);

        /**
         * Both values come in as display text; the presenter prefixes them with the ¥ sign.
         */
        void showBalance(String availableBalance,String rechargeBalance);




    }
    abstract class Presenter extends BasePresenter2<Model, View2> {
    }


}
