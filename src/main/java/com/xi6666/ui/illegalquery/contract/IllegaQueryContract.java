/*
 * Declares the city screen's presenter and view. The presenter reuses IllegaHomeModel, so city
 * lookups go through that model's queryCity.
 */
package com.xi6666.ui.illegalquery.contract;

import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.illegalquery.bean.IllegaCityBean;

public interface IllegaQueryContract {

    /**
     * Declares no members of its own; the type arguments pair the home model with the city view.
     */
    abstract class IllegaCityPresenter extends BasePresenter2<IllegaHomeContract.IllegaHomeModel, IllegaCityView> {
    }

    //查询城市详情的view
    interface IllegaCityView extends ToastView {
        void showProgress(boolean ipTrue);
        void onLoadFailed();
        void showCityNames(String[] names);
        void showCity(IllegaCityBean bean);
        void showAddSuccess();
    }
}
