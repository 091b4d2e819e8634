/*
 * Result of a generate-redeem-code request; it adds no fields to BaseBean.
 */
package com.xi6666.illegal.see.bean;

import com.xi6666.carWash.base.network.BaseBean;

public class GenerateRedeemCodeBean extends BaseBean {

}
