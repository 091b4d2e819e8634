/*
 * Loads banners and service pages through the model, registers each subscription with mRxManager,
 * and hands results or a bare error signal to the view.
 */
package com.xi6666.carWash.view.mvp;

import com.xi6666.store.bean.StoreBannerBean;
import com.xi6666.store.mvp.bean.StoreServiceBean;

public class CarWashActPresenter extends CarWashActContract.Presenter {

    @Override
    protected void onStart() {

    }


    public void loadBanners(){
        mRxManager.add(
                mModel.fetchBanners().subscribe(this::showBanners, this::handleBannerError)
        );
    }

    private void showBanners(StoreBannerBean bannerBean) {
        mView.showBanners(bannerBean);
    }

    private void handleBannerError(Throwable e) {
        e.printStackTrace();
        mView.showError();
    }


    /**
     * The lambda captures type and page rather than reading them from the reply, so the view gets
     * back the values it asked with. On failure the stack trace is printed and showError is
     * called.
     */
    public void loadServices(int categoryId, int type, int page){
        mRxManager.add(
                mModel.fetchServices(categoryId, type, page).subscribe(data -> this.showServices(type, page, data), this::handleServiceError)
        );
    }

    final void showServices(int type, int page, StoreServiceBean serviceBean) {
        mView.showServices(serviceBean, type, page);
    }

    final void handleServiceError(Throwable e) {
        mView.showError();
        e.printStackTrace();
    }
}
