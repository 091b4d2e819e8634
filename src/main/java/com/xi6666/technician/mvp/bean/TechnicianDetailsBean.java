package com.xi6666.technician.mvp.bean;

import com.xi6666.carWash.base.network.BaseBean;

import java.util.List;

/**
 * A technician's profile with the questions put to them and their answers.
 */
public class TechnicianDetailsBean extends BaseBean {
    public DataBean data;

    public class DataBean {
        public String user_truename;
        public String user_face;
        public String jishi_desc;
        /**
         * How many people the technician's answers helped.
         */
        public String help_num;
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
