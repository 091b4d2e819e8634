/*
 * Redeem-code response whose data is a single string.
 */
package com.xi6666.illegal.see.bean;

import com.xi6666.carWash.base.network.BaseBean;

public class RedeemCodeBean extends BaseBean {
    public String data;
}
