/*
 * Builds the two brand-details requests on the shared API service and applies the RxSchedulers
 * io_main transformer to each observable.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

import rx.Observable;

public class BrandDetailsModel implements BrandDetailsContract.Model {

    @Override
    public Observable<ShoppingNumberBean> fetchShoppingNumber() {
        // The fixed argument "u" is passed as it stands, so this request takes no input from the
        // caller.
        return ApiConfig.getInstance().apiService.getShoppingNumberInfo("u")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BrandDetailsBean> fetchBrandDetails(String cate, String brand, int currentPage, int sortValue) {
        // The API method takes brand before cate, the reverse of this method's parameter order,
        // then the page, the numeric sort value and a trailing empty string.
        return ApiConfig.getInstance().apiService.postBrandDetailsInfo(brand, cate, currentPage, sortValue, "")
                .compose(RxSchedulers.io_main());
    }
}
