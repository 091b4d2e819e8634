/*
 * Issues the shop search requests through the shared API service and applies the RxSchedulers
 * io_main transformer to each observable.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;
import com.xi6666.classification.view.mvp.bean.ShopSearchHotBean;

import rx.Observable;

public class ShopSearchModel implements ShopSearchContract.Model {
    @Override
    public Observable<ShopSearchHotBean> fetchHotSearch() {
        return ApiConfig.getInstance().apiService.getShopSearchHotInfo("")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BrandDetailsBean> fetchSearchResults(int currentPage, int sortValue, String searchKey) {
        // Search reuses the brand-details endpoint: empty strings fill the brand and category
        // positions, the search key goes last, and the page and sort value pass through unchanged.
        return ApiConfig.getInstance().apiService.postBrandDetailsInfo("", "", currentPage, sortValue, searchKey)
                .compose(RxSchedulers.io_main());
    }
}
