/*
 * Supplies BaseTestFrgm with the title text for the store discounted car wash page.
 */
package com.xi6666.store.fragment;

import com.xi6666.carWash.base.BaseTestFrgm;

public class StorePreferentialFrgm extends BaseTestFrgm {
    @Override
    public String getTitleText() {
        return " 门店 - 特惠洗车";
    }
}
