/*
 * Groups the MVP roles of the add-oil screen as nested types: an abstract presenter tied to the
 * model and view types through BasePresenter2's generics, a model whose methods each return an rx
 * Observable, and a view the presenter calls to show results, errors, messages and loading state.
 * Typed results come back for packages, the default oil card and instant recharge, while the card
 * add, query and update calls return an untyped okhttp ResponseBody. The presenter declares no
 * members of its own here.
 */
package com.xi6666.ui.addoil.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.databean.DefaultOilCardBean;
import com.xi6666.ui.addoil.bean.InstantRechargeBean;

import rx.Observable;

public interface AddOilContract {


    /**
     * Empty abstract class, so concrete presenters inherit from BasePresenter2 with the model and
     * view types already fixed.
     */
    abstract class AddOilPresenter extends BasePresenter2<AddOilModel, AddOilView> {


    }

    interface AddOilModel extends BaseModel2 {


        Observable<AddOilDataBean> getAddOilData();

        Observable<DefaultOilCardBean> getDefaultOilCard(String uid, String token);

        Observable<ResponseBody> addOilCard(String uid, String token, String card_type);

        /**
         * Unlike its neighbours, this call takes no uid or token.
         */
        Observable<ResponseBody> queryOilCards();

        Observable<ResponseBody> updateOilCard(String uid, String token);

        Observable<InstantRechargeBean> getInstantRecharge(String uid, String token);
    }

    interface AddOilView extends ToastView {

        void showPackageList(AddOilDataBean data);

        void showDefaultOilCard(DefaultOilCardBean defaultOilCardBean);

        void showInstantRecharge(InstantRechargeBean instantRechargeBean);

        void showError(String message);

        void showMessage(String message);
        void hideLoading();
        void showLoading();
    }
}
