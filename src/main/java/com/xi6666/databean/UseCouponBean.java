package com.xi6666.databean;

import java.util.List;

public class UseCouponBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
