package com.xi6666.illegal.other;

public class GsonUtils {


    /**
     * Builds a fresh com.google.gson.Gson on each call. A null json throws NullPointerException at
     * the String copy.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        com.google.gson.Gson bson=  new  com.google.gson.Gson();
        String jso = new String(json);
        T t = bson.fromJson(jso, cls);
        return  t;
    }

}
