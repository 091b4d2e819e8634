/*
 * Declares the Retrofit service for the app's server calls: car-wash packages and stores, oil
 * cards, comments and likes, technicians, addresses, cars and brands, illegal-card redeem codes,
 * and payments. Retrofit turns each method into an HTTP request whose relative path resolves
 * against the client's base URL. Each method returns an rx Observable that makes the request when
 * subscribed and emits the response parsed into the named bean. No signature declares user_id or
 * user_token. UserParamsInterceptor, when installed on the client, puts them ahead of the fields
 * of form-encoded and multipart bodies.
 */
package com.xi6666.carWash.base.api;

import okhttp3.RequestBody;

import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.car.bean.BrandCarBean;
import com.xi6666.car.bean.CarBrandTypeBean;
import com.xi6666.car.bean.CarEngineBean;
import com.xi6666.car.bean.CarYearTypeBean;
import com.xi6666.car.bean.MyCarBean;
import com.xi6666.carWash.base.network.BaseBean;
import com.xi6666.carWash.mvp.bean.CarWashListBean;
import com.xi6666.carWash.mvp.bean.DetermineOrderBean;
import com.xi6666.carWash.mvp.bean.StoreDetailsBean;
import com.xi6666.carWash.view.mvp.bean.CashierBean;
import com.xi6666.carWash.view.mvp.bean.CashierDiscountBean;
import com.xi6666.cardbag.view.mvp.bean.AddOilCardBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardDeleteBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardListBean;
import com.xi6666.cardbag.view.mvp.bean.OilCardNotAlreadyBean;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBean;
import com.xi6666.classification.view.fragment.mvp.bean.ServiceClassificationBrandBean;
import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;
import com.xi6666.classification.view.mvp.bean.AllBrandBean;
import com.xi6666.classification.view.mvp.bean.BrandDetailsBean;
import com.xi6666.classification.view.mvp.bean.ShopSearchHotBean;
import com.xi6666.evaluate.bean.EvaluateServiceBean;
import com.xi6666.illegal.see.bean.CancelOrderBean;
import com.xi6666.illegal.see.bean.GenerateRedeemCodeBean;
import com.xi6666.illegal.see.bean.IllegalCardStatusBean;
import com.xi6666.illegal.see.bean.RedeemCodeBean;
import com.xi6666.illegal.see.bean.UsageDetailsBean;
import com.xi6666.illegal.see.bean.UsageRecordBean;
import com.xi6666.owner.mvp.bean.OwnerEvaluationBean;
import com.xi6666.store.bean.FileBean;
import com.xi6666.store.bean.StoreBannerBean;
import com.xi6666.store.mvp.bean.StoreServiceBean;
import com.xi6666.store.mvp.bean.StoreServiceTypeBean;
import com.xi6666.technician.mvp.bean.ItsAnswerBean;
import com.xi6666.technician.mvp.bean.TechnicianDetailsBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface CarWashApi {

    @POST("index.php/Washcard/get_wash_package")
    Observable<CarWashListBean> getWashListInfo();

    /**
     * The int page is sent through toString; page 2 goes out as page=2. The other paged calls in
     * this interface encode it the same way.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_user_oil_list")
    Observable<OilCardListBean> getOilCardListInfo(@Field("page") int page);

    /**
     * Retrofit encodes fields in parameter order, here level, page, shop_id. Unlike the Oilcard
     * paths, this one has no index.php/ prefix; each path resolves against the base URL exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("Store/get_owner_evaluate")
    Observable<OwnerEvaluationBean> getOwnerEvaluationInfo(@Field("level") int level,
                                                    @Field("page") int page,
                                                    @Field("shop_id") String shop_id);

    /**
     * Takes the same single card_id field as getDefaultOilCardInfo, and both parse their response
     * into OilCardDeleteBean.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/del_oil_card")
    Observable<OilCardDeleteBean> getOilCardDeleteBeanInfo(@Field("card_id") String card_id);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("Comment/add_comment")
    Observable<BaseBean> submitComment(@Field("comment_content") String comment_content,
                                @Field("comment_level") float comment_level,
                                @Field("shop_user_id") String shop_user_id,
                                @Field("file") String file,
                                @Field("service_cate_id") int service_cate_id,
                                @Field("service_order_sn") String service_order_sn);


    /**
     * 技师回答
     *
     * @param js_user_id   用户id（技师id）
     * @param page         页码
     */
    @FormUrlEncoded
    @POST("Store/answer")
    Observable<ItsAnswerBean> postItsAnswerInfo(@Field("js_user_id") String js_user_id,
                                         @Field("page") int page);


    /**
     * 给评价点赞
     */
    @FormUrlEncoded
    @POST("like/add_comment_like")
    Observable<BaseBean> addCommentLike(@Field("comment_id") String comment_id,
                                 @Field("shop_user_id") String shop_user_id);

    /**
     * 品牌详情-查询品牌对应商品
     *
     * @param brand_id  品牌id
     * @param cate_id   分类id
     * @param page      页码
     * @param type      类型
     */
    @FormUrlEncoded
    @POST("brand/get_brand_goods")
    Observable<BrandDetailsBean> postBrandDetailsInfo(@Field("brand_id") String brand_id,
                                               @Field("cate_id") String cate_id,
                                               @Field("page") int page,
                                               @Field("type") int type,
                                               @Field("goods_name") String goods_name);

    /**
     * 添加油卡
     *
     * @param card_name 名称
     * @param card_number 卡号
     * @param user_mobile 电话
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/act_add_oilcard")
    Observable<AddOilCardBean> getAddOilCardInfo(@Field("card_name") String card_name,
                                          @Field("card_number") String card_number,
                                          @Field("user_mobile") String user_mobile);

    /**
     * 地址-查询配送店铺
     *
     * @param city 城市名字
     * @param lat  纬度
     * @param lng  经度
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("store/query_peisong_store")
    Observable<DistributionShopBean> queryDistributionShop(@Field("city") String city,
                                                    @Field("lat") String lat,
                                                    @Field("lng") String lng,
                                                    @Field("page") int page);

    /**
     * 查询店铺详情
     *
     * @param store_id         店铺ID
     * @param service_cate_id  服务分类id
     * @param lng              经度
     * @param lat              纬度
     */
    @FormUrlEncoded
    @POST("Store/store_detail")
    Observable<StoreDetailsBean> getStoreDetailsInfo(@Field("store_id") String store_id,
                                              @Field("service_cate_id") String service_cate_id,
                                              @Field("lng") String lng,
                                              @Field("lat") String lat);

    /**
     * 搜索附近的洗车店列表
     *
     * @param city 城市名字
     * @param keyword 关键字查询
     * @param lat  纬度
     * @param lng  经度
     * @param order_by 排序
     * @param page 页码
     * @param page_size 条数
     * @param service_cate_id 服务分类id
     */
    @FormUrlEncoded
    @POST("Store/store_washcar")
    Observable<StoreServiceBean> getStoreServiceInfo(@Field("city") String city,
                                              @Field("keyword") String keyword,
                                              @Field("lat") String lat,
                                              @Field("lng") String lng,
                                              @Field("odds") String odds,
                                              @Field("order_by") String order_by,
                                              @Field("page") int page,
                                              @Field("page_size") int page_size,
                                              @Field("service_cate_id") String service_cate_id);

    /**
     * 地址-新增地址
     *
     * @param address 详细地址
     * @param city 城市
     * @param consignee 收货人姓名
     * @param district 地区
     * @param is_default 是否默认
     * @param mobile 收货人手机号
     * @param province 省
     */
    @FormUrlEncoded
    @POST("address/add")
    Observable<BaseBean> addNewAddress(@Field("address") String address,
                                @Field("city") String city,
                                @Field("consignee") String consignee,
                                @Field("district") String district,
                                @Field("is_default") String is_default,
                                @Field("mobile") String mobile,
                                @Field("province") String province);

    /**
     * 地址-修改地址
     * @param address_id 地址ID
     * @param address 详细地址
     * @param city 城市
     * @param consignee 收货人姓名
     * @param district 地区
     * @param is_default 是否默认
     * @param mobile 收货人手机号
     * @param province 省
     */
    @FormUrlEncoded
    @POST("address/edit")
    Observable<BaseBean> getAddress(@Field("address_id") String address_id,
                             @Field("address") String address,
                             @Field("city") String city,
                             @Field("consignee") String consignee,
                             @Field("district") String district,
                             @Field("is_default") String is_default,
                             @Field("mobile") String mobile,
                             @Field("province") String province);

    /**
     * 添加车辆
     */
    @FormUrlEncoded
    @POST("Brand/add_mycar")
    Observable<BaseBean> addMyCar(@Field("car_brand") String car_brand,
                                @Field("car_chexing") String car_chexing,
                               @Field("car_displacemen") String car_displacemen,
                               @Field("car_id") String car_id,
                               @Field("car_kilometre") String car_kilometre,
                               @Field("car_nianfen") String car_nianfen,
                               @Field("car_pailiang") String car_pailiang,
                               @Field("car_plate") String car_plate,
                               @Field("is_default") String is_default
    );


    /**
     * 上传图片
     */
    @Multipart
    @POST("login/multi_upload")
    Observable<FileBean> getFileInfo(@PartMap Map<String, RequestBody> file);

    /**
     * 获取广告信息
     */
    @GET("Store/get_Advertising")
    Observable<StoreBannerBean> getStoreBannerInfo();

    /**
     * Its response type is OilCardDeleteBean, the bean the delete call also uses, so any change to
     * that bean affects both calls.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/update_default_oil")
    Observable<OilCardDeleteBean> getDefaultOilCardInfo(@Field("card_id") String card_id);

    /**
     * Sends one log_id field, the same field getCancelOrderInfo sends to a different Illegalcard
     * path.
     */
    @FormUrlEncoded
    @POST("Illegalcard/illegal_card_use_orderinfo")
    Observable<UsageDetailsBean> getUsageDetailsInfo(@Field("log_id") String log_id);

    /**
     * Looks up by card_id. getGenerateRedeemCodeInfo below instead posts a redeem_code value.
     */
    @FormUrlEncoded
    @POST("Illegalcard/illegal_redeem_code")
    Observable<RedeemCodeBean> getRedeemCodeInfo(@Field("card_id") String card_id);

    /**
     * Only redeem_code is sent. The interceptor adds the user fields ahead of it.
     */
    @FormUrlEncoded
    @POST("Illegalcard/illegal_redeem_code_change")
    Observable<GenerateRedeemCodeBean> getGenerateRedeemCodeInfo(@Field("redeem_code") String redeem_code);

    /**
     * Paged per card_id; page is sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("Illegalcard/illegal_card_use_log")
    Observable<UsageRecordBean> getUsageRecordInfo(@Field("card_id") String card_id,
                                            @Field("page") int page);

    /**
     * Sends the same two fields as addCommentLike, comment_id then shop_user_id, to the cancel
     * path.
     */
    @FormUrlEncoded
    @POST("like/cancel_comment_like")
    Observable<BaseBean> getCancelCommentLikeInfo(@Field("comment_id") String comment_id,
                                           @Field("shop_user_id") String shop_user_id);

    /**
     * Takes the same log_id field as getUsageDetailsInfo.
     */
    @FormUrlEncoded
    @POST("Illegalcard/illegal_card_order_canel")
    Observable<CancelOrderBean> getCancelOrderInfo(@Field("log_id") String log_id);

    /**
     * file travels as a plain form string here, not as a multipart part as in getFileInfo.
     * jishi_id is the same field getTechnicianDetailsInfo sends.
     */
    @FormUrlEncoded
    @POST("Comment/add_jd_question")
    Observable<BaseBean> getAddTechnicianQuestion(@Field("jishi_id") String jishi_id,
                                           @Field("ques_content") String ques_content,
                                           @Field("file") String file);

    /**
     * Sends only card_id, like the other single-card Oilcard calls.
     */
    @FormUrlEncoded
    @POST("index.php/Oilcard/get_oil_not_already")
    Observable<OilCardNotAlreadyBean> getNotAlreadyOilCardInfo(@Field("card_id") String card_id);

    /**
     * Both order_sn and pay_id are Strings, so a null pay_id is left out of the body.
     */
    @FormUrlEncoded
    @POST("Pay/service_pay")
    Observable<CashierBean> getCashierInfo(@Field("order_sn") String order_sn,
                                    @Field("pay_id") String pay_id);

    /**
     * The only field sent is yaya, with whatever value the caller passes. If it is null, Retrofit
     * drops it, and the body holds only what the interceptor adds.
     */
    @FormUrlEncoded
    @POST("address/query")
    Observable<PersonalAddressBean> getPersonalAddressInfo(@Field("yaya") String yaya);

    /**
     * Uses the same order_sn field as getCashierInfo, together with use_status.
     */
    @FormUrlEncoded
    @POST("pay/update_order_pay")
    Observable<CashierDiscountBean> getCashierDiscountInfo(@Field("order_sn") String order_sn,
                                                    @Field("use_status") String use_status);

    /**
     * Sends a single address_id, the same field name the edit call uses.
     */
    @FormUrlEncoded
    @POST("address/set_default")
    Observable<BaseBean> getSetDefaultInfo(@Field("address_id") String address_id);

    /**
     * Takes both brand_number and cartype_number. getMyCarBrandTypeInfo and getMyCarYearTypeInfo
     * each take one of them.
     */
    @FormUrlEncoded
    @POST("brand/get_displacement")
    Observable<CarEngineBean> getCarEngineInfo(@Field("brand_number") String brand_number,
                                        @Field("cartype_number") String cartype_number);

    /**
     * address_id_arr is a single form value. Several ids must therefore be packed into one String
     * before the call.
     */
    @FormUrlEncoded
    @POST("address/delete")
    Observable<BaseBean> getDeleteAddressInfo(@Field("address_id_arr") String address_id_arr);

    /**
     * Sends one field named s. A null argument leaves the body with only the interceptor's fields.
     */
    @FormUrlEncoded
    @POST("Service/get_service")
    Observable<StoreServiceTypeBean> getStoreServiceTypeInfo(@Field("s") String s);

    /**
     * Same lone yaya field as getPersonalAddressInfo.
     */
    @FormUrlEncoded
    @POST("brand/get_mycar")
    Observable<MyCarBean> getMyCarInfo(@Field("yaya") String yaya);

    /**
     * car_id_arr is one String field, so several car ids go in a single value, as with
     * address_id_arr.
     */
    @FormUrlEncoded
    @POST("Brand/del_mycar")
    Observable<BaseBean> getDeleteMyCarInfo(@Field("car_id_arr") String car_id_arr);

    /**
     * Sends a single yoyo field. A null value is omitted by Retrofit.
     */
    @FormUrlEncoded
    @POST("shop/get_all_goods_cate")
    Observable<ServiceClassificationBean> getServiceClassificationInfo(@Field("yoyo") String yoyo);

    /**
     * Same lone yoyo field as getServiceClassificationInfo, posted to a different path.
     */
    @FormUrlEncoded
    @POST("advertiseimage/brand_img")
    Observable<ServiceClassificationBrandBean> getServiceClassificationBrandInfo(@Field("yoyo") String yoyo);

    /**
     * Another single-yoyo call. Only the path and the response bean differ from its neighbours.
     */
    @FormUrlEncoded
    @POST("brand/get_all_brands")
    Observable<AllBrandBean> getAllBrandInfo(@Field("yoyo") String yoyo);

    /**
     * jishi_id here matches the field getAddTechnicianQuestion sends.
     */
    @FormUrlEncoded
    @POST("Store/get_store_jishi_detail")
    Observable<TechnicianDetailsBean> getTechnicianDetailsInfo(@Field("jishi_id") String jishi_id);

    /**
     * Unlike the comment-like calls, question likes send no shop_user_id, only question_id.
     */
    @FormUrlEncoded
    @POST("like/add_question_like")
    Observable<BaseBean> getQuestionLikeInfo(@Field("question_id") String question_id);

    /**
     * The cancel counterpart of getQuestionLikeInfo, with the same single question_id field.
     */
    @FormUrlEncoded
    @POST("like/cancel_question_like")
    Observable<BaseBean> getCancelQuestionLike(@Field("question_id") String question_id);

    /**
     * Sends a lone yaya field, as getPersonalAddressInfo and getMyCarInfo do.
     */
    @FormUrlEncoded
    @POST("shop/get_hot_search")
    Observable<ShopSearchHotBean> getShopSearchHotInfo(@Field("yaya") String yaya);

    /**
     * Sends only service_id. Its response is parsed into DetermineOrderBean.
     */
    @FormUrlEncoded
    @POST("Orderconfirm/service_order")
    Observable<DetermineOrderBean> getDetermineOrderInfo(@Field("service_id") String service_id);

    /**
     * Single yoyo field, like the classification and brand calls.
     */
    @FormUrlEncoded
    @POST("cart/get_num")
    Observable<ShoppingNumberBean> getShoppingNumberInfo(@Field("yoyo") String yoyo);

    /**
     * Sends one field named s to the v2 brand path.
     */
    @FormUrlEncoded
    @POST("brand/get_brand_car_v2")
    Observable<BrandCarBean> getBrandCarInfo(@Field("s") String s);

    //查询车型
    @FormUrlEncoded
    @POST("brand/get_car_number")
    Observable<CarBrandTypeBean> getMyCarBrandTypeInfo(@Field("brand_number") String brand_number);

    //查询年份
    @FormUrlEncoded
    @POST("brand/get_tyep_year")
    Observable<CarYearTypeBean> getMyCarYearTypeInfo(@Field("cartype_number") String cartype_number);

    /**
     * Sends only card_id, like the other card lookups on Illegalcard paths.
     */
    @FormUrlEncoded
    @POST("Illegalcard/illegal_redeem_code_info")
    Observable<IllegalCardStatusBean> getIllegalCardStatusInfo(@Field("card_id") String card_id);

    /**
     * shop_user_id is the same field submitComment and the like calls send.
     */
    @FormUrlEncoded
    @POST("service/get_shop_service")
    Observable<EvaluateServiceBean> getEvaluateServiceInfo(@Field("shop_user_id") String shop_user_id);

    /**
     * Sends only order_sn, and the reply is read as a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("pay/washcard_pay")
    Observable<BaseBean> getWashCardPayInfo(@Field("order_sn") String order_sn);

}
