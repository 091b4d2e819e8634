/*
 * A response bean whose only field of its own is the single string data.
 */
package com.xi6666.classification.view.fragment.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

public class ShoppingNumberBean extends BaseBean {
    public String data;
}
