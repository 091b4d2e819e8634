/*
 * Declares Retrofit endpoints as relative paths under index.php, grouped as cards, orders, cart
 * and evaluations. Most calls are form-encoded POSTs that carry user_id and user_token as plain
 * strings beside their own fields. The exceptions are getProvinces, a GET with no parameters;
 * getServerEvaluateList, which sends user_id and server_id without a token; and addGoodsComment,
 * which is multipart. Every parameter, page numbers and amounts included, is a String, so callers
 * convert numbers themselves. Each returned Call runs only once: clone it to retry, and the caller
 * must read or close the raw body.
 */
package com.xi6666.illegal.api;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Calls of the illegal-card, goods-order and evaluation screens. Callers build Retrofit without a
 * converter, so every method answers a raw Call<ResponseBody>.
 */
public interface ApiService {

    /**
     * Implicitly public static final. It aliases the app-wide base URL so the relative paths below
     * resolve under it. Retrofit requires that URL to end in a slash.
     */
    String BASE_URL = com.xi6666.network.ApiService.BASE_URL;

    /**
     * Same value as BASE_URL under a second name, so changing the network constant changes both.
     */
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

    /**
     * Deletes by car plate, city code and province. No record id field is sent.
     */
    @FormUrlEncoded
    @POST("index.php/Illegalcard/delete_illegal_record")
    Call<ResponseBody> deleteIllegalRecord(@Field("user_id") String user_id,
                                           @Field("user_token") String user_token,
                                           @Field("car_no") String car_no,
                                           @Field("city_code") String city_code,
                                           @Field("province") String province);

    /**
     * log_id is the only key besides the credentials. commitUseIllegalCard also takes a log_id,
     * together with the car and a phone number.
     */
    @FormUrlEncoded
    @POST("index.php/Illegalcard/confirm_use_illegal_card")
    Call<ResponseBody> confirmUseIllegalCard(@Field("user_id") String user_id,
                                             @Field("user_token") String user_token,
                                             @Field("log_id") String log_id);

    /**
     * Form fields go out URL-encoded, so non-ASCII characters in a plate or phone are sent
     * percent-encoded.
     */
    @FormUrlEncoded
    @POST("index.php/Illegalcard/commit_use_illegal_card")
    Call<ResponseBody> commitUseIllegalCard(@Field("user_id") String user_id,
                                            @Field("user_token") String user_token,
                                            @Field("car_no") String car_no,
                                            @Field("phone") String phone,
                                            @Field("log_id") String log_id);

    /**
     * Takes the same vehicle fields as bindCard without card_id and with city_code added. A null
     * city_code or classno is left out of the form.
     */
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

    /**
     * Like the other order calls in this block, it is keyed only by order_sn besides the
     * credentials.
     */
    @FormUrlEncoded
    @POST("index.php/Order/cancel_goods_order")
    Call<ResponseBody> cancelGoodsOrder(@Field("order_sn") String order_sn,
                                        @Field("user_id") String user_id,
                                        @Field("user_token") String user_token);

    /**
     * Same three-field shape as getGoodsOrderDetail. The argument order is order_sn, user_id,
     * user_token, and since all three are Strings, swapping two still compiles.
     */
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

    /**
     * Reads the refund details of an order, while applyDrawback below submits a refund request.
     */
    @FormUrlEncoded
    @POST("index.php/Order/get_drawback_details")
    Call<ResponseBody> getDrawbackDetails(@Field("order_sn") String order_sn,
                                          @Field("user_id") String user_id,
                                          @Field("user_token") String user_token);

    /**
     * Also keyed only by order_sn and the credentials. No other field selects the package.
     */
    @FormUrlEncoded
    @POST("index.php/Order/open_red_package")
    Call<ResponseBody> openRedPackage(@Field("order_sn") String order_sn,
                                      @Field("user_id") String user_id,
                                      @Field("user_token") String user_token);

