/*
 * Contract for the store list screen: the Model returns store pages, nearby stores, service types
 * and city regions as RxJava Observables, and View2 covers showing those results plus refresh,
 * load-more, error, retry, empty, no-network and loading states. The abstract Presenter links this
 * Model and View2 through BasePresenter2.
 */
package com.xi6666.ui.store.contract;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.store.bean.CityReginBean;
import com.xi6666.ui.store.bean.ServerTypeBean;
import com.xi6666.ui.store.bean.StoreListBean;

import java.util.List;

import rx.Observable;

public interface StoreListContract {
    interface Model extends BaseModel2 {
        /**
         * Filters, sort order, coordinates and paging all travel as Strings; startIndex and
         * pageSize choose the page.
         */
        Observable<StoreListBean>  loadStoreList(String cityId, String regionId, String cateIds, String orderType, String name, String xPos, String yPos, String startIndex, String pageSize);

        /**
         * Takes the same nine arguments, in the same order, as loadStoreList and returns the same
         * StoreListBean type.
         */
        Observable<StoreListBean> loadNearbyStores(String cityId, String regionId, String cateIds, String orderType, String name, String xPos, String yPos, String startIndex, String pageSize);

        Observable<ServerTypeBean> loadServerTypes();

        Observable<CityReginBean> loadCityRegions(String cityId,String countryId,String cityName);
    }

    abstract class Presenter extends BasePresenter2<Model, View2>{}

    interface View2 extends ToastView{
        void showStores(List<StoreListBean.DataBean> dataBeen);

        void showServerTypes(List<ServerTypeBean.DataBean> types);

        void showCityRegions(List<CityReginBean.DataBean> cities);

        void setRefreshing(boolean isRefreshing);

        void setLoadingMore(boolean isLoadingMore);

        void showError();

        void showRetry();

        void showEmpty();

        void showNoNetwork();

        void hideLoading();
    }
}
