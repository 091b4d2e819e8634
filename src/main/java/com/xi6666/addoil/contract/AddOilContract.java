package com.xi6666.addoil.contract;

import com.xi6666.addoil.bean.AddOilMoneyTypeBean;
import com.xi6666.databean.AddOilDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the package recharge presenter hands to its screen.
 */
public interface AddOilContract {

    interface AddOilView {
        void showMoneyTypes(AddOilMoneyTypeBean data);

        void showToast(String msg);

        void showCardInfo(String cardName, String cardNo, String cardId);

        void showNotices(ArrayList<String> list, boolean hasNews);

        void showBanners(List<AddOilDataBean.BannerBean> list);

        /**
         * position is the package to select first.
         */
        void showPackages(List<AddOilDataBean.DataBean> packageList, int position);

        void setNoticeText(boolean isShow, String text);

        void showMyOilCard();

        void showAddOilCard();

        void setHelpUrl(String url);

        void showLoading();

        void hideLoading();

        /**
         * The recharge was accepted; the screen opens the payment.
         */
        void goToPay();

        void setRechargePeopleText(String people);

        void setSaveMoneyText(String saveMoney);
    }
}
