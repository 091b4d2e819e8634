/*
 * Declares the Retrofit interface for the app's HTTP back end, plus absolute page URLs built from
 * one configurable root. Retrofit turns each method into a request: @FormUrlEncoded methods post
 * their @Field arguments as a form body, the @GET methods here send no parameters, uploadImage
 * sends a multipart body, and the three @Url methods post to a full address given per call. Nearly
 * every call returns an RxJava Observable, which sends nothing until subscribed; deleteOrder alone
 * returns a Call that must be executed or enqueued. Results are either a raw ResponseBody for the
 * caller to parse or a bean filled by the Retrofit converter. Callers identify the user by
 * user_id, mostly with user_token, or by user_name and user_sign in several Illegal calls.
 */
package com.xi6666.network;

import com.xi6666.NewCustome.bean.NewCustomBean;
import com.xi6666.NewCustome.bean.NewCustomShareBean;
import com.xi6666.NewCustome.bean.PayNewCustomSuccessBean;
import com.xi6666.NewCustome.bean.PayShareSuccessBean;
import com.xi6666.addoil.bean.AddOilMoneyTypeBean;
import com.xi6666.addoil.bean.OilOrderInfoBean;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.databean.AddOilDataBean;
import com.xi6666.databean.AddOilPayTypeBean;
import com.xi6666.databean.AddOilPopuBean;
import com.xi6666.databean.AgencyRecordBean;
import com.xi6666.databean.CouponBean;
import com.xi6666.databean.DefaultOilCardBean;
import com.xi6666.databean.FeedBackBean;
import com.xi6666.databean.HomeSpecialBean;
import com.xi6666.databean.IllegaBagListBean;
import com.xi6666.databean.IllegaHomeListBean;
import com.xi6666.databean.IllegaPayBean;
import com.xi6666.databean.MessageBean;
import com.xi6666.databean.MessageDetialBean;
import com.xi6666.databean.OilCardHandleInfoBean;
import com.xi6666.databean.PayResultShareBean;
import com.xi6666.databean.RechargeDetialBean;
import com.xi6666.databean.RechargeListBean;
import com.xi6666.databean.UseCouponBean;
import com.xi6666.databean.WashCardDetialBean;
import com.xi6666.databean.WashCardInfoBean;
import com.xi6666.ui.addoil.bean.InstantRechargeBean;
import com.xi6666.ui.gasstation.bean.GasStationBean;
import com.xi6666.ui.homepage.bean.OilPriceBean;
import com.xi6666.ui.illegalquery.bean.IllegaCityBean;
import com.xi6666.ui.illegalquery.bean.IllegaHomeBean;
import com.xi6666.ui.illegalquery.bean.IllegaOrderBean;
import com.xi6666.ui.store.bean.CityReginBean;
import com.xi6666.ui.store.bean.EvaluateBean;
import com.xi6666.ui.store.bean.ServerTypeBean;
import com.xi6666.ui.store.bean.StoreDetialBean;
import com.xi6666.ui.store.bean.StoreEvaluateBean;
import com.xi6666.ui.store.bean.StoreListBean;
import com.xi6666.ui.store.bean.UseCleanCardBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The app's back end. Each method maps to one server path, resolved against BASE_URL.
 */
public interface ApiService {

    /**
     * Root of the back end, read once from the system property xi6666.base_url.
     */
    String BASE_URL = System.getProperty("xi6666.base_url", "http://localhost:8080/");

    /**
     * Prefix of the H5 pages; callers append a path such as "index.php/Oilcard/oli_service".
     */
    String baseUrl = BASE_URL;

    String LOGO_URL = BASE_URL + "index.php/Index/logo";

    /**
     * Already holds a query string, callers append "&user_id=...".
     */
    String illegalPayUrl = BASE_URL + "index.php/Illegal/illegal_pay?get_device_type=android";

    /**
     * Already holds a query string, callers append "&user_id=...".
     */
    String handleOilCardUrl = BASE_URL + "index.php/Oilcard/handle_oil_card?get_device_type=android";

    String sinopecAgreementUrl = BASE_URL + "index.php/Oilcard/sinopec_agreement";

    /**
     * Same pattern as the agreement URL above, differing only in the last path segment.
     */
    String petroAgreementUrl = BASE_URL + "index.php/Oilcard/petro_agreement";

    /**
     * None of the three agreement URLs has a query string, so a caller adding parameters starts
     * with '?', not the '&' used with illegalPayUrl and handleOilCardUrl.
     */
    String cxxAgreementUrl = BASE_URL + "index.php/Oilcard/cxx_agreement";

    // User

    @FormUrlEncoded
    @POST("index.php/User/login")
    Observable<ResponseBody> login(@Field("phone") String phone,
                                   @Field("password") String password);

    /**
     * Sends the same two form fields as login, phone and password, to the register path; neither
     * call carries a field for the code that getMessage sends.
     */
    @FormUrlEncoded
    @POST("index.php/User/register")
    Observable<ResponseBody> register(@Field("phone") String phone,
                                      @Field("password") String password);

