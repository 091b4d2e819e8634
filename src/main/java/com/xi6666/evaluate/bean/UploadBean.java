package com.xi6666.evaluate.bean;

import java.util.List;

/**
 * Reply to an image upload: data holds the URL of each stored image.
 */
public class UploadBean {

    private boolean success;
    private String info;
    private List<String> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public List<String> getData() {
        return data;
    }
}
