/*
 * A single stateless callback instance that passes each tag and alias result code, message and tag
 * set unchanged to the static BaseApplication.onTagAliasResult.
 */
package com.xi6666.app;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class JPushAliasCallback implements TagAliasCallback {

    private static final JPushAliasCallback INSTANCE=new JPushAliasCallback();

    private JPushAliasCallback(){}

    public static TagAliasCallback getInstance(){
        return INSTANCE;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
            BaseApplication.onTagAliasResult(i,s,set);
    }
}
