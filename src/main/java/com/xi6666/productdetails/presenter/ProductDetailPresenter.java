/*
 * Drives the goods-details screen. Each public method sends one ApiService request on the
 * io-to-main schedulers, keeps its subscription in one shared CompositeSubscription and reports
 * the answer through View2 calls. attachView and setApiService must run before any request.
 * loadProductDetail must run before start, because start reads the goodsId it stores. Detail
 * replies and sku replies share showGoodsInfo and parseSkuList, so the price shown after choosing
 * a colour or size is built the same way as on the first load. A successful add to cart is
 * followed by loadCartCount.
 */
package com.xi6666.productdetails.presenter;

import android.text.TextUtils;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.xi6666.carWash.base.network.RxSchedulers;
import com.xi6666.classification.view.fragment.mvp.bean.ShoppingNumberBean;
import com.xi6666.databean.ProductDetialBean;
import com.xi6666.databean.PromotionBean;
import com.xi6666.databean.SkuListBean;
import com.xi6666.network.ApiService;
import com.xi6666.productdetails.contract.ProductDetailContract;
import com.xi6666.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the goods page and turns the replies into View2 calls. Bodies are walked with org.json;
 * Gson maps goods_info, the sku lists and the promotions.
 */
public class ProductDetailPresenter {

    private ProductDetailContract.View2 view;
    private ApiService apiService;
    /**
     * Holds the subscription of every request started by this presenter.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Gson gson = new Gson();
    /**
     * The goods of the last loadProductDetail; start() loads its promotions.
     */
    private String goodsId;
    /**
     * True once an add-to-cart popup is up, so the next one replaces it.
     */
    private boolean cartPopupShown;

    public void attachView(ProductDetailContract.View2 view) {
        this.view = view;
    }