    /**
     * Sends a verification code to the phone.
     */
    @FormUrlEncoded
    @POST("index.php/User/get_message")
    Observable<ResponseBody> getMessage(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("index.php/User/logout")
    Observable<ResponseBody> logout(@Field("user_id") String user_id,
                                    @Field("user_token") String user_token);

    /**
     * Posts the new password twice, as password and repassword; nothing here compares them. Unlike
     * logout it sends no user_token.
     */
    @FormUrlEncoded
    @POST("index.php/User/set_password")
    Observable<ResponseBody> setPassword(@Field("user_id") String user_id,
                                         @Field("password") String password,
                                         @Field("repassword") String repassword);

    /**
     * A GET with no parameters at all; the raw body is returned for the caller to parse.
     */
    @GET("index.php/User/get_data")
    Observable<ResponseBody> getData();

    /**
     * Identifies the user by user_id alone, with no user_token, as getMessages, markAllRead and
     * getIllegalList also do.
     */
    @FormUrlEncoded
    @POST("index.php/User/get_user_car")
    Observable<ResponseBody> getUserCar(@Field("user_id") String user_id);

    // Index

    @GET("index.php/Index/get_home_page")
    Observable<ResponseBody> getHomePage();

    /**
     * The only Index call that sends a device type. Here the caller supplies the value, while
     * illegalPayUrl and handleOilCardUrl hard-code get_device_type=android.
     */
    @FormUrlEncoded
    @POST("index.php/Index/get_home_head")
    Observable<ResponseBody> getHomeHead(@Field("get_device_type") String get_device_type);

    /**
     * Unlike the neighbouring Index GETs, which hand back a raw ResponseBody, this one is
     * converted straight into HomeSpecialBean.
     */
    @GET("index.php/Index/get_home_special")
    Observable<HomeSpecialBean> getHomeSpecial();

    /**
     * The page number travels as a string field, as in most paged calls here; getRechargeList is
     * the one method that takes it as an int.
     */
    @FormUrlEncoded
    @POST("index.php/Index/get_hot_goods")
    Observable<ResponseBody> getHotGoods(@Field("page") String page);

    /**
     * Typed as OilPriceBean; city is a free string passed through unchanged, so the caller decides
     * its form.
     */
    @FormUrlEncoded
    @POST("index.php/Index/get_oil_price")
    Observable<OilPriceBean> getOilPrice(@Field("city") String city);

    /**
     * Another parameterless GET whose raw body the caller parses.
     */
    @GET("index.php/Index/get_find_data")
    Observable<ResponseBody> getFindData();

    /**
     * Regions below parent_id: the provinces below "0", the cities of a province below its id.
     */
    @FormUrlEncoded
    @POST("index.php/Index/get_regions")
    Observable<CityReginBean> getRegions(@Field("parent_id") String parent_id);

    // Gas stations

    @GET("index.php/Gasstation/get_gas_station_list")
    Observable<ResponseBody> getGasStationList();

    /**
     * Coordinates are strings posted latitude then longitude. The order varies between methods:
     * getStoreList, getStoreDetail, getSeckillDetail and payIllegal take lng before lat,
     * getCityRegions and the Seckill getNearbyStores lat before lng. Since all are String, a
     * swapped pair still compiles.
     */
    @FormUrlEncoded
    @POST("index.php/Gasstation/get_station_detail")
    Observable<GasStationBean> getStationDetail(@Field("latitude") String latitude,
                                                @Field("longitude") String longitude);

    // Message

    @FormUrlEncoded
    @POST("index.php/Message/get_messages")
    Observable<MessageBean> getMessages(@Field("user_id") String user_id);

    /**
     * Three string fields, user_id, page and filter; filter is passed through as given, and a null
     * page or filter is left out of the form.
     */
    @FormUrlEncoded
    @POST("index.php/Message/get_message_details")
    Observable<MessageDetialBean> getMessageDetails(@Field("user_id") String user_id,
                                                    @Field("page") String page,
                                                    @Field("filter") String filter);

    /**
     * Sends user_id only, with no message ids and no user_token, and returns the raw body.
     */
    @FormUrlEncoded
    @POST("index.php/Message/mark_all_read")
    Observable<ResponseBody> markAllRead(@Field("user_id") String user_id);

    // Feedback

    @FormUrlEncoded
    @POST("index.php/Feedback/add_feed_back")
    Observable<ResponseBody> addFeedBack(@Field("content") String content,
                                         @Field("user_id") String user_id,
                                         @Field("user_token") String user_token);

    /**
     * Paged listing that sends user_id and page but no user_token, whereas addFeedBack sends both
     * user_id and user_token.
     */
    @FormUrlEncoded
    @POST("index.php/Feedback/get_feed_back_list")
    Observable<FeedBackBean> getFeedBackList(@Field("user_id") String user_id,
                                             @Field("page") String page);

    // Report

    @FormUrlEncoded
    @POST("index.php/Report/report_buried_point")
    Observable<ResponseBody> reportBuriedPoint(@Field("user_id") String user_id,
                                               @Field("action") String action,
                                               @Field("content") String content,
                                               @Field("umeng_channel") String umeng_channel,
                                               @Field("app_version") String app_version,
                                               @Field("device_id") String device_id,
                                               @Field("get_device_type") String get_device_type);

    /**
     * Five form fields and no user_token; as in reportBuriedPoint, get_device_type comes from the
     * caller rather than being fixed here.
     */
    @FormUrlEncoded
    @POST("index.php/Report/report_data")
    Observable<ResponseBody> reportData(@Field("data_sn") String data_sn,
                                        @Field("data_name") String data_name,
                                        @Field("data_remark") String data_remark,
                                        @Field("get_device_type") String get_device_type,
                                        @Field("user_id") String user_id);

    /**
     * The smallest Report call: user_id plus a log type and free-text info, with no device,
     * channel or version fields.
     */
    @FormUrlEncoded
    @POST("index.php/Report/report_log")
    Observable<ResponseBody> reportLog(@Field("user_id") String user_id,
                                       @Field("log_type") String log_type,
                                       @Field("log_info") String log_info);

    // Coupon

    /**
     * Coupons offered after login; shown when data.is_receive is 1.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/get_login_coupons")
    Observable<AddOilPopuBean> getCoupons(@Field("user_id") String user_id,
                                          @Field("user_token") String user_token);

    /**
     * One page of the user's coupons in the card bag.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/get_coupons")
    Observable<CouponBean> getCoupons(@Field("page") String page,
                                      @Field("type") String type,
                                      @Field("user_id") String user_id,
                                      @Field("user_token") String user_token);

    /**
     * Posts a single 'name' field together with the user_id and user_token pair; the caller parses
     * the raw reply.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/bind_card")
    Observable<ResponseBody> bindCard(@Field("name") String name,
                                      @Field("user_id") String user_id,
                                      @Field("user_token") String user_token);

    /**
     * Posted to del_coupon by coupon_id with the user pair; the reply is a raw body, unlike the
     * typed OilCardDeleteBean of deleteOilCardByUser.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/del_coupon")
    Observable<ResponseBody> deleteCoupon(@Field("coupon_id") String coupon_id,
                                          @Field("user_id") String user_id,
                                          @Field("user_token") String user_token);

    /**
     * Shares the AddOilPopuBean result type with the two-argument getCoupons, so both replies map
     * onto the same bean fields.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/get_oil_coupon")
    Observable<AddOilPopuBean> getOilCoupon(@Field("user_id") String user_id,
                                            @Field("user_token") String user_token);

    /**
     * Sends the redeem code with user_id but no user_token, and returns the raw body.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/exchange_redeem_code")
    Observable<ResponseBody> exchangeRedeemCode(@Field("user_id") String user_id,
                                                @Field("redeem_code") String redeem_code);

    /**
     * Five fields in the order order_id, amount, page, user_id, user_token. amount is a string, so
     * its formatting, such as decimals, is the caller's choice and reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST("index.php/Coupon/get_use_coupon")
    Observable<UseCouponBean> getUseCoupon(@Field("order_id") String order_id,
                                           @Field("amount") String amount,
                                           @Field("page") String page,
                                           @Field("user_id") String user_id,
                                           @Field("user_token") String user_token);

    // Oil card and recharge

    @GET("index.php/Oilcard/get_add_oil_data")
    Observable<AddOilDataBean> getAddOilData();

    /**
     * The recharge notices, data is an array of strings.
     */
    @GET("index.php/Oilcard/query_oil_cards")
    Observable<ResponseBody> queryOilCards();

    /**
     * Typed as DefaultOilCardBean and sent with nothing but the user_id and user_token pair.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_default_oil_card")
    Observable<DefaultOilCardBean> getDefaultOilCard(@Field("user_id") String user_id,
                                                     @Field("user_token") String user_token);

    /**
     * Posts package_id with the user pair; getPackageDetail, getOilOrderInfo and submitOilOrder
     * take the same package_id key.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/add_oil_card")
    Observable<ResponseBody> addOilCard(@Field("package_id") String package_id,
                                        @Field("user_id") String user_id,
                                        @Field("user_token") String user_token);

    /**
     * Share data of a recharge; type "1" package, "2" instant.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/update_oil_card")
    Observable<ResponseBody> updateOilCard(@Field("user_id") String user_id,
                                           @Field("type") String type);

    /**
     * The request carries only the user pair; the reply is converted into InstantRechargeBean.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_instant_recharge")
    Observable<InstantRechargeBean> getInstantRecharge(@Field("user_id") String user_id,
                                                       @Field("user_token") String user_token);

    /**
     * Field order is user_id, user_token, money, unlike getOilOrderInfo where money is the second
     * argument; all are strings, so a misplaced argument still compiles.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/add_oil_change_money")
    Observable<ResponseBody> addOilChangeMoney(@Field("user_id") String user_id,
                                               @Field("user_token") String user_token,
                                               @Field("money") String money);

    /**
     * The monthly amounts of the package recharge (AddoOilAct).
     */
    @GET("index.php/Oilcard/get_money_type")
    Observable<AddOilMoneyTypeBean> getOilMoneyTypes();

    /**
     * data: recharge_people, save_money and notice of a package for a card.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_package_detail")
    Observable<ResponseBody> getPackageDetail(@Field("package_id") String package_id,
                                              @Field("card_id") String card_id);

    /**
     * Price of a recharge of money per month by package_id ("1" instant), with the coupon applied.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_oil_order_info")
    Observable<OilOrderInfoBean> getOilOrderInfo(@Field("package_id") String package_id,
                                                 @Field("money") String money,
                                                 @Field("coupon_id") String coupon_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("user_token") String user_token);

    /**
     * Creates the recharge order; data: order_id, order_sn (paid through get_pay_types).
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/submit_oil_order")
    Observable<ResponseBody> submitOilOrder(@Field("user_id") String user_id,
                                            @Field("user_token") String user_token,
                                            @Field("card_id") String card_id,
                                            @Field("package_id") String package_id,
                                            @Field("money") String money,
                                            @Field("coupon_id") String coupon_id,
                                            @Field("pay_type") String pay_type);

    /**
     * page is the only int field in this interface; Retrofit posts its decimal string, so page 2
     * goes out as page=2. The card is chosen by card_no, not by the card_id that
     * deleteOilCardByUser uses.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_recharge_list")
    Observable<RechargeListBean> getRechargeList(@Field("card_no") String card_no,
                                                 @Field("user_id") String user_id,
                                                 @Field("page") int page,
                                                 @Field("user_token") String user_token);

    /**
     * Same card_no and user pair as getRechargeList, without paging, typed RechargeDetialBean.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_recharge_detail")
    Observable<RechargeDetialBean> getRechargeDetail(@Field("card_no") String card_no,
                                                     @Field("user_id") String user_id,
                                                     @Field("user_token") String user_token);

    /**
     * Unlike deleteCoupon and deleteIllegalBag, which return raw bodies, this delete is typed as
     * OilCardDeleteBean.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/delete_oil_card_by_user")
    Observable<OilCardDeleteBean> deleteOilCardByUser(@Field("card_id") String card_id,
                                                      @Field("user_id") String user_id,
                                                      @Field("user_token") String user_token);

    /**
     * One of four calls typed PayResultShareBean. This one and getWashShareInfo key on order_id,
     * while getOrderShareInfo keys on order_sn.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_oil_share_info")
    Observable<PayResultShareBean> getOilShareInfo(@Field("user_id") String user_id,
                                                   @Field("user_token") String user_token,
                                                   @Field("get_device_type") String get_device_type,
                                                   @Field("order_id") String order_id);

    // Oil card agency

    @GET("index.php/Oilcard/get_agency_info")
    Observable<ResponseBody> getAgencyInfo();

    /**
     * Multipart request: each map entry becomes one part, named by its key with the RequestBody as
     * content, so the caller builds the file and text parts itself. A null map, key or value makes
     * Retrofit throw when the request is built.
     */
    @Multipart
    @POST("index.php/Oilcard/upload_image")
    Observable<ResponseBody> uploadImage(@PartMap Map<String, RequestBody> params);

    /**
     * Looks up one handle_id for a user, sending user_id without user_token; typed
     * OilCardHandleInfoBean.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_oil_card_handle_info")
    Observable<OilCardHandleInfoBean> getOilCardHandleInfo(@Field("user_id") String user_id,
                                                           @Field("handle_id") String handle_id);

    /**
     * Seven string fields. The ID-card image fields are plain strings, not file parts; uploadImage
     * is the one method here that sends file content.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/submit_oil_card_handle")
    Observable<ResponseBody> submitOilCardHandle(@Field("user_id") String user_id,
                                                 @Field("apply_mobile") String apply_mobile,
                                                 @Field("apply_truename") String apply_truename,
                                                 @Field("apply_address") String apply_address,
                                                 @Field("idcard_face_img") String idcard_face_img,
                                                 @Field("idcard_back_img") String idcard_back_img,
                                                 @Field("order_sn") String order_sn);

    /**
     * Also a plain form post whose image fields are strings. It adds card_type, amount and id_card
     * and drops apply_address and order_sn, and it orders apply_truename before apply_mobile, the
     * reverse of submitOilCardHandle.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/submit_oil_card_handle_with_images")
    Observable<ResponseBody> submitOilCardHandleWithImages(@Field("user_id") String user_id,
                                                           @Field("card_type") String card_type,
                                                           @Field("apply_truename") String apply_truename,
                                                           @Field("amount") String amount,
                                                           @Field("apply_mobile") String apply_mobile,
                                                           @Field("id_card") String id_card,
                                                           @Field("idcard_face_img") String idcard_face_img,
                                                           @Field("idcard_back_img") String idcard_back_img);

    /**
     * Paged records typed AgencyRecordBean, sent with user_id and a string page but no token.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_agency_records")
    Observable<AgencyRecordBean> getAgencyRecords(@Field("user_id") String user_id,
                                                  @Field("page") String page);

    // Oil-agency order payment

    @FormUrlEncoded
    @POST("index.php/Pay/submit_order")
    Observable<ResponseBody> submitOrder(@Field("user_id") String user_id,
                                         @Field("order_sn") String order_sn,
                                         @Field("pay_type") String pay_type);

    /**
     * Takes the same order_sn key that submitOrder sends. Its AddOilPayTypeBean result is shared
     * with getStoreOrderPayInfo and getPayInfo, so all three payment sections read pay data
     * through one bean.
     */
    @FormUrlEncoded
    @POST("index.php/Pay/get_pay_types")
    Observable<AddOilPayTypeBean> getPayTypes(@Field("user_id") String user_id,
                                              @Field("order_sn") String order_sn);

    /**
     * Posts the pay fields to the interface_url or zhifubao_url the server returned.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> requestPayment(@Url String url,
                                            @Field("attach") String attach,
                                            @Field("body") String body,
                                            @Field("out_trade_no") String out_trade_no,
                                            @Field("pay_id") String pay_id,
                                            @Field("pay_name") String pay_name,
                                            @Field("total_fee") String total_fee);

    // Store order payment

    @FormUrlEncoded
    @POST("index.php/Store/update_store_order_pay_type")
    Observable<ResponseBody> updateStoreOrderPayType(@Field("user_id") String user_id,
                                                     @Field("order_id") String order_id,
                                                     @Field("pay_type") String pay_type);

    /**
     * Keyed by order_id, as are all three Store order payment calls; the wash-card payment calls
     * key on order_sn instead.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_store_order_detail")
    Observable<ResponseBody> getStoreOrderDetail(@Field("user_id") String user_id,
                                                 @Field("order_id") String order_id);

    /**
     * Returns AddOilPayTypeBean from user_id and order_id with no token; getPayInfo, in contrast,
     * also sends pay_type and the token.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_store_order_pay_info")
    Observable<AddOilPayTypeBean> getStoreOrderPayInfo(@Field("user_id") String user_id,
                                                       @Field("order_id") String order_id);

    /**
     * Posts the pay fields to the interface_url or zhifubao_url the server returned.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> requestPayParams(@Url String url,
                                              @Field("attach") String attach,
                                              @Field("body") String body,
                                              @Field("out_trade_no") String out_trade_no,
                                              @Field("pay_id") String pay_id,
                                              @Field("pay_name") String pay_name,
                                              @Field("total_fee") String total_fee);

    // Wash card purchase

    @FormUrlEncoded
    @POST("index.php/Washcard/create_order")
    Observable<ResponseBody> createOrder(@Field("store_id") String store_id,
                                         @Field("user_id") String user_id,
                                         @Field("user_token") String user_token);

    /**
     * Every Washcard call sends user_id and user_token; this one keys on order_sn and returns the
     * raw body.
     */
    @FormUrlEncoded
    @POST("index.php/Washcard/get_pay_data")
    Observable<ResponseBody> getPayData(@Field("order_sn") String order_sn,
                                        @Field("user_id") String user_id,
                                        @Field("user_token") String user_token);

    /**
     * Sends order_sn and pay_type first, then the user pair. getPayInfo takes the same four
     * strings in the same order, so a call written for one fits the other's signature.
     */
    @FormUrlEncoded
    @POST("index.php/Washcard/verify_order")
    Observable<ResponseBody> verifyOrder(@Field("order_sn") String order_sn,
                                         @Field("pay_type") String pay_type,
                                         @Field("user_id") String user_id,
                                         @Field("user_token") String user_token);

    /**
     * Carries exactly the same four fields as verifyOrder but is typed AddOilPayTypeBean, the bean
     * the other two payment sections also read.
     */
    @FormUrlEncoded
    @POST("index.php/Washcard/get_pay_info")
    Observable<AddOilPayTypeBean> getPayInfo(@Field("order_sn") String order_sn,
                                             @Field("pay_type") String pay_type,
                                             @Field("user_id") String user_id,
                                             @Field("user_token") String user_token);

    /**
     * Posts the pay fields to the interface_url or zhifubao_url the server returned.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> submitPayment(@Url String url,
                                           @Field("attach") String attach,
                                           @Field("body") String body,
                                           @Field("out_trade_no") String out_trade_no,
                                           @Field("pay_id") String pay_id,
                                           @Field("pay_name") String pay_name,
                                           @Field("total_fee") String total_fee);

    /**
     * The user's wash cards as WashCardInfoBean, requested with the user pair alone.
     */
    @FormUrlEncoded
    @POST("index.php/Washcard/get_wash_card_info")
    Observable<WashCardInfoBean> getWashCardInfo(@Field("user_id") String user_id,
                                                 @Field("user_token") String user_token);

    /**
     * One page of the uses of the user's wash cards.
     */
    @FormUrlEncoded
    @POST("index.php/Washcard/get_wash_card_detail")
    Observable<WashCardDetialBean> getWashCardDetail(@Field("user_id") String user_id,
                                                     @Field("user_token") String user_token,
                                                     @Field("page") String page);

    /**
     * The same four fields, in the same order, as getOilShareInfo, sent to the Washcard path
     * instead.
     */
    @FormUrlEncoded
    @POST("index.php/Washcard/get_wash_share_info")
    Observable<PayResultShareBean> getWashShareInfo(@Field("user_id") String user_id,
                                                    @Field("user_token") String user_token,
                                                    @Field("get_device_type") String get_device_type,
                                                    @Field("order_id") String order_id);

    // Store

    @GET("index.php/Store/get_server_types")
    Observable<ServerTypeBean> getServerTypes();

    /**
     * Sends region_id then lat, lng, the reverse coordinate order of getStoreList. getRegions
     * returns the same CityReginBean type from a parent_id lookup.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_city_regions")
    Observable<CityReginBean> getCityRegions(@Field("region_id") String region_id,
                                             @Field("lat") String lat,
                                             @Field("lng") String lng);

    /**
     * Nine string fields. Any null argument, for example a search with no keyword, is left out of
     * the form rather than sent as the text null, so the server sees that field as absent.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_store_list")
    Observable<StoreListBean> getStoreList(@Field("user_id") String user_id,
                                           @Field("lng") String lng,
                                           @Field("lat") String lat,
                                           @Field("district") String district,
                                           @Field("city") String city,
                                           @Field("page") String page,
                                           @Field("keyword") String keyword,
                                           @Field("order_by") String order_by,
                                           @Field("service_cate_id") String service_cate_id);

    /**
     * Same nine fields in the same order and the same StoreListBean result as getStoreList,
     * differing only in the path. It overloads the four-argument Seckill getNearbyStores, and Java
     * picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_nearby_stores")
    Observable<StoreListBean> getNearbyStores(@Field("user_id") String user_id,
                                              @Field("lng") String lng,
                                              @Field("lat") String lat,
                                              @Field("district") String district,
                                              @Field("city") String city,
                                              @Field("page") String page,
                                              @Field("keyword") String keyword,
                                              @Field("order_by") String order_by,
                                              @Field("service_cate_id") String service_cate_id);

    /**
     * store_id first, then user_id and location, with lng before lat as in getStoreList; typed
     * StoreDetialBean.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_store_detail")
    Observable<StoreDetialBean> getStoreDetail(@Field("store_id") String store_id,
                                               @Field("user_id") String user_id,
                                               @Field("lng") String lng,
                                               @Field("lat") String lat,
                                               @Field("city") String city);

    /**
     * Paged evaluations typed EvaluateBean; the store is given by store_id, while getStoreEvaluate
     * below keys on order_sn.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_evaluate")
    Observable<EvaluateBean> getEvaluate(@Field("store_id") String store_id,
                                         @Field("user_id") String user_id,
                                         @Field("page") String page);

    /**
     * Keys on order_sn and app_key rather than on the user; getShopInfo and submitEvaluate also
     * send app_key.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_store_evaluate")
    Observable<StoreEvaluateBean> getStoreEvaluate(@Field("order_sn") String order_sn,
                                                   @Field("app_key") String app_key);

    /**
     * order_sn, user_id and app_key in that order; the raw body goes back to the caller.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_shop_info")
    Observable<ResponseBody> getShopInfo(@Field("order_sn") String order_sn,
                                         @Field("user_id") String user_id,
                                         @Field("app_key") String app_key);

    /**
     * Posts a url field with the user pair and a source value; the reply is a PayResultShareBean
     * like the other share-info calls.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_share_result")
    Observable<PayResultShareBean> getShareResult(@Field("url") String url,
                                                  @Field("user_id") String user_id,
                                                  @Field("user_token") String user_token,
                                                  @Field("source") String source);

    /**
     * The only method typed BaseBean. star goes as text, exactly as the caller formats it, and
     * label_ids is one string, so several ids must be joined by the caller before the call.
     */
    @FormUrlEncoded
    @POST("index.php/Store/submit_evaluate")
    Observable<BaseBean> submitEvaluate(@Field("user_id") String user_id,
                                        @Field("app_key") String app_key,
                                        @Field("parent_id") String parent_id,
                                        @Field("content") String content,
                                        @Field("star") String star,
                                        @Field("device_type") String device_type,
                                        @Field("channel") String channel,
                                        @Field("order_sn") String order_sn,
                                        @Field("label_ids") String label_ids);

    /**
     * order_sn first, then user_id; the reply is raw.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_replies")
    Observable<ResponseBody> getReplies(@Field("order_sn") String order_sn,
                                        @Field("user_id") String user_id);

    /**
     * Same two fields as getReplies but in reverse order, user_id then order_sn; both are Strings,
     * so swapped arguments compile and fill the wrong fields.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_likes")
    Observable<ResponseBody> getLikes(@Field("user_id") String user_id,
                                      @Field("order_sn") String order_sn);

    /**
     * Typed UseCleanCardBean and keyed by user_id only.
     */
    @FormUrlEncoded
    @POST("index.php/Store/get_use_clean_card")
    Observable<UseCleanCardBean> getUseCleanCard(@Field("user_id") String user_id);

    /**
     * is_use_wash_card is a string flag chosen by the caller, also sent by createStoreOrder; money
     * is text, so its formatting reaches the server as is.
     */
    @FormUrlEncoded
    @POST("index.php/Store/calculate_store_pay")
    Observable<ResponseBody> calculateStorePay(@Field("user_id") String user_id,
                                               @Field("money") String money,
                                               @Field("order_sn") String order_sn,
                                               @Field("is_use_wash_card") String is_use_wash_card);

    /**
     * Takes shop_id where calculateStorePay takes order_sn, and orders is_use_wash_card before the
     * last field, unlike that method; all four are strings.
     */
    @FormUrlEncoded
    @POST("index.php/Store/create_store_order")
    Observable<ResponseBody> createStoreOrder(@Field("user_id") String user_id,
                                              @Field("money") String money,
                                              @Field("is_use_wash_card") String is_use_wash_card,
                                              @Field("shop_id") String shop_id);

    /**
     * Only order_sn is sent, with no user fields.
     */
    @FormUrlEncoded
    @POST("index.php/Store/confirm_deduction")
    Observable<ResponseBody> confirmDeduction(@Field("order_sn") String order_sn);

    // Order

    @FormUrlEncoded
    @POST("index.php/Order/delete_order")
    Call<ResponseBody> deleteOrder(@Field("user_id") String user_id,
                                   @Field("order_sn") String order_sn);

    /**
     * Keyed on order_sn, unlike getOilShareInfo and getWashShareInfo, which use order_id; the
     * device type comes from the caller.
     */
    @FormUrlEncoded
    @POST("index.php/Order/get_order_share_info")
    Observable<PayResultShareBean> getOrderShareInfo(@Field("user_id") String user_id,
                                                     @Field("user_token") String user_token,
                                                     @Field("get_device_type") String get_device_type,
                                                     @Field("order_sn") String order_sn);

    // Seckill

    @FormUrlEncoded
    @POST("index.php/Seckill/get_nearby_stores")
    Observable<ResponseBody> getNearbyStores(@Field("region_id") String region_id,
                                             @Field("lat") String lat,
                                             @Field("lng") String lng,
                                             @Field("per_page") String per_page);

    /**
     * Same two fields as getGoodsSkuInfo, sku_info then goods_id, but posted under Seckill; the
     * two differ only by path.
     */
    @FormUrlEncoded
    @POST("index.php/Seckill/get_sku_info")
    Observable<ResponseBody> getSkuInfo(@Field("sku_info") String sku_info,
                                        @Field("goods_id") String goods_id);

    /**
     * goods_id then lng, lat, all strings; the raw body is returned.
     */
    @FormUrlEncoded
    @POST("index.php/Seckill/get_seckill_detail")
    Observable<ResponseBody> getSeckillDetail(@Field("goods_id") String goods_id,
                                              @Field("lng") String lng,
                                              @Field("lat") String lat);

    /**
     * Four strings in the order goods_id, shop_id, act_id, goods_number; goods_number is text, so
     * the count goes out exactly as the caller writes it.
     */
    @FormUrlEncoded
    @POST("index.php/Seckill/get_seckill_status")
    Observable<ResponseBody> getSeckillStatus(@Field("goods_id") String goods_id,
                                              @Field("shop_id") String shop_id,
                                              @Field("act_id") String act_id,
                                              @Field("goods_number") String goods_number);

    /**
     * Shares goods_id, goods_number and act_id with getSeckillStatus but orders them differently
     * and adds sku_id. No Seckill call sends any user field.
     */
    @FormUrlEncoded
    @POST("index.php/Seckill/confirm_seckill")
    Observable<ResponseBody> confirmSeckill(@Field("goods_id") String goods_id,
                                            @Field("goods_number") String goods_number,
                                            @Field("act_id") String act_id,
                                            @Field("sku_id") String sku_id);

    /**
     * address is one string field, so any structured address is flattened by the caller; a null
     * goods_buyer_note is left out of the form.
     */
    @FormUrlEncoded
    @POST("index.php/Seckill/submit_seckill_order")
    Observable<ResponseBody> submitSeckillOrder(@Field("goods_id") String goods_id,
                                                @Field("address") String address,
                                                @Field("goods_number") String goods_number,
                                                @Field("goods_buyer_note") String goods_buyer_note);

    // Goods (product detail)

    /**
     * The goods page: goods_info, sku_info (sku1_list, sku2_list), goods_pics, pic_url,
     * good_para_url, is_collect, has_store and the wx_share_* fields under "data".
     */
    @FormUrlEncoded
    @POST("index.php/Goods/get_goods_detail")
    Observable<ResponseBody> getGoodsDetail(@Field("goods_id") String goods_id,
                                            @Field("user_id") String user_id,
                                            @Field("user_token") String user_token);

    /**
     * Promotions of one goods item, as "discount_list" under "data".
     */
    @FormUrlEncoded
    @POST("index.php/Goods/get_goods_discount")
    Observable<ResponseBody> getGoodsDiscount(@Field("goods_id") String goods_id);

    /**
     * The goods as it is with one sku value chosen: goods_info and sku_info under "data".
     */
    @FormUrlEncoded
    @POST("index.php/Goods/get_sku_info")
    Observable<ResponseBody> getGoodsSkuInfo(@Field("sku_info") String sku_info,
                                             @Field("goods_id") String goods_id);

    /**
     * Collects the goods, or drops it when already collected; "is_collect" under "data" is the
     * new state.
     */
    @FormUrlEncoded
    @POST("index.php/Goods/collect_goods")
    Observable<ResponseBody> collectGoods(@Field("goods_id") String goods_id,
                                          @Field("user_id") String user_id,
                                          @Field("user_token") String user_token);

    /**
     * Sends sku_value_id, a goods_number string and the user pair. This Cart path keeps the
     * index.php/ prefix, while getCartNumber below uses cart/get_num without it, so the two
     * resolve under different paths.
     */
    @FormUrlEncoded
    @POST("index.php/Cart/add_cart")
    Observable<ResponseBody> addCart(@Field("goods_id") String goods_id,
                                     @Field("sku_value_id") String sku_value_id,
                                     @Field("goods_number") String goods_number,
                                     @Field("user_id") String user_id,
                                     @Field("user_token") String user_token);

    /**
     * The same count as CarWashApi.getShoppingNumberInfo, with the user given here.
     */
    @FormUrlEncoded
    @POST("cart/get_num")
    Observable<ShoppingNumberBean> getCartNumber(@Field("user_id") String user_id,
                                                 @Field("user_token") String user_token);

    // New customer

    @GET("index.php/Newcustom/get_new_custom")
    Observable<NewCustomBean> getNewCustom();

    /**
     * NewCustomShareBean requested with the user pair alone.
     */
    @FormUrlEncoded
    @POST("index.php/Newcustom/get_new_custom_share")
    Observable<NewCustomShareBean> getNewCustomShare(@Field("user_id") String user_id,
                                                     @Field("user_token") String user_token);

    /**
     * Same two fields as getNewCustomShare, converted into PayNewCustomSuccessBean.
     */
    @FormUrlEncoded
    @POST("index.php/Newcustom/pay_new_custom")
    Observable<PayNewCustomSuccessBean> payNewCustom(@Field("user_id") String user_id,
                                                     @Field("user_token") String user_token);

    /**
     * Typed PayShareSuccessBean, the bean postShareOrder returns too.
     */
    @FormUrlEncoded
    @POST("index.php/Newcustom/post_share_result")
    Observable<PayShareSuccessBean> postShareResult(@Field("user_id") String user_id,
                                                    @Field("user_token") String user_token);

    /**
     * Extends postShareResult's user pair with device type, order_sn and share_type, all strings
     * chosen by the caller.
     */
    @FormUrlEncoded
    @POST("index.php/Newcustom/post_share_order")
    Observable<PayShareSuccessBean> postShareOrder(@Field("user_id") String user_id,
                                                   @Field("user_token") String user_token,
                                                   @Field("get_device_type") String get_device_type,
                                                   @Field("order_sn") String order_sn,
                                                   @Field("share_type") String share_type);

    // Illegal: saved cars and agency orders

    @GET("index.php/Illegal/get_cities")
    Observable<ResponseBody> getCities();

    /**
     * getCities above returns its list raw, while this lookup by city_id is typed IllegaCityBean.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/get_city_info")
    Observable<IllegaCityBean> getCityInfo(@Field("city_id") String city_id);

    /**
     * Paged by a string page with user_id only, typed IllegaHomeBean.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/get_illegal_list")
    Observable<IllegaHomeBean> getIllegalList(@Field("user_id") String user_id,
                                              @Field("page") String page);

    /**
     * Eight string fields and no user_id or user_token, unlike removeIllegal, which names the
     * user; engine_length and frame_length are posted as text too.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/add_illegal")
    Observable<ResponseBody> addIllegal(@Field("car_number") String car_number,
                                        @Field("city_id") String city_id,
                                        @Field("engine_no") String engine_no,
                                        @Field("frame_no") String frame_no,
                                        @Field("engine_length") String engine_length,
                                        @Field("frame_length") String frame_length,
                                        @Field("fix_name") String fix_name,
                                        @Field("phone") String phone);

    /**
     * Identifies the car by car_number and the user by user_id; the caller parses the raw reply.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/remove_illegal")
    Observable<ResponseBody> removeIllegal(@Field("user_id") String user_id,
                                           @Field("car_number") String car_number);

    /**
     * status and page are strings passed through unchanged; the reply is converted into
     * IllegaOrderBean.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/get_orders")
    Observable<IllegaOrderBean> getOrders(@Field("user_id") String user_id,
                                          @Field("status") String status,
                                          @Field("page") String page);

    /**
     * Deletes an agency order.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/query_orders")
    Observable<ResponseBody> queryOrders(@Field("order_id") String order_id,
                                         @Field("user_id") String user_id);

    /**
     * Six fields; the car goes as car_num here, while addIllegal and removeIllegal name it
     * car_number.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/submit_supplement_info")
    Observable<ResponseBody> submitSupplementInfo(@Field("user_id") String user_id,
                                                  @Field("car_num") String car_num,
                                                  @Field("user_phone") String user_phone,
                                                  @Field("user_dengji") String user_dengji,
                                                  @Field("user_idcard") String user_idcard,
                                                  @Field("user_addr") String user_addr);

    // Illegal: records with banner, and native fine payment

    @FormUrlEncoded
    @POST("index.php/Illegal/get_illegal_home_list")
    Observable<IllegaHomeListBean> getIllegalHomeList(@Field("user_name") String user_name,
                                                      @Field("user_sign") String user_sign,
                                                      @Field("page") String page);

    /**
     * run_no and car_no pick the record, with user_name and user_sign in place of user_id and
     * token.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/delete_illegal_record")
    Observable<ResponseBody> deleteIllegalRecord(@Field("user_name") String user_name,
                                                 @Field("user_sign") String user_sign,
                                                 @Field("run_no") String run_no,
                                                 @Field("car_no") String car_no);

    /**
     * Only illegal_no is sent, with no user fields, unlike the create and pay calls that follow.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/get_illegal_pay_info")
    Observable<ResponseBody> getIllegalPayInfo(@Field("illegal_no") String illegal_no);

    /**
     * The user_name and user_sign pair plus illegal_no; the reply is raw.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/create_illegal_order")
    Observable<ResponseBody> createIllegalOrder(@Field("user_name") String user_name,
                                                @Field("user_sign") String user_sign,
                                                @Field("illegal_no") String illegal_no);

    /**
     * Seven strings; location goes lng then lat, and pay_type is text chosen by the caller.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/pay_illegal")
    Observable<ResponseBody> payIllegal(@Field("user_name") String user_name,
                                        @Field("user_sign") String user_sign,
                                        @Field("illegal_no") String illegal_no,
                                        @Field("car_no") String car_no,
                                        @Field("lng") String lng,
                                        @Field("lat") String lat,
                                        @Field("pay_type") String pay_type);

    /**
     * Keyed by order_id rather than illegal_no, and typed IllegaPayBean.
     */
    @FormUrlEncoded
    @POST("index.php/Illegal/get_illegal_pay_detail")
    Observable<IllegaPayBean> getIllegalPayDetail(@Field("user_name") String user_name,
                                                  @Field("user_sign") String user_sign,
                                                  @Field("order_id") String order_id);

    // Illegal cards in the card bag

    @FormUrlEncoded
    @POST("index.php/Illegalcard/get_illegal_bags")
    Observable<IllegaBagListBean> getIllegalBags(@Field("user_id") String user_id,
                                                 @Field("user_token") String user_token,
                                                 @Field("page") String page);

    /**
     * Removes a used-up or expired violation card from the card bag.
     */
    @FormUrlEncoded
    @POST("index.php/Illegalcard/del_illegal_card")
    Observable<ResponseBody> deleteIllegalBag(@Field("card_id") String card_id,
                                              @Field("user_id") String user_id,
                                              @Field("user_token") String user_token);
}
