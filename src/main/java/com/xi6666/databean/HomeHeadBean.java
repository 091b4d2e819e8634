/*
 * Holds three independent lists: banners with title, link and picture; icons with name, picture,
 * URL and a goods category id; and blocks that carry only a picture. Each list is returned as
 * stored and is null when never set.
 */
package com.xi6666.databean;

import java.util.List;

public class HomeHeadBean {

    private List<BannerBean> banner;
    private List<IndexIconBean> index_icon;
    private List<IndexBlockBean> index_block;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<IndexIconBean> getIndex_icon() {
        return index_icon;
    }

    public List<IndexBlockBean> getIndex_block() {
        return index_block;
    }

    public static class BannerBean {

        private String title;
        private String link;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * goods_cate_id is a String kept beside icon_url, so one icon carries both a link and a
     * category id.
     */
    public static class IndexIconBean {

        private String icon_name;
        private String icon_img;
        private String icon_url;
        private String goods_cate_id;

        public String getIcon_name() {
            return icon_name;
        }

        public String getIcon_img() {
            return icon_img;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getGoods_cate_id() {
            return goods_cate_id;
        }
    }

    public static class IndexBlockBean {

        private String icon_img;

        public String getIcon_img() {
            return icon_img;
        }
    }
}