    public void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Loads the promotions of the goods passed to loadProductDetail.
     */
    public void start() {
        subscriptions.add(apiService.getGoodsDiscount(goodsId).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed promotion request is only logged; no promotions and no message
                        // are shown.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A reply without "data" throws JSONException, which is caught and
                            // only logged.
                            JSONObject data = new JSONObject(responseBody.string()).getJSONObject("data");
                            PromotionBean promotionBean = gson.fromJson(data.toString(), PromotionBean.class);
                            // A null discount_list leaves the promotions untouched.
                            if (promotionBean.getDiscount_list() != null) {
                                view.showPromotions(promotionBean.getDiscount_list());
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 加载商品详情。A failed request or an unreadable reply shows the load-error panel, whose retry
     * calls this again.
     */
    public void loadProductDetail(String goodsId, String userId, String userToken) {
        // Stored before the request is sent, so start can use it even while this request is still
        // running.
        this.goodsId = goodsId;
        subscriptions.add(apiService.getGoodsDetail(goodsId, userId, userToken).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showLoadError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String body = responseBody.string();
                            LogUtil.log("ProductDetailPresenter", "商品数据--->" + body);
                            JSONObject json = new JSONObject(body);
                            // optBoolean gives false when "success" is missing, so such a reply
                            // counts as a failure.
                            if (!json.optBoolean("success")) {
                                view.showMessage(json.optString("info"));
                                view.showLoadError();
                                return;
                            }
                            // showDetail throws on a missing required key. View calls made before
                            // the throw stay on screen, finishRefresh is skipped, and the catch
                            // below shows the load-error panel.
                            showDetail(json.getJSONObject("data"));
                            view.finishRefresh();
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            view.showLoadError();
                        }
                    }
                }));
    }

    private void showDetail(JSONObject data) throws JSONException {
        ProductDetialBean.DataBean.GoodsInfoBean goodsInfo = gson.fromJson(
                data.getJSONObject("goods_info").toString(), ProductDetialBean.DataBean.GoodsInfoBean.class);
        showGoodsInfo(goodsInfo);

        List<String> pics = new ArrayList<>();
        // "goods_pics", "pic_url" and "good_para_url" are required: getJSONArray and getString
        // throw when they are absent. Pictures keep the server's order.
        JSONArray goodsPics = data.getJSONArray("goods_pics");
        for (int i = 0; i < goodsPics.length(); i++) {
            pics.add(goodsPics.getString(i));
        }
        view.showBanners(pics);
        view.showDetailPages(data.getString("pic_url"), data.getString("good_para_url"));
        // The share fields use optString, so missing ones become empty strings instead of failing
        // the load.
        view.showShareInfo(data.optString("wx_share_title"), data.optString("wx_share_desc"),
                data.optString("wx_share_img_url"), data.optString("wx_share_link"));
        // Only is_collect equal to 1 marks a favourite; a missing value reads as 0.
        view.setFavorite(data.optInt("is_collect") == 1);
        if (data.optInt("has_store") == 1) {
            view.showStore();
        } else {
            view.hideStore();
        }

        // "{}" marks an absent sku list.
        JSONObject skuInfo = data.getJSONObject("sku_info");
        // sku_info and both list keys are required. Each list comes back null when its object is
        // "{}" or has no entries.
        SkuListBean colors = parseSkuList(skuInfo.getJSONObject("sku1_list"));
        SkuListBean sizes = parseSkuList(skuInfo.getJSONObject("sku2_list"));
        if (colors == null && sizes == null) {
            // Nothing to choose: the goods is added to the cart as it is.
            view.hideSkuPanel();
            return;
        }
        // Either row can appear alone. Goods with colours and an empty sku2_list show only the
        // colour row.
        if (colors != null) {
            view.showColorName(colors.getSku_name());
            view.showColorList(colors.getList(), goodsInfo);
        }
        if (sizes != null) {
            view.showSizeName(sizes.getSku_name());
            view.showSizeList(sizes.getList(), goodsInfo);
        }
        // Attributes exist, so one has to be chosen before adding to the cart.
        view.selectSkuValue("0");
    }

    private void showGoodsInfo(ProductDetialBean.DataBean.GoodsInfoBean goodsInfo) {
        // The prices are passed through as text with prefixes. A shop_price of "99.00" shows as
        // "¥99.00", and a market_price of "129.00" shows as "网购价 ¥129.00".
        view.showNameAndPrice(goodsInfo.getGoods_name(), "¥" + goodsInfo.getShop_price(), "网购价 ¥" + goodsInfo.getMarket_price());
    }

    /**
     * null for "{}" or a list without entries.
     */
    private SkuListBean parseSkuList(JSONObject skuList) {
        // JSONObject.toString writes an empty object as exactly "{}", so this check catches it
        // before Gson runs.
        if (TextUtils.equals("{}", skuList.toString())) {
            return null;
        }
        SkuListBean bean = gson.fromJson(skuList.toString(), SkuListBean.class);
        // A list that maps to null or to zero entries is treated the same as "{}".
        return bean.getList() == null || bean.getList().size() == 0 ? null : bean;
    }

    /**
     * 选择颜色：价格跟着变，所选颜色上方显示它的图片；若还有尺寸，换成该颜色的尺寸并须重新选择。
     */
    public void selectColor(String goodsId, String skuValueId) {
        // Both selection methods send the same request, value id first and goods id second. Only
        // the SkuSubscriber flag differs.
        subscriptions.add(apiService.getGoodsSkuInfo(skuValueId, goodsId).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new SkuSubscriber(true)));
    }

    /**
     * 选择尺寸：价格跟着变，尺寸列表按 is_selected 重画。
     */
    public void selectSize(String goodsId, String skuValueId) {
        subscriptions.add(apiService.getGoodsSkuInfo(skuValueId, goodsId).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new SkuSubscriber(false)));
    }

    private class SkuSubscriber extends Subscriber<ResponseBody> {
        /**
         * True for a colour choice. It adds the colour image and resets the selected value after
         * the sizes are relisted.
         */
        private final boolean colorChosen;

        SkuSubscriber(boolean colorChosen) {
            this.colorChosen = colorChosen;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Network failures show a message, while parse failures below are only logged.
            view.showMessage("网络异常");
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            try {
                JSONObject data = new JSONObject(responseBody.string()).getJSONObject("data");
                ProductDetialBean.DataBean.GoodsInfoBean goodsInfo = gson.fromJson(
                        data.getJSONObject("goods_info").toString(), ProductDetialBean.DataBean.GoodsInfoBean.class);
                showGoodsInfo(goodsInfo);
                if (colorChosen) {
                    view.showColorImage(goodsInfo.getGoods_thumb_img());
                }
                // Only the size list is read again; the colour list stays as first shown.
                SkuListBean sizes = parseSkuList(data.getJSONObject("sku_info").getJSONObject("sku2_list"));
                // When the reply has no sizes, the size row keeps its previous entries.
                if (sizes != null) {
                    view.showSizeList(sizes.getList(), goodsInfo);
                    if (colorChosen) {
                        // The sizes belong to the new colour: the old size choice no longer holds.
                        view.selectSkuValue("0");
                    }
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 收藏或取消收藏；服务端的提示总是显示。
     */
    public void toggleCollection(String goodsId, String userId, String userToken) {
        subscriptions.add(apiService.collectGoods(goodsId, userId, userToken).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage("网络异常");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            // On failure the favourite state stays as it was. The server's info is
                            // shown either way.
                            if (json.optBoolean("success")) {
                                view.setFavorite(json.getJSONObject("data").optInt("is_collect") == 1);
                            }
                            view.showMessage(json.optString("info"));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 加入购物车一件；成功后播放动画、弹出去购物车的提示并刷新数量。
     */
    public void addToCart(String goodsId, String skuValueId, final String userId, final String userToken) {
        // The quantity sent is always "1".
        subscriptions.add(apiService.addCart(goodsId, skuValueId, "1", userId, userToken).compose(RxSchedulers.<ResponseBody>io_main())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage("网络异常");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject json = new JSONObject(responseBody.string());
                            if (!json.optBoolean("success")) {
                                view.showMessage(json.optString("info"));
                                return;
                            }
                            view.playCartAnimation();
                            // After the first success this flag stays true, so every later success
                            // dismisses the previous popup before showing a new one.
                            if (cartPopupShown) {
                                view.dismissAddCartPopup();
                            }
                            view.showAddCartPopup();
                            cartPopupShown = true;
                            // userId and userToken are final so this inner subscriber can pass
                            // them on.
                            loadCartCount(userId, userToken);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Without a signed-in user the badge is hidden and nothing is asked.
     */
    public void loadCartCount(String userId, String userToken) {
        if (TextUtils.isEmpty(userId)) {
            view.showCartBadge(false);
            return;
        }
        subscriptions.add(apiService.getCartNumber(userId, userToken).compose(RxSchedulers.<ShoppingNumberBean>io_main())
                .subscribe(new Subscriber<ShoppingNumberBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed count request is only logged and leaves the badge as it was.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShoppingNumberBean bean) {
                        // A failed reply or an empty count hides the badge without changing the
                        // shown count.
                        if (!bean.success || TextUtils.isEmpty(bean.data)) {
                            view.showCartBadge(false);
                            return;
                        }
                        view.showCartCount(bean.data);
                        // With data "3" the count shows 3 and the badge appears. With "0" the
                        // count is set to 0 but the badge is hidden.
                        view.showCartBadge(Integer.parseInt(bean.data) > 0);
                    }
                }));
    }
}
