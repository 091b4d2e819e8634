/*
 * Holds a two-level category tree in public fields: a list of top-level entries, each with a sort
 * key, a name and a list of child entries that carry an id, name, parent id and sort key. The
 * toString methods nest, because printing a list calls each element's toString, so printing the
 * root shows the whole tree, and null fields print as null.
 */
package com.xi6666.classification.view.fragment.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

public class ServiceClassificationBean extends BaseBean {
    public List<DataBean> data;

    @Override
    public String toString() {
        return "ServiceClassificationBean{" +
                "data=" + data +
                '}';
    }

    /**
     * DataBean and ChildBean are non-static inner classes, so building one directly needs an
     * instance of the enclosing class.
     */
    public class DataBean {
        public String cate_sort;
        public String cate_name;
        public List<ChildBean> child;

        @Override
        public String toString() {
            return "DataBean{" +
                    "cate_sort='" + cate_sort + '\'' +
                    ", cate_name='" + cate_name + '\'' +
                    ", child=" + child +
                    '}';
        }

        public class ChildBean {
            public String cate_id;
            public String cate_name;
            public String parent_id;
            public String cate_sort;

            @Override
            public String toString() {
                return "ChildBean{" +
                        "cate_id='" + cate_id + '\'' +
                        ", cate_name='" + cate_name + '\'' +
                        ", parent_id='" + parent_id + '\'' +
                        ", cate_sort='" + cate_sort + '\'' +
                        '}';
            }
        }
    }
}
