/*
 * Loads a province list from the city.json asset on a background thread while a progress dialog is
 * shown, then opens a CxxAdddressPicker on the UI thread with that list. The constructor shows the
 * dialog, so the task must be created on the UI thread. The picked address is written into the
 * activity's add_goods_address_tv view, and when a county id exists the three ids are stored as
 * its tag.
 */
package com.xi6666.address.fragment.mvp.bean;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xi6666.R;
import com.xi6666.utils.IoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressInitTask extends AsyncTask<String,Void,ArrayList<CxxAdddressPicker.Province>> {
private Activity activity;
    private ProgressDialog dialog;
private String address_name;
    /**
     * Passed unchanged to the picker's setHideCounty when the picker is built.
     */
    private boolean hideCounty=false;//是否隐藏区县级


    public AddressInitTask(Activity activity) {
        this.activity =activity;
        // The dialog appears as soon as the task is created, before execute; the two true
        // arguments make it indeterminate and cancelable.
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    public AddressInitTask(Activity activity, boolean hideCounty) {
        this.activity =activity;
        this.hideCounty =hideCounty;
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    @Override
    protected ArrayList<CxxAdddressPicker.Province> doInBackground(String... params) {
        // Only a call with exactly one argument sets the default selection; zero or several
        // arguments leave address_name null.
        if(params!=null) {
            switch (params.length) {
                case 1:
                    address_name = params[0]; //默认选中的地址
                    break;
                default:
                    break;
            }
        }

        // Starts empty so a read or parse exception returns an empty list, which onPostExecute
        // reports as a failure.
        ArrayList<CxxAdddressPicker.Province> data = new ArrayList<>();
        try {

            //读取城市列表json文件
           String json = IoUtils.readAsset(activity,"city.json");
            Log.e("TAG", "json数据是:" + json);
            Gson gson = new Gson();
             // The TypeToken keeps the generic element type, so Gson builds Province objects
             // rather than generic maps.
             data = gson.fromJson(json, new TypeToken<ArrayList<CxxAdddressPicker.Province>>() {
            }.getType());

            Log.e("TAG","data--->"+data.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<CxxAdddressPicker.Province> data) {
        // Dismissed before the size check so the dialog closes on both success and failure.
        dialog.dismiss();
        if (data.size()>0) {

            CxxAdddressPicker picker = new CxxAdddressPicker(activity, data);

            picker.setHideCounty(hideCounty);
            picker.setItemString(address_name);
            picker.setOnAddressPickListener(new CxxAdddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(String province, String city, String county, String provinceId, String cityId, String countyId) {
                    TextView address_tv = (TextView) activity.findViewById(R.id.add_goods_address_tv);
                    // Without a county id only the province name is shown, and the tag keeps
                    // whatever value it had before.
                    if(countyId==null){
                        address_tv.setText(province);
                    }else{
                    // The tag list keeps the order province, city, county.
                    List<String> id = new ArrayList<String>();
                    id.add(provinceId);
                    id.add(cityId);
                    id.add(countyId);
                    address_tv.setTag(id);
                    address_tv.setText(province + city+county);
                    }
                }
            });
            picker.show();


        } else {
            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
        }
    }
}
