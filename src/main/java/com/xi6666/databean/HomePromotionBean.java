package com.xi6666.databean;

/**
 * A promotion shown as a picture on the home screen: the picture and the page it opens.
 */
public class HomePromotionBean {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
