/*
 * Contracts for deleting, adding and updating one address. Each model call returns an observable
 * BaseBean, and the view learns the outcome of all three through a single result method.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;

import rx.Observable;

public interface EditAddressContract {
    interface View extends BaseView{
        /**
         * Both success and error outcomes of delete, add and update end up here, so the bean alone
         * has to tell the view what happened.
         */
        void showResult(BaseBean bean);
    }

    interface Model extends BaseModel{
        Observable<BaseBean> deleteAddress(String id);
        /**
         * is_default travels as a string, not a boolean, all the way to the service call.
         */
        Observable<BaseBean> addAddress(String consignee,String phone,String province,String city,String area,
                                 String address,String is_default);
        Observable<BaseBean> updateAddress(String id, String consignee, String phone, String province, String city,
                             String area, String address, String is_default);
    }

    public static abstract class Presenter extends BasePresenter<Model,View>{

    }
}
