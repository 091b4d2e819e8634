/*
 * Banner reply: a list of entries, each holding one image string.
 */
package com.xi6666.store.bean;

import java.util.List;

/**
 * The car-wash banner.
 */
public class StoreBannerBean {
    public List<StoreBannerData> data;

    public class StoreBannerData {
        public String img;
    }
}
