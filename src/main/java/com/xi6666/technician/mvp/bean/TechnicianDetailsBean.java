package com.xi6666.technician.mvp.bean;

import java.util.List;

/**
 * A technician's profile with the questions put to them and their answers.
 */
public class TechnicianDetailsBean {
    public DataBean data;

    public class DataBean {
        public List<WendaInfoBean> wenda_info;

        public class WendaInfoBean {
            public String ques_id;
            public String user_mobile;
            public String add_datetime;
            public String ques_content;
            public String anwser_content;
            public String zandot;
            public List<String> pl_pics;
        }
    }
}
