/*
 * Supplies BaseTestFrgm with the title text for the store beauty service page.
 */
package com.xi6666.store.fragment;

import com.xi6666.carWash.base.BaseTestFrgm;

public class StoreCosmetologyFrgm extends BaseTestFrgm {
    @Override
    public String getTitleText() {
        return " 门店 - 美容服务";
    }
}
