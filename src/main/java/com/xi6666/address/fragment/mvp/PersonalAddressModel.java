/*
 * Supplies the network calls for the address list. Loading goes to its own service method, and
 * deleting is passed on to EditAddressModel, so both screens send the same request.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;

import rx.Observable;

public class PersonalAddressModel implements PersonalAddressContract.Model {
    @Override
    public Observable<PersonalAddressBean> loadAddresses() {
        // The service is called with a fixed string argument, not with any value from the caller.
        return ApiConfig.getInstance().apiService.getPersonalAddressInfo("yaya").compose(RxSchedulers.io_main());
    }

    /**
     * A new EditAddressModel is made on every call; it holds no fields, so nothing carries over
     * between calls.
     */
    @Override
    public Observable<BaseBean> deleteAddress(String id) {
        // Sent as EditAddressModel sends it: a JSON array of {"address_id": ...} objects.
        return new EditAddressModel().deleteAddress(id);
    }
}
