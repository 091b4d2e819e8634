/*
 * Contracts for a user's address list: loading every address in one bean and deleting one of them.
 * A delete reports back with the list position, so the view can update that single entry.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.BaseModel;
import com.xi6666.carWash.base.network.BasePresenter;
import com.xi6666.carWash.base.network.BaseView;

import rx.Observable;

public interface PersonalAddressContract {

    interface View extends BaseView{
        void showAddresses(PersonalAddressBean bean);
        /**
         * position is the value the caller gave to the presenter's deleteAddress; this code does
         * not check it.
         */
        void showItemResult(BaseBean bean, int position);
    }

    interface Model extends BaseModel{
        Observable<PersonalAddressBean> loadAddresses();
        Observable<BaseBean> deleteAddress(String id);
    }

    abstract class Presenter extends BasePresenter<Model,View>{

    }
}
