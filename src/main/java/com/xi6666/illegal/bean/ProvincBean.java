package com.xi6666.illegal.bean;

import java.util.List;

/**
 * Reply of getProvinces: the plate prefixes a violation card or query can use. engineno and
 * classno give how many trailing characters of the engine and frame numbers the prefix needs
 * ("0": not needed).
 */
public class ProvincBean {
    private boolean success;
    private String info;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String province;
        private String province_code;
        private String city_code;
        private String engineno;
        private String classno;

        public String getProvince() {
            return province;
        }

        public String getProvince_code() {
            return province_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getEngineno() {
            return engineno;
        }

        public String getClassno() {
            return classno;
        }
    }
}
