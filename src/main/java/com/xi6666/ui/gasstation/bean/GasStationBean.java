/*
 * Holds the parsed JSON reply for a nearby gas station query: a version string, a success flag, an
 * info message and a list of stations. Each DataBean is one station, with its name, brand type,
 * distance, address text, coordinates and two nested price records. The presenter checks success
 * and then hands the whole object to the view. The view reads the station list to place map
 * markers and fill the detail bar. Gson fills fields by their field name unless a SerializedName
 * annotation gives the JSON key.
 */
package com.xi6666.ui.gasstation.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GasStationBean {

    private String version;
    /**
     * When false, the presenter shows info as a toast instead of drawing stations.
     */
    private boolean success;
    /**
     * Server message, read by the presenter only when success is false.
     */
    private String info;
    /**
     * A successful reply must carry this list, since the activity calls size() on it directly when
     * drawing markers.
     */
    private List<DataBean> data;

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One station. The activity uses each DataBean's position in the list as its marker period, so
     * the order here fixes which station a tapped marker refers to.
     */
    public static class DataBean {

        private String id;
        private String name;
        //加油站的类型，1是中石化，2是中石油，其他是民营
        private String type;
        /**
         * Held as an int, so Gson parsing fails on a fractional distance in the JSON.
         */
        private int distance;
        private String address;
        private String area;
        private String lat;
        private String lon;
        private String brandname;
        private String discount;
        private String exhaust;
        private String areaname;
        /**
         * Coordinates as one "lng,lat" string, longitude first. The activity splits it on the
         * comma, so "116.40,39.90" gives longitude 116.40 and latitude 39.90.
         */
        private String position;
        private String fwlsmc;
        private PriceBean price;
        private GastpriceBean gastprice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getExhaust() {
            return exhaust;
        }

        public void setExhaust(String exhaust) {
            this.exhaust = exhaust;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getFwlsmc() {
            return fwlsmc;
        }

        public void setFwlsmc(String fwlsmc) {
            this.fwlsmc = fwlsmc;
        }

        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        public GastpriceBean getGastprice() {
            return gastprice;
        }

        public void setGastprice(GastpriceBean gastprice) {
            this.gastprice = gastprice;
        }

        /**
         * Prices keyed by the JSON names E97, E93, E0 and E90. Gson matches them to the field
         * names exactly as written, so renaming a field stops it being filled.
         */
        public static class PriceBean {

            private String E97;
            private String E93;
            private String E0;
            private String E90;

            public String getE97() {
                return E97;
            }

            public void setE97(String e97) {
                E97 = e97;
            }

            public String getE93() {
                return E93;
            }

            public void setE93(String e93) {
                E93 = e93;
            }

            public String getE0() {
                return E0;
            }

            public void setE0(String e0) {
                E0 = e0;
            }

            public String getE90() {
                return E90;
            }

            public void setE90(String e90) {
                E90 = e90;
            }
        }

        /**
         * A second price record whose JSON keys contain '#' and non-ASCII text, which cannot be
         * Java identifiers, so each field names its key through SerializedName. Values stay as the
         * strings sent.
         */
        public static class GastpriceBean {

            @SerializedName("0#车柴")
            private String oil0;
            @SerializedName("95#")
            private String oil95;
            @SerializedName("92#")
            private String oil92;

            public String getOil0() {
                return oil0;
            }

            public void setOil0(String oil0) {
                this.oil0 = oil0;
            }

            public String getOil95() {
                return oil95;
            }

            public void setOil95(String oil95) {
                this.oil95 = oil95;
            }

            public String getOil92() {
                return oil92;
            }

            public void setOil92(String oil92) {
                this.oil92 = oil92;
            }
        }
    }
}
