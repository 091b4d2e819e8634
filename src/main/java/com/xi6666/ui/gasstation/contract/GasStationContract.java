/*
 * Declares the gas-station screen's parts. The Model fetches the station list as a raw
 * ResponseBody and one station's details by latitude and longitude. View2 carries the loading,
 * error and result callbacks, and Presenter ties the two together.
 */
package com.xi6666.ui.gasstation.contract;

import okhttp3.ResponseBody;

import com.xi6666.app.baset.BaseModel2;
import com.xi6666.app.baset.BasePresenter2;
import com.xi6666.app.baset.ToastView;
import com.xi6666.ui.gasstation.bean.GasStationBean;

import rx.Observable;

public interface GasStationContract {
    interface Model extends BaseModel2 {
        Observable<ResponseBody> getStationData();
        Observable<GasStationBean> getStationDetail(String latitude,String longitude);
    }

    interface View2 extends ToastView {
        void showLoading(boolean incress);
        void showError(String msg);
        void showStation(GasStationBean gasStationBean);
    }

    abstract class Presenter extends BasePresenter2<Model, View2> {

    }
}
