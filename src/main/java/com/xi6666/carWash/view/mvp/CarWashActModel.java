/*
 * Builds the car wash screen's two requests on the ApiConfig service. Banners take no arguments.
 * Each services page is requested with the current CityBean region and coordinates plus the
 * caller's category, sort type and page.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.common.CityBean;
import com.xi6666.store.bean.StoreBannerBean;
import com.xi6666.store.mvp.bean.StoreServiceBean;

import rx.Observable;

public class CarWashActModel implements CarWashActContract.Model{

    @Override
    public Observable<StoreBannerBean> fetchBanners() {
        return ApiConfig.getInstance().apiService.getStoreBannerInfo().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<StoreServiceBean> fetchServices(int categoryId, int type, int page) {
        return ApiConfig.getInstance().apiService.getStoreServiceInfo(
                CityBean.getRegionId(), "", CityBean.getLat(), CityBean.getLng(),
                "1", "" + type, page, 15, "" + categoryId
        ).compose(RxSchedulers.io_main());
    }

}
