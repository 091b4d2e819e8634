package com.xi6666.databean;

import java.util.List;

public class IllegaBagListBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
