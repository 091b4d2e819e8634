package com.xi6666.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.xi6666.common.UserData;

import java.util.Set;

/**
 * The application: keeps the instance the rest of the app reaches statically, and starts push with
 * the signed-in user's id as its alias.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        if (UserData.isLoginIn()) {
            JPushInterface.setAlias(this, UserData.getUserId(), JPushAliasCallback.getInstance());
        }
    }

    /**
     * Result of setting the push alias; 0 is success.
     */
    static void onTagAliasResult(int code, String alias, Set<String> tags) {
        Log.i("BaseApplication", "push alias " + alias + " result " + code);
    }
}
