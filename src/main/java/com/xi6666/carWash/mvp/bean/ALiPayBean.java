/*
 * Extends BaseBean with one public string field for an Alipay response.
 */
package com.xi6666.carWash.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

public class ALiPayBean  extends BaseBean {
   public String zhifubao;//支付宝支付所需参数
}
