package com.xi6666.cityaddress.mvp;

import com.xi6666.cityaddress.contract.AddressContract;
import com.xi6666.network.ApiService;

/**
 * Both fields stay null until their setters are called. The component injects this model without
 * calling either setter.
 */
public class AddressModel {

    private AddressContract.Listener listener;

    private ApiService      api;

    public void setListener(AddressContract.Listener listener) {
        this.listener = listener;
    }

    public void setApi(ApiService api) {
        this.api = api;
    }

}
