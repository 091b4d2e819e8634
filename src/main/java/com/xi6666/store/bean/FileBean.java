package com.xi6666.store.bean;

import java.util.List;

/**
 * Reply to an image upload: the uploaded files, in order.
 */
public class FileBean {
    public boolean success;
    public String info;
    public List<String> data;
}
