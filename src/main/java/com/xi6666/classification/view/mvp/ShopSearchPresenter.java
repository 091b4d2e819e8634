/*
 * Runs the shop search screen's two requests, hot search and paged search. Each is subscribed with
 * a success callback that forwards to the view and an error callback that only prints the stack
 * trace, and each subscription is added to mRxManager.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;
import com.xi6666.classification.view.mvp.bean.ShopSearchHotBean;

public class ShopSearchPresenter extends ShopSearchContract.Presenter {
    void showBrandDetails(BrandDetailsBean bean) {
        mView.showBrandDetails(bean);
    }

    void showHotSearch(ShopSearchHotBean bean) {
        mView.showHotSearch(bean);
    }

    static void logBrandError(Throwable throwable) {
        throwable.printStackTrace();
    }

    static void logHotError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    protected void onStart() {
    }

    public void loadHotSearch() {
        mRxManager.add(mModel.fetchHotSearch().subscribe(ShopSearchHotSuccessCallback.create(this), ShopSearchHotErrorCallback.getInstance()));
    }

    /**
     * sortValue is sent as given, unlike on the brand details screen, which first maps a SortType
     * to its code, so the caller supplies the numeric code itself.
     */
    public void searchBrands(int currentPage, int sortValue, String searchKey) {
        mRxManager.add(mModel.fetchSearchResults(currentPage, sortValue, searchKey).subscribe(
                ShopSearchBrandSuccessCallback.create(this), ShopSearchBrandErrorCallback.getInstance()));
    }

}
