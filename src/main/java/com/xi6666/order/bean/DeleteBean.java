/*
 * Pairs a goods_id with a sku_value_id, both set by the constructor and replaceable by setters,
 * with no validation, so either may be null.
 */
package com.xi6666.order.bean;

public class DeleteBean {


    public DeleteBean(String goods_id, String sku_value_id) {
        this.goods_id = goods_id;

        this.sku_value_id = sku_value_id;
    }

    private String goods_id;

    private String sku_value_id;



    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_value_id() {
        return sku_value_id;
    }

    public void setSku_value_id(String sku_value_id) {
        this.sku_value_id = sku_value_id;
    }

}
