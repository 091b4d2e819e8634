/*
 * Builds the network calls for deleting, adding and updating an address, and applies
 * RxSchedulers.io_main() to each. Delete wraps the id in a JSON array. Add and update pass their
 * fields straight to the API service in the order that service declares.
 */
package com.xi6666.address.fragment.mvp;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.base.network.RxSchedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class EditAddressModel implements EditAddressContract.Model{
    @Override
    public Observable<BaseBean> deleteAddress(String id) {
        // The id is sent as a JSON array of {"address_id": ...} objects
        JSONArray array=new JSONArray();
        // For example, id "12" becomes the body [{"address_id":"12"}].
        JSONObject object=new JSONObject();
        try {
            // put declares the checked JSONException, so the call has to sit inside a try block
            // even though the key is a literal.
            object.put("address_id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(object);
        // The array is serialised to a string, so the service receives the JSON as text.
        return ApiConfig.getInstance().apiService.getDeleteAddressInfo(array.toString()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> addAddress(String consignee, String phone, String province, String city, String area, String address, String is_default) {
        // The order of the arguments here is address, city, consignee, area, is_default, phone,
        // province. It differs from this method's own parameter order, so any reordering must
        // follow the service's declaration.
        return ApiConfig.getInstance().apiService.addNewAddress(address,city,consignee,area,is_default,phone,province).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> updateAddress(String id, String consignee, String phone, String province, String city, String area, String address, String is_default) {

        // Same argument order as addAddress, with the id put first.
        return ApiConfig.getInstance().apiService.getAddress(id,address,city,consignee,area,is_default,phone,province).compose(RxSchedulers.io_main());
    }
}
