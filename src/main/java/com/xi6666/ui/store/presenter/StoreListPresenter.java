/*
 * Presenter for the store list: it loads region and service-type filter data and pages through
 * stores. loadNearbyStores fetches nearby stores and then always chains into loadStoreList with
 * the same filters, so both requests share one page field and one firstLoad flag. Only
 * loadStoreList's response advances page, and only its page-one branch clears firstLoad, so
 * callers reset that state through setPage and setFirstLoad. The loading, refreshing, empty and
 * retry states are all driven from these callbacks.
 */
package com.xi6666.ui.store.presenter;

import com.xi6666.common.UserData;
import com.xi6666.ui.store.bean.CityReginBean;
import com.xi6666.ui.store.bean.ServerTypeBean;
import com.xi6666.ui.store.bean.StoreListBean;
import com.xi6666.ui.store.contract.StoreListContract;

import rx.Subscriber;

/**
 * @ Decoration : 门店列表P
 */

public class StoreListPresenter extends StoreListContract.Presenter {

    /**
     * Page for the next list request, read by both load methods. Only loadStoreList's response
     * advances it, and setPage resets it.
     */
    private int page = 1;
    /**
     * Stays true until the first page-one list response. It controls when the loading-more
     * indicator is switched on and off in both load methods.
     */
    private boolean firstLoad = true;


    public void setPage(int page) {
        this.page = page;
    }

    public void loadCityRegions(String provinceId, String cityId, String regionId) {

        // On success the regions go to the view; otherwise the info text is toasted. Transport
        // errors give no feedback.
        rxManager.add(model.loadCityRegions(provinceId, cityId, regionId).subscribe(new Subscriber<CityReginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(CityReginBean cityReginBean) {
                if (cityReginBean.isSuccess()) {
                    view.showCityRegions(cityReginBean.getData());
                }else{
                    view.showToast(cityReginBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));


    }

    public void loadStoreList(String city_name, String region_name, String area_name, String service_name, final String distance, String keyword, String type) {
        // The logged-in user id from UserData comes first in the arguments, and the page is sent
        // as text.
        rxManager.add(model.loadStoreList(UserData.getUserId(), city_name, region_name, area_name, service_name, this.page+"", distance, keyword, type)
                .subscribe(new Subscriber<StoreListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(StoreListBean storeListBean) {

                        // On page one, a non-empty first result clears loading-more and an empty
                        // one shows the empty state. Then refreshing is set on, loading is hidden
                        // and firstLoad is cleared. On later pages showError is called each time,
                        // and an empty page sets refreshing off.
                        if (page == 1) {
                            if (firstLoad && storeListBean.getData().size() > 0) {
                                view.setLoadingMore(false);
                            }
                            if (storeListBean.getData().size() == 0) {
                                view.showEmpty();
                            }
                            view.setRefreshing(true);
                            view.hideLoading();
                            firstLoad = false;
                        } else {
                            view.showError();
                            if (storeListBean.getData().size() == 0) {
                                view.setRefreshing(false);
                            }
                        }

                        view.showStores(storeListBean.getData());

                        // Every response, on any page, reaches showStores and then moves page on
                        // by one. For example, two successful calls from page 1 leave page at 3.
                        page++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingMore(false);
                        view.hideLoading();
                        // Retry is offered only when the failing request was for page one; later
                        // pages just stop the indicators.
                        if (page == 1) {
                            view.showRetry();
                        }
                    }
                }));
    }

    public void loadServerTypes() {
        rxManager.add(model.loadServerTypes().subscribe(new Subscriber<ServerTypeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServerTypeBean serverTypeBean) {
                // The branch depends on the list size, not on a success flag: a non-empty list is
                // shown, and an empty one toasts the info text.
                if (serverTypeBean.getData().size() > 0) {
                    view.showServerTypes(serverTypeBean.getData());
                }else{
                    view.showToast(serverTypeBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {

            }


        }));
    }

    public void loadNearbyStores(final String city_name,final String region_name,final String area_name,final String service_name,final String distance, String keyword, final String type) {
        // Loading-more is switched on only before the first load. The page-one nearby response or
        // an error switches it off again.
        if (firstLoad) {
            view.setLoadingMore(true);
        }
        rxManager.add(model.loadNearbyStores(UserData.getUserId(), city_name, region_name, area_name, service_name, this.page+"", distance, keyword, type)
                .subscribe(new Subscriber<StoreListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(StoreListBean storeListBean) {
                        // Both page-one checks see the page as it was sent, because this chain
                        // never advances page itself.
                        if (page == 1) {
                            view.showNoNetwork();
                        }
                        if (page == 1 && firstLoad) {
                            view.setLoadingMore(false);
                        }
                        view.showStores(storeListBean.getData());
                        // The regular list is always fetched after the nearby stores, with the
                        // same filters and the same page. The nearby results therefore reach
                        // showStores first.
                        loadStoreList(city_name,region_name,area_name,service_name,distance,keyword,type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed nearby request stops the chain: the regular list is not loaded,
                        // and retry is offered on any page.
                        view.setLoadingMore(false);
                        view.showRetry();
                    }
                }));
    }

    /**
     * Setting true again makes the next page-one responses behave as the first load.
     */
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }
}
