/*
 * Drives the brand details screen with two independent requests. The shopping-number request only
 * prints its failures. The paged, sorted product-list request reports failures through the view's
 * showLoadError. Each subscription goes to mRxManager, and results return through package-private
 * methods that the callback classes call.
 */
package com.xi6666.classification.view.mvp;

import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;

public class BrandDetailsPresenter extends BrandDetailsContract.Presenter {
    void showShoppingNumber(ShoppingNumberBean bean) {
        mView.showShoppingNumber(bean);
    }

    void showBrandDetails(BrandDetailsBean bean) {
        mView.showBrandDetails(bean);
    }

    static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * The throwable is not used, so the view learns only that loading failed.
     */
    final void onLoadError(Throwable throwable) {
        mView.showLoadError();
    }

    @Override
    protected void onStart() {
    }

    public void loadShoppingNumber() {
        mRxManager.add(mModel.fetchShoppingNumber().subscribe(BrandDetailsShoppingNumberCallback.create(this), BrandDetailsLogErrorCallback.getInstance()));
    }

    public void loadBrandDetails(String cate, String brand, int currentPage, BrandDetailsContract.SortType sortType) {
        // Sort value sent to the server for each sort type
        int sortValue;
        // The money codes run 5 then 4, while the sales codes run 2 then 3; for example MeneyLess
        // sends 4. A null sortType throws NullPointerException here, and any unlisted constant
        // falls back to 1.
        switch (sortType) {
            case Default:
                sortValue = 1;
                break;
            case SalesMany:
                sortValue = 2;
                break;
            case SalesLess:
                sortValue = 3;
                break;
            case MoneyMany:
                sortValue = 5;
                break;
            case MeneyLess:
                sortValue = 4;
                break;
            default:
                sortValue = 1;
                break;
        }
        mRxManager.add(mModel.fetchBrandDetails(cate, brand, currentPage, sortValue).subscribe(BrandDetailsSuccessCallback.create(this),
                BrandDetailsViewErrorCallback.create(this)));
    }

}
