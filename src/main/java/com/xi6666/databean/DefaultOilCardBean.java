/*
 * Holds one card with an outcome flag. data is null when never set, so callers check it before
 * reading card_type, card_number or card_id.
 */
package com.xi6666.databean;

public class DefaultOilCardBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String card_type;
        private String card_number;
        private String card_id;

        public String getCard_type() {
            return card_type;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_id() {
            return card_id;
        }
    }
}
