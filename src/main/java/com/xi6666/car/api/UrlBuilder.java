/*
 * Assembles a query URL from a base and a map of parameters. The base is either an explicit
 * endpoint, or ApiConfig.baseUrl plus the action. setAuthenticatedPath sets the endpoint and adds
 * user credentials, so build should come after it and after any addParam calls.
 */
package com.xi6666.car.api;

import android.text.TextUtils;

import com.xi6666.carWash.base.api.ApiConfig;
import com.xi6666.common.UserData;

import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {
    private String endpoint;
    private String action;
    private Map<String, Object> params;

    public UrlBuilder() {
        params = new HashMap<>();
    }

    public String build() {
        String url;
        if (TextUtils.isEmpty(endpoint)) {
            url = ApiConfig.baseUrl;
            if (TextUtils.isEmpty(action)) {
                url += "?";
            } else {
                url += action + "?";
            }
        } else {
            url = endpoint + "?";
        }

        if (params.size() > 0) {
            // Skip empty or "null" values, then drop the trailing separator
            for (String key : params.keySet()) {
                // Values are compared as strings, so a null value becomes "null" and is skipped
                // along with empty ones; key order follows HashMap iteration, not insertion.
                if (!TextUtils.isEmpty(params.get(key) + "") && !TextUtils.equals(params.get(key) + "", "null")) {
                    url += key + "=" + params.get(key) + "&";
                }
            }

            // With params {a=1}, "base?a=1&" becomes "base?a=1"; if every value is skipped, the
            // removed character is the "?".
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }


    public void addParam(String key, Object value) {
        params.put(key, value);
    }


    public void setAuthenticatedPath(String path) {
        endpoint = ApiConfig.baseUrl + path;
        params.put("user_id", UserData.getUserId());
        params.put("user_token", UserData.getUserToken());
        params.put("user_phone_type", "android");
    }
}
