/*
 * Holds the oil price response for one city: success, info, a version string and a nested DataBean
 * with the prices. The model returns it already typed from fetchOilPrice, and the presenter passes
 * it to the view only when isSuccess is true. A response that is not successful is dropped without
 * a message. All prices and their wave values stay as strings, so any arithmetic or formatting is
 * left to the view.
 */
package com.xi6666.ui.homepage.bean;

public class OilPriceBean {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Defaults to false when absent, which makes the presenter ignore the whole response.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private String version;

    /**
     * Stays null if the response has no data object, even when success is true.
     */
    private DataBean data;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prices for a single city, each grade paired with its matching _wave value.
     */
    public static class DataBean {
        private String city;
        /**
         * Kept as an unparsed string; its format is whatever the server sends.
         */
        private String add_datetime;
        private String gasoline92;
        /**
         * Each _wave field sits next to the price it belongs to; no relation between the two is
         * computed here.
         */
        private String gasoline92_wave;
        private String gasoline95;
        private String gasoline95_wave;
        private String dieseloil;
        private String dieseloil_wave;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public void setAdd_datetime(String add_datetime) {
            this.add_datetime = add_datetime;
        }

        public String getGasoline92() {
            return gasoline92;
        }

        public void setGasoline92(String gasoline92) {
            this.gasoline92 = gasoline92;
        }

        public String getGasoline92_wave() {
            return gasoline92_wave;
        }

        public void setGasoline92_wave(String gasoline92_wave) {
            this.gasoline92_wave = gasoline92_wave;
        }

        public String getGasoline95() {
            return gasoline95;
        }

        public void setGasoline95(String gasoline95) {
            this.gasoline95 = gasoline95;
        }

        public String getGasoline95_wave() {
            return gasoline95_wave;
        }

        public void setGasoline95_wave(String gasoline95_wave) {
            this.gasoline95_wave = gasoline95_wave;
        }

        public String getDieseloil() {
            return dieseloil;
        }

        public void setDieseloil(String dieseloil) {
            this.dieseloil = dieseloil;
        }

        public String getDieseloil_wave() {
            return dieseloil_wave;
        }

        public void setDieseloil_wave(String dieseloil_wave) {
            this.dieseloil_wave = dieseloil_wave;
        }
    }
}
