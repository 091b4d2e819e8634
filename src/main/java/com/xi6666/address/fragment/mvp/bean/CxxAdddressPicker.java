/*
 * Shows a province, city and county dialog over a parsed province tree and reports the pick to a
 * listener. show builds three NumberPickers side by side and fills the province column. It then
 * cascades: showCities refills cities for the current province and calls showCounties, which
 * refills counties for the selected city. Changing the province or city column reruns the cascade
 * from that column without preselection, so lower columns reset to their first entry. itemString
 * matters only for the first fill, and the confirm button hands the current names and ids to the
 * listener. The picker fields are created in show, so the cascade methods work only after show has
 * run.
 */
package com.xi6666.address.fragment.mvp.bean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择器：三列滚轮，确定后把所选的名称和编号交给监听
 */
public class CxxAdddressPicker {

    /**
     * 省，来自 city.json
     */
    public static class Province {
        public String areaId;
        public String areaName;
        public List<City> cities = new ArrayList<>();

        @Override
        public String toString() {
            return areaName;
        }
    }

    public static class City {
        public String areaId;
        public String areaName;
        public List<County> counties = new ArrayList<>();
    }

    public static class County {
        public String areaId;
        public String areaName;
    }

    public interface OnAddressPickListener {
        /**
         * county and countyId are null when the county column is hidden.
         */
        void onAddressPicked(String province, String city, String county, String provinceId, String cityId, String countyId);
    }

    private final Activity activity;
    private final List<Province> provinces;
    /**
     * Only hides the county column; its values are still filled, but the listener then gets null
     * for the county name and id.
     */
    private boolean hideCounty;
    private String itemString;
    private OnAddressPickListener listener;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;

    public CxxAdddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * The address shown so far, e.g. "浙江省杭州市西湖区"; the picker opens on the places it names.
     */
    public void setItemString(String itemString) {
        this.itemString = itemString;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = newPicker(layout);
        cityPicker = newPicker(layout);
        countyPicker = newPicker(layout);
        countyPicker.setVisibility(hideCounty ? View.GONE : View.VISIBLE);

        String[] provinceNames = new String[provinces.size()];
        // With no matching name, the first province is selected.
        int provinceIndex = 0;
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).areaName;
            // A later match overwrites an earlier one, so the last province whose name appears in
            // itemString wins.
            if (named(provinceNames[i])) {
                provinceIndex = i;
            }
        }
        setValues(provincePicker, provinceNames, provinceIndex);
        // true lets the first fill preselect city and county from itemString as well.
        showCities(true);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Without preselection, the city and county columns reset to their first entries.
                showCities(false);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties(false);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        notifyPicked();
                    }
                });
        VdsAgent.showAlertDialogBuilder(builder);
    }

    private NumberPicker newPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking focus on descendants keeps the picker's inner text field from being edited by
        // keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 gives the three columns equal shares of the row.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private boolean named(String name) {
        // Empty names never match; otherwise contains("") would be true for every entry.
        return !TextUtils.isEmpty(itemString) && !TextUtils.isEmpty(name) && itemString.contains(name);
    }

    /**
     * displayedValues must fit the range, so the range is cleared before new values are set.
     */
    private void setValues(NumberPicker picker, String[] values, int index) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list still needs a range of 0..0, so one blank label is shown, for example for
        // a province that has no cities.
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        // index is 0 or a found match, so it always lies in the range set above.
        picker.setValue(index);
    }

    private void showCities(boolean preselect) {
        // provinces must hold at least one entry, or get(0) throws on an empty list.
        List<City> cities = provinces.get(provincePicker.getValue()).cities;
        String[] names = new String[cities.size()];
        int index = 0;
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).areaName;
            if (preselect && named(names[i])) {
                index = i;
            }
        }
        setValues(cityPicker, names, index);
        showCounties(preselect);
    }

    private void showCounties(boolean preselect) {
        City city = selectedCity();
        // A province without cities gives an empty county column instead of failing.
        List<County> counties = city == null ? new ArrayList<County>() : city.counties;
        String[] names = new String[counties.size()];
        int index = 0;
        for (int i = 0; i < counties.size(); i++) {
            names[i] = counties.get(i).areaName;
            if (preselect && named(names[i])) {
                index = i;
            }
        }
        setValues(countyPicker, names, index);
    }

    private City selectedCity() {
        List<City> cities = provinces.get(provincePicker.getValue()).cities;
        // When the province has cities, the city column's value indexes into them, because
        // showCities filled it with exactly that list.
        return cities.isEmpty() ? null : cities.get(cityPicker.getValue());
    }

    private void notifyPicked() {
        if (listener == null) {
            return;
        }
        Province province = provinces.get(provincePicker.getValue());
        City city = selectedCity();
        County county = null;
        // The county is read only when the column is visible and the city actually has counties.
        if (!hideCounty && city != null && !city.counties.isEmpty()) {
            county = city.counties.get(countyPicker.getValue());
        }
        listener.onAddressPicked(province.areaName,
                city == null ? "" : city.areaName,
                county == null ? null : county.areaName,
                province.areaId,
                city == null ? null : city.areaId,
                county == null ? null : county.areaId);
    }
}
