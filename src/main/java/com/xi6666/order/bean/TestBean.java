package com.xi6666.order.bean;

/**
 * Plain holder with public fields. goodsNum defaults to 0 and orderPrice to 0.0 when never
 * assigned.
 */
public class TestBean {
    public String orderNum;//订单号
    public String  orderState;//订单状态
    public double orderPrice;//订单价格
    public int goodsNum; //商品数量
    public String goodsName; //商品名称
}
