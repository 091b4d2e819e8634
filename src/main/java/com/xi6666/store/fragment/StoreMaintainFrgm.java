/*
 * Supplies BaseTestFrgm with the title text for the store maintenance service page.
 */
package com.xi6666.store.fragment;

import com.xi6666.carWash.base.BaseTestFrgm;

public class StoreMaintainFrgm extends BaseTestFrgm {
    @Override
    public String getTitleText() {
        return " 门店 - 保养服务";
    }
}
