/*
 * Supplies BaseTestFrgm with the title text for the store traffic violation handling page.
 */
package com.xi6666.store.fragment;

import com.xi6666.carWash.base.BaseTestFrgm;

public class StoreLllegalFrgm extends BaseTestFrgm {
    @Override
    public String getTitleText() {
        return " 门店 - 违章办理";
    }
}
