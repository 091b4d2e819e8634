package com.xi6666.cityaddress.contract;

import com.xi6666.common.LocationBean;
import com.xi6666.ui.store.bean.CityReginBean;

import java.util.List;

/**
 * City choice: AddressAct shows the located city and the provinces, CityAddressAct the cities of
 * one province.
 */
public interface AddressContract {

    interface View {
        void showLocating();

        void showLocation(LocationBean location);

        void showLocationFailed();

        void showProvinces(List<CityReginBean.DataBean> provinces);

        void showLoadFailed();
    }

    /**
     * Gets AddressModel's answer to loadRegions.
     */
    interface Listener {
        void onRegionsLoaded(List<CityReginBean.DataBean> regions);

        void onRegionsFailed();
    }
}