    /**
     * Prices the goods of goods_arr (a JSON array of goods_id, sku_value_id, goods_number) for the
     * confirm screen: address or store, freight, coupon and the sum to pay.
     */
    @FormUrlEncoded
    @POST("index.php/Order/get_order_confirm")
    Call<ResponseBody> getOrderConfirm(@Field("goods_arr") String goods_arr,
                                       @Field("address_id") String address_id,
                                       @Field("shop_id") String shop_id,
                                       @Field("coupon_id") String coupon_id,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    /**
     * Creates the goods order; data.order_sn names it.
     */
    @FormUrlEncoded
    @POST("index.php/Order/create_goods_order")
    Call<ResponseBody> createGoodsOrder(@Field("goods_arr") String goods_arr,
                                        @Field("address_id") String address_id,
                                        @Field("shop_id") String shop_id,
                                        @Field("coupon_id") String coupon_id,
                                        @Field("user_id") String user_id,
                                        @Field("user_token") String user_token);

    /**
     * Payment parameters of a goods order: for pay_type "alipay" data is the order string for
     * PayTask, for "wechat" data holds the WeChat request fields.
     */
    @FormUrlEncoded
    @POST("index.php/Pay/goods_order_pay")
    Call<ResponseBody> payGoodsOrder(@Field("order_sn") String order_sn,
                                     @Field("pay_type") String pay_type,
                                     @Field("user_id") String user_id,
                                     @Field("user_token") String user_token);

    /**
     * All seven fields are Strings, refund_money included, so the amount is sent exactly as the
     * caller formats it. A null reason or remark is left out of the form.
     */
    @FormUrlEncoded
    @POST("index.php/Order/apply_drawback")
    Call<ResponseBody> applyDrawback(@Field("order_sn") String order_sn,
                                     @Field("user_id") String user_id,
                                     @Field("user_token") String user_token,
                                     @Field("refund_money") String refund_money,
                                     @Field("pay_type") String pay_type,
                                     @Field("reason") String reason,
                                     @Field("remark") String remark);

    /**
     * Detail of a wash or service order.
     */
    @FormUrlEncoded
    @POST("index.php/Order/get_service_order_detail")
    Call<ResponseBody> getServiceOrderDetail(@Field("order_sn") String order_sn,
                                             @Field("order_id") String order_id,
                                             @Field("user_id") String user_id,
                                             @Field("user_token") String user_token);

    /**
     * The user's collected goods, paged.
     */
    @FormUrlEncoded
    @POST("index.php/Goods/get_collect_goods")
    Call<ResponseBody> getCollectGoods(@Field("page") String page,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    /**
     * Coupons that fit a goods order of goods_amount.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/get_goods_coupons")
    Call<ResponseBody> getGoodsCoupons(@Field("goods_amount") String goods_amount,
                                       @Field("page") String page,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    // Shopping cart

    @FormUrlEncoded
    @POST("index.php/Cart/get_cart_goods")
    Call<ResponseBody> getCartGoods(@Field("user_id") String user_id,
                                    @Field("user_token") String user_token);

    /**
     * Sends goods_id, sku_value_id and goods_number as text, for example "2". Unlike
     * deleteCartGoods, it addresses a single line rather than a JSON array.
     */
    @FormUrlEncoded
    @POST("index.php/Cart/update_cart_goods")
    Call<ResponseBody> updateCartGoods(@Field("goods_id") String goods_id,
                                       @Field("sku_value_id") String sku_value_id,
                                       @Field("goods_number") String goods_number,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    /**
     * goods_arr is a JSON array of goods_id and sku_value_id pairs.
     */
    @FormUrlEncoded
    @POST("index.php/Cart/delete_cart_goods")
    Call<ResponseBody> deleteCartGoods(@Field("goods_arr") String goods_arr,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    // Evaluations

    @FormUrlEncoded
    @POST("index.php/Comment/get_select_comment_goods")
    Call<ResponseBody> getSelectCommentGoods(@Field("order_sn") String order_sn,
                                             @Field("user_id") String user_id,
                                             @Field("user_token") String user_token);

    /**
     * Paged with page first, as text, in the same order as getIllegalList.
     */
    @FormUrlEncoded
    @POST("index.php/Comment/get_evaluates")
    Call<ResponseBody> getEvaluates(@Field("page") String page,
                                    @Field("user_id") String user_id,
                                    @Field("user_token") String user_token);

    /**
     * The only form call here that sends user_id without user_token. server_id is its one extra
     * key.
     */
    @FormUrlEncoded
    @POST("index.php/Comment/get_server_evaluate_list")
    Call<ResponseBody> getServerEvaluateList(@Field("page") String page,
                                             @Field("user_id") String user_id,
                                             @Field("server_id") String server_id);

    /**
     * The comment already given on one goods of an order.
     */
    @FormUrlEncoded
    @POST("index.php/Comment/get_goods_comment")
    Call<ResponseBody> getGoodsComment(@Field("order_sn") String order_sn,
                                       @Field("goods_id") String goods_id,
                                       @Field("user_id") String user_id,
                                       @Field("user_token") String user_token);

    /**
     * Comments one goods of an order: level 1-5, text, anonymity and up to five photos.
     */
    @Multipart
    @POST("index.php/Comment/add_goods_comment")
    Call<ResponseBody> addGoodsComment(@Part("order_sn") RequestBody order_sn,
                                       @Part("goods_id") RequestBody goods_id,
                                       @Part("comment_level") RequestBody comment_level,
                                       @Part("comment_content") RequestBody comment_content,
                                       @Part("is_anonymous") RequestBody is_anonymous,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("user_token") RequestBody user_token,
                                       @Part List<MultipartBody.Part> photos);
}
