package com.xi6666.carWash.base.api;

import a.aa;
import a.ab;
import a.p;
import a.t;
import a.v;
import a.z;

import android.util.Log;

import com.xi6666.common.UserData;

import java.io.IOException;

/**
 * Adds user_id and user_token ahead of the request's own fields in every form or multipart body.
 */
public class UserParamsInterceptor implements t {

    private p addUserFormParams(p body, StringBuilder stringBuilder) {
        p.a_2 bodyBuilder = new p.a_2();
        String userId = UserData.getUserId();
        bodyBuilder.a("user_id", userId);
        stringBuilder.append("user_id=" + userId);

        String userToken = UserData.getUserToken();
        bodyBuilder.a("user_token", userToken);
        stringBuilder.append("&");
        // the token is only logged masked
        stringBuilder.append("user_token=***");

        // The original fields follow the two user fields in their old order. An existing user_id
        // field is not skipped, so it would be sent twice.
        for (int i = 0; i < body.a(); i++) {
            bodyBuilder.b(body.a(i), body.c(i));
            stringBuilder.append("&");
            stringBuilder.append(body.b(i));
            stringBuilder.append("=");
            stringBuilder.append(body.d(i));
        }
        return bodyBuilder.a();
    }

    private v addUserMultipartParams(v body, StringBuilder stringBuilder) {
        v.a_2 bodyBuilder = new v.a_2();
        bodyBuilder.a(v.e);

        String userId = UserData.getUserId();
        bodyBuilder.a("user_id", userId);
        stringBuilder.append("user_id=" + userId);

        String userToken = UserData.getUserToken();
        bodyBuilder.a("user_token", userToken);
        stringBuilder.append("&");
        // the token is only logged masked
        stringBuilder.append("user_token=***");

        // Every original part is appended after the two user fields.
        for (int i = 0; i < body.a(); i++) {
            bodyBuilder.a(body.a(i));
        }
        return bodyBuilder.a();
    }

    @Override
    public ab a(a_2 chain) throws IOException {
        z oldRequest = chain.a();
        aa oldBody = oldRequest.d();
        aa newBody = null;
        StringBuilder stringBuilder = new StringBuilder();

        if (oldBody != null) {
            if (oldBody instanceof p)
                newBody = addUserFormParams((p) oldBody, stringBuilder);
            else if (oldBody instanceof v)
                newBody = addUserMultipartParams((v) oldBody, stringBuilder);
            if (newBody != null) {
                Log.e("TAG", "newBody?");

                z newRequest = oldRequest.e()
                        .a(oldRequest.a()).a(oldRequest.b(), newBody).a();

                // The token appears only as ***; keep it masked if this log line changes.
                Log.e("此次访问的接口参数--->", newRequest.a().a().toString() + "?" + stringBuilder.toString());
                return chain.a(newRequest);
            }
        }
        // A null body, or a body of any other kind, is passed on unchanged and without user
        // fields.
        return chain.a(oldRequest);
    }

}
