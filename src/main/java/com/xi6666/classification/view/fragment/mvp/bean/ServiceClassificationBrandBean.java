/*
 * Holds brand groups in public fields: a list of titled groups, each listing brands with an image,
 * an id and a name. Printing the root walks each list's toString, so one call shows every group
 * and brand.
 */
package com.xi6666.classification.view.fragment.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

public class ServiceClassificationBrandBean extends BaseBean {
    public List<DataBean> data;

    @Override
    public String toString() {
        return "ServiceClassificationBrandBean{" +
                "data=" + data +
                '}';
    }

    public class DataBean {
        public String title;
        public List<ListBean> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "title='" + title + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * This is a non-static inner class, so a ListBean can only be created against a DataBean
         * instance, which itself needs an enclosing bean.
         */
        public class ListBean {
            public String img;
            public String brand_id;
            public String brand_name;

            @Override
            public String toString() {
                return "ListBean{" +
                        "img='" + img + '\'' +
                        ", brand_id='" + brand_id + '\'' +
                        ", brand_name='" + brand_name + '\'' +
                        '}';
            }
        }
    }
}
