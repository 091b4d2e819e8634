/*
 * Result of a cancel-order request; it adds no fields to BaseBean.
 */
package com.xi6666.illegal.see.bean;

import com.xi6666.carWash.base.network.BaseBean;

public class CancelOrderBean extends BaseBean {

}
