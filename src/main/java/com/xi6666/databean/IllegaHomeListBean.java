package com.xi6666.databean;

import java.util.List;

public class IllegaHomeListBean {

    private boolean success;
    private String info;
    private List<BannerBean> banner;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class BannerBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    public static class DataBean {
    }
}
