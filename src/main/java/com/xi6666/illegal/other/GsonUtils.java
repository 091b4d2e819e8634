package com.xi6666.illegal.other;

public class GsonUtils {


    /**
     * Builds a fresh com.google.gson.f on each call. A null json throws NullPointerException at
     * the String copy.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        com.google.gson.f bson=  new  com.google.gson.f();
        String jso = new String(json);
        T t = bson.a(jso, cls);
        return  t;
    }

}
