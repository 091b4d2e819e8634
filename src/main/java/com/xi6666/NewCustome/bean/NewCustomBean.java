/*
 * Models a response whose payload holds a banner string, a list of explanation lines and a list of
 * sections, each section with an image, title, int type and its own goods entries. toString prints
 * the top-level fields. The payload is printed through ContentData's inherited Object.toString, so
 * it shows as a class name and hash rather than its contents.
 */
package com.xi6666.NewCustome.bean;

import java.util.List;

public class NewCustomBean {

    public boolean success;
    public String info;
    public ContentData data;
    public int version;

    @Override
    public String toString() {
        return "NewCustomBean{" +
                "success=" + success +
                ", info='" + info + '\'' +
                ", data=" + data +
                ", version=" + version +
                '}';
    }

    /**
     * The nested classes are inner rather than static, so each instance belongs to an enclosing
     * NewCustomBean instance.
     */
    public class ContentData {
        public String banner;
        public List<String> explain;
        public List<ItemData> list;

    }

    public class ItemData {
        public String img;
        public String title;
        public int type;
        public List<Goods> goods;

    }

    public class Goods {
        public String goods_id;
        public String goods_name;
        public String goods_img;
        public int version;

    }

    public class RegexAc{
        String content;
    }
}
