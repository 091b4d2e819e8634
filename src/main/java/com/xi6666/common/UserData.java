package com.xi6666.common;

import android.text.TextUtils;

import com.xi6666.app.BaseApplication;
import com.xi6666.utils.PrefsUtils;

/**
 * The signed-in user: the login reply, the user id and the derived token, kept in the app's
 * preferences. Signed out, all three are empty.
 */
public class UserData {

    public static void setUserData(String loginJson) {
        PrefsUtils.putString(BaseApplication.getContext(), "user_data", loginJson);
    }

    public static void setUserId(String userId) {
        PrefsUtils.putString(BaseApplication.getContext(), "user_id", userId);
    }

    public static void setUserToken(String userToken) {
        PrefsUtils.putString(BaseApplication.getContext(), "user_token", userToken);
    }

    public static String getUserId() {
        return PrefsUtils.getString2(BaseApplication.getContext(), "user_id");
    }

    public static String getUserToken() {
        return PrefsUtils.getString2(BaseApplication.getContext(), "user_token");
    }

    public static boolean isLoginIn() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static void cleanUserData() {
        setUserData("");
        setUserId("");
        setUserToken("");
    }
}
