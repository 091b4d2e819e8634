/*
 * Wraps a data object that carries a user id and a user token as strings. The class has no
 * setters, so callers only read the values through getters.
 */
package com.xi6666.databean;

public class UserLoginDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String user_id;
        private String user_token;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_token() {
            return user_token;
        }
    }
}
