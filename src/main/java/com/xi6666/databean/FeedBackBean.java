/*
 * Holds feedback entries two levels deep: data, then list, then each entry's content, time and
 * reply. Either level can be null, so getData().getList() needs a check at both steps.
 */
package com.xi6666.databean;

import java.util.List;

public class FeedBackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String content;
            private String create_time;
            private String reply;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getReply() {
                return reply;
            }
        }
    }
}
