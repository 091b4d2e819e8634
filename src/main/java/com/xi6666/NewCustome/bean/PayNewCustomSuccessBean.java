/*
 * Holds a payment result whose data and version are both strings. The presenter in this document
 * builds an empty instance when payment fails, so success stays false and the other fields stay
 * null.
 */
package com.xi6666.NewCustome.bean;

public class PayNewCustomSuccessBean {

    public boolean success;
    public String info;
    public String data;
    public String version;

    /**
     * Leaves every field at its default: false and nulls.
     */
    public PayNewCustomSuccessBean() {}


    public PayNewCustomSuccessBean(boolean success, String info, String data, String version) {
        this.success = success;
        this.info = info;
        this.data = data;
        this.version = version;
    }

    @Override
    public String toString() {
        return "PayNewCustomSuccessBean{" +
                "success=" + success +
                ", info='" + info + '\'' +
                ", data='" + data + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
