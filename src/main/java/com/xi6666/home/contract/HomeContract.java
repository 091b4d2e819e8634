package com.xi6666.home.contract;

import com.xi6666.common.LocationBean;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.databean.HomeHeadBean;
import com.xi6666.databean.HomeHotGoodsBean;
import com.xi6666.databean.HomeSpecialBean;

import java.util.List;

/**
 * The old home screen's view, as HomePresenter drives it.
 */
public interface HomeContract {

    interface OnFunctionItemClickListener {

        void showBanners(List<HomeHeadBean.BannerBean> data);

        void showIndexIcon(List<HomeHeadBean.IndexIconBean> data);

        void showIndexBlock(List<HomeHeadBean.IndexBlockBean> data);

        /**
         * The header loaded from the network.
         */
        void onHeadLoaded();

        void showSpecials(List<HomeSpecialBean.DataBean> data);

        void showHotGoods(List<HomeHotGoodsBean.DataBean> data);

        void showNoMoreData();

        void onDataEmpty();

        void showLoadError();

        void hideNetError();

        void finishLoadMore();

        void finishRefresh();

        void showCoupons(List<AddOilPopuBean.DataBean.CouponListBean> coupons);

        /**
         * @param carInfo the user's car, empty when the request failed
         */
        void showCarInfo(String carInfo, boolean success);

        void showAddress(String address);

        /**
         * The located city differs from the chosen one.
         */
        void onCityChanged(LocationBean location);

        void showPermissionDialog(String message);

        void onStatusChanged(String state, boolean canSettings);
    }
}
