/*
 * Drives the seckill screen: each public method subscribes to one SecKillModel observable,
 * registers the subscription with rxManager, reads the body once as a string, parses it with
 * org.json and Gson, and calls the matching view callbacks. The only state of its own is
 * goodsPicUrls, which loadSeckillDetail refills on every load. Three flows pass their responses to
 * the package-private handle methods through small Action1 adapters: the status check to
 * handleError, and the two SKU requests to handleSkuDetail and handleSku2Detail. Those adapters
 * supply only an onNext action.
 */
package com.xi6666.seckill.presenter;

import okhttp3.ResponseBody;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.xi6666.databean.ProductDetialBean;
import com.xi6666.databean.SkuListBean;
import com.xi6666.seckill.contract.SecKillContract;
import com.xi6666.utils.DateUtils;
import com.xi6666.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class SecKillPresenter extends SecKillContract.SecKillBasePresenter {


    //商品图片
    private List<String> goodsPicUrls = new ArrayList<>();


    /**
     * Shows the body's info field as a toast. checkSeckillStatus routes every response here, so
     * the info text appears whether or not the request succeeded; a read or parse failure is only
     * printed.
     */
    final void handleError(ResponseBody responseBody) {
        String string;
        JSONObject jsonObject;
        try {
            string = responseBody.string();
            jsonObject = new JSONObject(string);
            view.showToast(jsonObject.getString("info"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a SKU response for the first-level selection: it updates price and thumbnail from
     * goods_info, then shows sku1 colors when sku2_list is empty and sku2 colors otherwise.
     */
    final void handleSkuDetail(ResponseBody responseBody) {
        try {
            // A response body can be consumed only once, so its text is kept in skuLists and
            // parsed twice from that string below.
            String skuLists = responseBody.string();
            Log.d("SecKillPresenter", "sku颜色点击--------" + skuLists);
            // getJSONObject throws JSONException when data, sku_info or goods_info is missing or
            // is not an object, and everything after it is then skipped.
            JSONObject jsonObject = new JSONObject(skuLists).getJSONObject("data").getJSONObject("sku_info");
            JSONObject goodsInfo = new JSONObject(skuLists).getJSONObject("data").getJSONObject("goods_info");
            ProductDetialBean.DataBean.GoodsInfoBean goodsInfoBean = new Gson().fromJson(goodsInfo.toString(), ProductDetialBean.DataBean.GoodsInfoBean.class);
            view.showPriceInfo(goodsInfoBean.getGoods_name(), "蓝鲸价:  ¥" + goodsInfoBean.getShop_price(), "网购价  ¥" + goodsInfoBean.getMarket_price(),"");
            view.showThumbnail(goodsInfoBean.getGoods_thumb_img());
            // An empty JSON object prints as "{}", so this tests for an sku2_list with no keys.
            // For example, an sku2_list of {} shows the price a second time with the unspaced
            // label and then the sku1 colors, while any non-empty sku2_list shows only the sku2
            // colors. If sku2_list is missing, the price and thumbnail have already been shown
            // when the exception is thrown.
            if (TextUtils.equals("{}", jsonObject.getJSONObject("sku2_list").toString())) {
                view.showPriceInfo(goodsInfoBean.getGoods_name(), "蓝鲸价:  ¥" + goodsInfoBean.getShop_price(), "网购价" + goodsInfoBean.getMarket_price(),"");
                // goods_info is decoded again here, so the view gets a separate bean from
                // goodsInfoBean.
                view.showSkuColors(new Gson().fromJson(jsonObject.getJSONObject("sku1_list").toString(), SkuListBean.class).getList(), new Gson().fromJson(goodsInfo.toString(), ProductDetialBean.DataBean.GoodsInfoBean.class));
            } else {
                view.showSku2Colors(new Gson().fromJson(jsonObject.getJSONObject("sku2_list").toString(), SkuListBean.class).getList(), new Gson().fromJson(goodsInfo.toString(), ProductDetialBean.DataBean.GoodsInfoBean.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("SecKillPresenter", "error--->" + e);
        } catch (JSONException e) {
            Log.d("SecKillPresenter", "error--->" + e);
            e.printStackTrace();
        }
    }

    /**
     * Uses the same parsing as handleSkuDetail but refreshes only the second level: an empty
     * sku2_list leaves the colors untouched once price and thumbnail are updated.
     */
    final void handleSku2Detail(ResponseBody responseBody) {
        try {
            String skuLists = responseBody.string();
            Log.d("SecKillPresenter", "sku颜色点击--------" + skuLists);
            JSONObject jsonObject = new JSONObject(skuLists).getJSONObject("data").getJSONObject("sku_info");
            JSONObject goodsInfo = new JSONObject(skuLists).getJSONObject("data").getJSONObject("goods_info");
            ProductDetialBean.DataBean.GoodsInfoBean goodsInfoBean = new Gson().fromJson(goodsInfo.toString(), ProductDetialBean.DataBean.GoodsInfoBean.class);
            view.showPriceInfo(goodsInfoBean.getGoods_name(), "蓝鲸价:  ¥" + goodsInfoBean.getShop_price(), "网购价  ¥" + goodsInfoBean.getMarket_price(),"");
            view.showThumbnail(goodsInfoBean.getGoods_thumb_img());
            if (!TextUtils.equals("{}", jsonObject.getJSONObject("sku2_list").toString())) {
                view.showSku2Colors(new Gson().fromJson(jsonObject.getJSONObject("sku2_list").toString(), SkuListBean.class).getList(), new Gson().fromJson(goodsInfo.toString(), ProductDetialBean.DataBean.GoodsInfoBean.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("SecKillPresenter", "error--->" + e);
        } catch (JSONException e) {
            Log.d("SecKillPresenter", "error--->" + e);
            e.printStackTrace();
        }
    }

    /**
     * 加载sku2对应的商品详情数据
     */
    public void submitSku(String skuSn, String goodsId) {
        // Makes the same request as loadSkuDetail; only the response handler differs.
        rxManager.add(model.fetchSkuInfo(skuSn, goodsId).subscribe(Sku2DetailHandler.create(this)));
    }


    /**
     * 加载商品详情信息数据
     */
    public void loadSeckillDetail(String goodsId, String lon, String lat) {
        // Builds the whole detail page from one response; the view callbacks run in the order
        // written below, and each runs only if parsing gets that far.
        rxManager.add(model.fetchSeckillDetail(goodsId, lon, lat)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String data;
                        try {
                            data = responseBody.string();
                            LogUtil.log("SecKillPresenter", "商品数据--->" + data);
                            // Loading is hidden before any parsing, so a later JSONException
                            // leaves the page with no loading indicator and no error view.
                            view.hideLoading();
                            JSONObject jsonObject = new JSONObject(data);
                            JSONObject sku1List = jsonObject.getJSONObject("data").getJSONObject("sku_info").getJSONObject("sku1_list");
                            JSONObject sku2List = jsonObject.getJSONObject("data").getJSONObject("sku_info").getJSONObject("sku2_list");
                            // Gson maps goods_info into the bean that supplies the id, the sale
                            // state, the prices and the SKU callbacks.
                            ProductDetialBean.DataBean.GoodsInfoBean data1 = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONObject("goods_info").toString(),
                                    ProductDetialBean.DataBean.GoodsInfoBean.class);
                            view.showGoodsId(data1.getGoods_id());
                            // An is_on_sale value of 2 shows the off-sale state but does not stop
                            // the rest of the page from rendering.
                            if (data1.getIs_on_sale() == 2) {
                                view.showOffSale();
                            }
                            view.showPriceInfo(data1.getGoods_name(), "秒杀价:  ¥" + data1.getGoods_seckill_price(), "惊喜价:  ¥" + data1.getGoods_price(), "原价:  ¥" + data1.getMarket_price());
                            view.showShareInfo(jsonObject.getJSONObject("data").getString("wx_share_link"),jsonObject.getJSONObject("data").getString("wx_share_title")
                                    ,jsonObject.getJSONObject("data").getString("wx_share_desc"),jsonObject.getJSONObject("data").getString("wx_share_img_url"));
                            // Each SKU level is shown only when its object has keys and its list
                            // is non-empty; its first value is then preselected.
                            if (!TextUtils.equals("{}", sku1List.toString())) {
                                SkuListBean skuListBeanList1 = new Gson().fromJson(sku1List.toString(), SkuListBean.class);
                                if (skuListBeanList1.getList().size() > 0) {
                                    view.showSku1Name(skuListBeanList1.getSku_name());
                                    view.selectSkuValue(skuListBeanList1.getList().get(0).getSku_value_id());
                                    view.showSkuColors(skuListBeanList1.getList(), data1);
                                }
                            }
                            if (!TextUtils.equals("{}", sku2List.toString())) {
                                SkuListBean skuListBeanList2 = new Gson().fromJson(sku2List.toString(), SkuListBean.class);
                                if (skuListBeanList2.getList().size() > 0) {
                                    view.showSku2Name(skuListBeanList2.getSku_name());
                                    // When both levels are present, selectSkuValue is called
                                    // twice, first with the sku1 id and then with the sku2 id.
                                    view.selectSkuValue(skuListBeanList2.getList().get(0).getSku_value_id());
                                    view.showSku2Colors(skuListBeanList2.getList(), data1);
                                }
                            }
                            // Sold out depends only on both SKU objects being empty; a non-empty
                            // object with an empty list shows neither colors nor sold out.
                            if (TextUtils.equals("{}", sku1List.toString()) && TextUtils.equals("{}", sku2List.toString())) {
                                view.showSoldOut();
                            }
                            // getJSONArray throws if goods_pics is absent, which skips the
                            // pictures, the parameters and the countdown.
                            JSONArray goods_pics = jsonObject.getJSONObject("data").getJSONArray("goods_pics");
                            goodsPicUrls.clear();
                            for (int i = 0; i < goods_pics.length(); i++) {
                                goodsPicUrls.add(goods_pics.getString(i));
                            }
                            view.showGoodsPics(goodsPicUrls);
                            view.showPicAndPara(jsonObject.getJSONObject("data").getString("pic_url"), jsonObject.getJSONObject("data").getString("good_para_url"));
                            // now_time and seckill_datetime are parsed with Long.parseLong and
                            // scaled by 1000; a NumberFormatException escapes both catch blocks
                            // below.
                            String now_time = jsonObject.getJSONObject("data").getString("now_time");
                            String seckill_datetime = jsonObject.getJSONObject("data").getString("seckill_datetime");
                            // The countdown runs only while now is strictly before the start. With
                            // now_time 100 and seckill_datetime 190, the comparison is 100000 <
                            // 190000 and the code goes to timeDiffParts; equal values take the
                            // else branch.
                            if (Long.parseLong(now_time) * 1000 < Long.parseLong(seckill_datetime) * 1000) {
                                Long[] dates = DateUtils.timeDiffParts(
                                        Long.parseLong(now_time) * 1000,
                                        Long.parseLong(seckill_datetime) * 1000
                                );
                                // dates[0] is passed on as the day argument.
                                view.showCountDown(dates[0], dates[1], dates[2], dates[3], "距离开始");
                            } else {
                                // Once the start time is reached or passed, the view gets zero
                                // parts with the in-progress subtitle.
                                view.showCountDown(0, 0, 0, 0, "正在秒杀");
                            }

                        } catch (IOException e) {
                            // A failed body read is the only failure here that shows both a toast
                            // and the error view.
                            e.printStackTrace();
                            LogUtil.log("SecKillPresenter", "error3---->" + e);
                            view.showToast(e.toString());
                            view.showLoadError();
                        } catch (JSONException e) {
                            // JSON errors are only printed, so the view keeps whatever callbacks
                            // had already run.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors show the error view without a toast.
                        view.showLoadError();
                    }
                }));
    }

    /**
     * 秒杀商品提交订单
     *
     * @param goodsId         商品id
     * @param address         地址
     * @param goodsNumber     购买数量
     * @param goodsBuyerNote  订单备注
     */
    public void submitSeckillOrder(String goodsId, String address, String goodsNumber, String goodsBuyerNote) {
        rxManager.add(model.submitSeckillOrder(goodsId, address, goodsNumber, goodsBuyerNote)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String cashBack;
                        JSONObject jsonObject;
                        try {
                            cashBack = responseBody.string();
                            Log.d("SecKillPresenter", "string---->" + cashBack);
                            jsonObject = new JSONObject(cashBack);
                            // getBoolean throws JSONException when success is missing; that lands
                            // in the catch below and shows the fixed server-error toast.
                            if (jsonObject.getBoolean("success")) {
                                view.showSuccess();
                            } else {
                                // When success is false, the server's info text is shown instead
                                // of the fixed message.
                                view.showToast(jsonObject.getString("info"));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            view.showToast("服务端错误");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            view.showToast("服务端错误");
                        }
                    }

                    // A failed request shows a fixed error message.
                    @Override
                    public void onError(Throwable throwable) {
                        view.showToast("服务端错误");
                    }
                }));
    }

    /**
     * 秒杀加载附近门店
     */
    public void loadNearbyStores() {
        rxManager.add(model.fetchNearbyStores()
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String cashBack;
                        try {
                            cashBack = responseBody.string();
                            LogUtil.log("SecKillPresenter", "附近门店数据---->" + cashBack);
                            JSONObject jsonObject = new JSONObject(cashBack);
                            // Only a true success updates the view; a false success, a parse
                            // failure or a transport error leaves the stores area unchanged.
                            if (jsonObject.getBoolean("success")) {
                                // An empty data array means there are no nearby stores; one or
                                // more elements show the stores view.
                                if (jsonObject.getJSONArray("data").length() < 1) {
                                    view.showNoNearbyStores();
                                } else {
                                    view.showNearbyStores();
                                }
                            }
                            LogUtil.log("SecKillPresenter", "附近的门店------>" + cashBack);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                })
        );
    }

    /**
     * 加载sku对应的商品详情数据
     */
    public void loadSkuDetail(String skuSn, String goodsId) {
        rxManager.add(model.fetchSkuInfo(skuSn, goodsId).subscribe(SkuDetailHandler.create(this)));
    }

    /**
     * 获取商品可否抢购的状态
     */
    public void checkSeckillStatus(String goodsId, String shopId, String actId, String goodsNumber) {
        rxManager.add(model.fetchSeckillStatus(goodsId, shopId, actId, goodsNumber).subscribe(ErrorHandler.create(this)));
    }

    /**
     * 确认秒杀，结果和提示信息交给视图显示
     */
    public void confirmSeckill(String goodsId, String goodsNumber, String activityId, String skuValueIds) {
        rxManager.add(model.confirmSeckill(goodsId, goodsNumber, activityId, skuValueIds)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            JSONObject jsonObject = new JSONObject(data);
                            // showShareResult receives the success flag, and info is toasted
                            // whether the flag is true or false.
                            boolean success = jsonObject.getBoolean("success");
                            view.showShareResult(success);
                            view.showToast(jsonObject.getString("info"));
                        } catch (IOException e) {
                            // A read or parse failure is only printed, so the view gets neither a
                            // result nor a toast.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showToast("服务端错误");
                    }
                }));
    }
}
