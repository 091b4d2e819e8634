package com.xi6666.illegal.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Calls of the illegal-card, goods-order and evaluation screens. Callers build Retrofit without a
 * converter, so every method answers a raw Call<ResponseBody>.
 */
public interface ApiService {

    String BASE_URL = com.xi6666.network.ApiService.BASE_URL;

    String baseUrl = com.xi6666.network.ApiService.BASE_URL;

    // Illegal cards

    @GET("index.php/Illegalcard/get_provinces")
    Call<ResponseBody> getProvinces();

    /**
     * Binds a car to an illegal card; province is the plate prefix.
     */
    @FormUrlEncoded
    @POST("index.php/Illegalcard/bind_card")
    Call<ResponseBody> bindCard(@Field("car_no") String car_no,
                                @Field("card_id") String card_id,
                                @Field("engineno") String engineno,
                                @Field("classno") String classno,
                                @Field("user_id") String user_id,
                                @Field("user_token") String user_token,
                                @Field("province") String province);

    @FormUrlEncoded
    @POST("index.php/Illegalcard/get_illegal_list")
    Call<ResponseBody> getIllegalList(@Field("page") String page,
                                      @Field("user_id") String user_id,
                                      @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Illegalcard/delete_illegal_record")
    Call<ResponseBody> deleteIllegalRecord(@Field("user_id") String user_id,
                                           @Field("user_token") String user_token,
                                           @Field("car_no") String car_no,
                                           @Field("city_code") String city_code,
                                           @Field("province") String province);

    @FormUrlEncoded
    @POST("index.php/Illegalcard/confirm_use_illegal_card")
    Call<ResponseBody> confirmUseIllegalCard(@Field("user_id") String user_id,
                                             @Field("user_token") String user_token,
                                             @Field("log_id") String log_id);

    @FormUrlEncoded
    @POST("index.php/Illegalcard/commit_use_illegal_card")
    Call<ResponseBody> commitUseIllegalCard(@Field("user_id") String user_id,
                                            @Field("user_token") String user_token,
                                            @Field("car_no") String car_no,
                                            @Field("phone") String phone,
                                            @Field("log_id") String log_id);

    @FormUrlEncoded
    @POST("index.php/Illegalcard/query_illegal")
    Call<ResponseBody> queryIllegal(@Field("user_id") String user_id,
                                    @Field("user_token") String user_token,
                                    @Field("car_no") String car_no,
                                    @Field("city_code") String city_code,
                                    @Field("engineno") String engineno,
                                    @Field("classno") String classno,
                                    @Field("province") String province);

    // Goods orders

    @FormUrlEncoded
    @POST("index.php/Order/get_goods_order_detail")
    Call<ResponseBody> getGoodsOrderDetail(@Field("order_sn") String order_sn,
                                           @Field("user_id") String user_id,
                                           @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Order/cancel_goods_order")
    Call<ResponseBody> cancelGoodsOrder(@Field("order_sn") String order_sn,
                                        @Field("user_id") String user_id,
                                        @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Order/remind_send_goods")
    Call<ResponseBody> remindSendGoods(@Field("order_sn") String order_sn,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Order/confirm_receive_goods")
    Call<ResponseBody> confirmReceiveGoods(@Field("order_sn") String order_sn,
                                           @Field("user_id") String user_id,
                                           @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Order/get_drawback_details")
    Call<ResponseBody> getDrawbackDetails(@Field("order_sn") String order_sn,
                                          @Field("user_id") String user_id,
                                          @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Order/open_red_package")
    Call<ResponseBody> openRedPackage(@Field("order_sn") String order_sn,
                                      @Field("user_id") String user_id,
                                      @Field("user_token") String user_token);

    // Evaluations

    @FormUrlEncoded
    @POST("index.php/Comment/get_select_comment_goods")
    Call<ResponseBody> getSelectCommentGoods(@Field("order_sn") String order_sn,
                                             @Field("user_id") String user_id,
                                             @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Comment/get_evaluates")
    Call<ResponseBody> getEvaluates(@Field("page") String page,
                                    @Field("user_id") String user_id,
                                    @Field("user_token") String user_token);

    @FormUrlEncoded
    @POST("index.php/Comment/get_server_evaluate_list")
    Call<ResponseBody> getServerEvaluateList(@Field("page") String page,
                                             @Field("user_id") String user_id,
                                             @Field("server_id") String server_id);
}
