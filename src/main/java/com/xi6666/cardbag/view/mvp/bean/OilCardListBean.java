/*
 * Reply object holding a success flag, an info message and a list of DataBean entries. Each entry
 * is one record of string fields plus an int is_new. Both levels override toString to give
 * readable text.
 */
package com.xi6666.cardbag.view.mvp.bean;

import java.util.List;

public class OilCardListBean {

    public boolean success;
    public String info;
    public List<DataBean> data;

    @Override
    public String toString() {
        // The data list is printed through the list's own toString, which calls DataBean.toString
        // on each entry.
        return "AddOilCardBean{" +
                "success=" + success +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }

    public class DataBean {
        public String card_id;
        public String card_name;
        public String card_number;
        public String user_mobile;
        public String card_type;
        public String card_status;
        public String is_default;
        public int    is_new;

        @Override
        public String toString() {
            // Lists every field except is_new, with each string value wrapped in single quotes.
            return "DataBean{" +
                    "card_id='" + card_id + '\'' +
                    ", card_name='" + card_name + '\'' +
                    ", card_number='" + card_number + '\'' +
                    ", card_type='" + card_type + '\'' +
                    ", card_status='" + card_status + '\'' +
                    ", user_mobile='" + user_mobile + '\'' +
                    ", is_default='" + is_default + '\'' +
                    '}';
        }
    }
}
