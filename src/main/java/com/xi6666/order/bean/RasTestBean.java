package com.xi6666.order.bean;

/**
 * Plain holder with public fields and no accessors. Any code can write to it directly.
 */
public class RasTestBean {
    public String orderNum;    //订单号
    public String orderState;  //订单状态
    public String storeName;  //门店名称
    public String serverType;   //服务类型
    /**
     * A double defaulting to 0.0, so an unset price reads as zero.
     */
    public double orderPrice;  //订单价格
}
