package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.common.CityBean;

import rx.Observable;

public class DistributionShopModel  implements DistributionShopContract.Model{
    @Override
    public Observable<DistributionShopBean> loadShops(int page) {
        // City, latitude and longitude are read from CityBean when this method is called, not
        // when the observable is subscribed.
        return ApiConfig.getInstance().apiService.queryDistributionShop( CityBean.getCity(), CityBean.getLat(), CityBean.getLng(),page).compose(RxSchedulers.io_main());
    }
}
