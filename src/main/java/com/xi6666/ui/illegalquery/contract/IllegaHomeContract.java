package com.xi6666.ui.illegalquery.contract;

import a.ac;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.illegalquery.bean.IllegaCityBean;
import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;

import rx.c_2;

public interface IllegaHomeContract {

    /**
     * Each call returns a c_2. deleteIllegal, loadHomeData and submitIllegal carry ac, while
     * queryCity and queryIllegalDetail carry parsed beans.
     */
    interface IllegaHomeModel extends BaseModel2 {

        c_2<ac> deleteIllegal(String id,String carnumber);

        c_2<IllegaCityBean> queryCity(String cityCode);

        c_2<ac> loadHomeData();

        /**
         * Every field is passed as a String, including the personal-or-company choice and the
         * company phone number.
         */
        c_2<ac> submitIllegal(
                String carNumber,
                String engineNumber,
                String frameNumber,
                String carType,
                String phone,
                String username,
                String isPersonalOrCompany,
                String companyPhoneNumber);

        c_2<IllegaHomeBean> queryIllegalDetail(String username, String mobile);
    }


    public abstract class IllegaHomePresenter extends BasePresenter2<IllegaHomeModel, IllegaHomeView> {

    }

    interface IllegaHomeView extends ToastView {
        void showProgress(boolean ipTrue);

        void onRequestFailed();
        void onRefreshComplete();

        void showEmptyState(boolean empty);

        void showIllegalInfo(IllegaHomeBean bean);

        void onSubmitSuccess();

        void onDeleteSuccess();
    }
}
