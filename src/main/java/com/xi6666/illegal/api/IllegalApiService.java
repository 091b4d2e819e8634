/*
 * Three paged order lists with identical signatures: page, user_id and user_token as form fields,
 * POSTed under the shared base URL.
 */
package com.xi6666.illegal.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The goods, wash and service order lists. Callers build Retrofit without a converter.
 */
public interface IllegalApiService {

    /**
     * Same base URL as the network ApiService, so one Retrofit instance can create both
     * interfaces.
     */
    String BASE_URL = com.xi6666.network.ApiService.BASE_URL;

    /**
     * page is text, for example "1" for the first page. All three parameters are Strings, so keep
     * the arguments in this order.
     */
    @FormUrlEncoded
    @POST("index.php/Order/get_wash_orders")
    Call<ResponseBody> getWashOrders(@Field("page") String page,
                                     @Field("user_id") String user_id,
                                     @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Order/get_server_orders")
    Call<ResponseBody> getServerOrders(@Field("page") String page,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Order/get_goods_orders")
    Call<ResponseBody> getGoodsOrders(@Field("page") String page,
                                      @Field("user_id") String user_id,
                                      @Field("user_token") String user_token);
}
