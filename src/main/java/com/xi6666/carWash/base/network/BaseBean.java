/*
 * Carries a success flag and an info text; toString renders both as BaseBean{success=…, info='…'}.
 */
package com.xi6666.carWash.base.network;

public class BaseBean {
    public boolean success;
    public String info;

    @Override
    public String toString() {
        return "BaseBean{" +
                "success=" + success +
                ", info='" + info + '\'' +
                '}';
    }
}
