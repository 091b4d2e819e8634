/*
 * Adds the current user's id and token to every outgoing form-encoded or multipart request, then
 * logs the rewritten URL with the other values masked. intercept chooses a helper by body type.
 * Each helper builds a fresh body with user_id and user_token first and the original fields or
 * parts after them, writing the log text into the shared StringBuilder. Requests with no body, or
 * any other body type, are sent unchanged.
 */
package com.xi6666.carWash.base.api;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;

import android.util.Log;

import com.xi6666.common.UserData;

import java.io.IOException;

public class UserParamsInterceptor implements Interceptor {

    /**
     * Original fields are copied with addEncoded, so their already-encoded names and values are
     * not encoded a second time. A caller field also named user_id is kept as well, which leaves
     * two user_id entries in the body.
     */
    private FormBody addUserFormParams(FormBody body, StringBuilder stringBuilder) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        String userId = UserData.getUserId();
        bodyBuilder.add("user_id", userId);
        stringBuilder.append("user_id=" + userId);

        String userToken = UserData.getUserToken();
        bodyBuilder.add("user_token", userToken);
        stringBuilder.append("&");
        // the token is only logged masked
        stringBuilder.append("user_token=***");

        // For one original field page=2, the log text becomes user_id=7&user_token=***&page=***.
        for (int i = 0; i < body.size(); i++) {
            bodyBuilder.addEncoded(body.encodedName(i), body.encodedValue(i));
            stringBuilder.append("&");
            stringBuilder.append(body.name(i));
            stringBuilder.append("=");
            stringBuilder.append("***");
        }
        return bodyBuilder.build();
    }

    private MultipartBody addUserMultipartParams(MultipartBody body, StringBuilder stringBuilder) {
        // The new builder has its own boundary. setType FORM makes it multipart/form-data.
        // Original parts are copied but never added to the log text.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        String userId = UserData.getUserId();
        bodyBuilder.addFormDataPart("user_id", userId);
        stringBuilder.append("user_id=" + userId);

        String userToken = UserData.getUserToken();
        bodyBuilder.addFormDataPart("user_token", userToken);
        stringBuilder.append("&");
        // the token is only logged masked
        stringBuilder.append("user_token=***");

        for (int i = 0; i < body.size(); i++) {
            bodyBuilder.addPart(body.part(i));
        }
        return bodyBuilder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        RequestBody oldBody = oldRequest.body();
        RequestBody newBody = null;
        StringBuilder stringBuilder = new StringBuilder();

        if (oldBody != null) {
            if (oldBody instanceof FormBody)
                newBody = addUserFormParams((FormBody) oldBody, stringBuilder);
            else if (oldBody instanceof MultipartBody)
                newBody = addUserMultipartParams((MultipartBody) oldBody, stringBuilder);
            // newBody stays null for bodies that are neither form nor multipart, and those
            // requests fall through to the unchanged original.
            if (newBody != null) {
                Log.e("TAG", "newBody?");

                Request newRequest = oldRequest.newBuilder()
                        .url(oldRequest.url()).method(oldRequest.method(), newBody).build();

                Log.e("此次访问的接口参数--->", newRequest.url().url().toString() + "?" + stringBuilder.toString());
                return chain.proceed(newRequest);
            }
        }
        return chain.proceed(oldRequest);
    }

}
