/*
 * Holds one parsed city-lookup response: an envelope with a success flag, an info message and a
 * version string around a single city record in data. IllegalCityPresenter.queryCity receives it
 * from the repository and checks isSuccess. On success it hands the whole bean to the view;
 * otherwise it shows getInfo as a toast. Every field is plain text or a boolean with no checks, so
 * anything never set stays null, or false for success.
 */
package com.xi6666.ui.illegalquery.bean;

public class IllegaCityBean {

    /**
     * getData returns null when no data was set; the presenter checks only the outer success flag
     * before passing the bean on.
     */
    private DataBean data;
    private String info;
    private boolean success;
    private String version;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * City record where every value, including the two lengths, is kept as a String, so callers
     * that need numbers must parse them and cope with null or non-numeric text themselves.
     */
    public static class DataBean {
        private String canquery;
        private String cityid;
        private String cityname;
        private String enginelength;
        private String fixname;
        private String framelength;
        private String id;
        private String provinceid;
        private String provincename;

        public String getCanquery() {
            return canquery;
        }

        public String getCityid() {
            return cityid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getEnginelength() {
            return enginelength;
        }

        public String getFixname() {
            return fixname;
        }

        public String getFramelength() {
            return framelength;
        }

        public String getId() {
            return id;
        }

        public String getProvinceid() {
            return provinceid;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setCanquery(String canquery) {
            this.canquery = canquery;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setEnginelength(String enginelength) {
            this.enginelength = enginelength;
        }

        public void setFixname(String fixname) {
            this.fixname = fixname;
        }

        public void setFramelength(String framelength) {
            this.framelength = framelength;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProvinceid(String provinceid) {
            this.provinceid = provinceid;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }
    }
}
