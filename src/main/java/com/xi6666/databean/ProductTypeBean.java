/*
 * Holds one sku_value_id string, which starts as an empty string rather than null.
 */
package com.xi6666.databean;

public class ProductTypeBean {

    private String  sku_value_id="";

    public String getSku_value_id() {
        return sku_value_id;
    }

    public void setSku_value_id(String sku_value_id) {
        this.sku_value_id = sku_value_id;
    }
}
