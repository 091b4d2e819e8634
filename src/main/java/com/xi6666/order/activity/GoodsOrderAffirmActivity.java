/*
 * Prices a goods order through the server and then creates it. Every pricing request goes through
 * loadConfirm with a PricingCallback, and each subclass carries one pending address, store or
 * coupon choice. The request is sent with that choice, but the shared fields addressId, shopId and
 * couponId take it only when the server accepts; showOrder then redraws the page from the answer.
 * goodsAmount stays null until a pricing answer is shown, which decides whether a later failure
 * brings the retry panel or only a toast. Paying sends the current ids: a created order hands over
 * to CashDeskActivity, and a failure frees the button after one second.
 */
package com.xi6666.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.address.ReceiptAddressAct;
import com.xi6666.address.fragment.mvp.bean.DistributionShopBean;
import com.xi6666.address.fragment.mvp.bean.PersonalAddressBean;
import com.xi6666.app.StatusBarActivity;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.OrderComfirmBean;
import com.xi6666.order.other.ListViewForScrollView;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description：<商品订单确认>
 * Confirms a goods order: the goods of "goods_arr" (JSON array of goods_id, sku_value_id,
 * goods_number) go either to an address or to a service store; the server prices goods, freight,
 * reductions and a chosen coupon. Paying creates the order and opens the cash desk. "fromNewCustom"
 * marks a new-customer purchase, which the payment-success screen reports once.
 */
public class GoodsOrderAffirmActivity extends StatusBarActivity {
    /**
     * Request code whose result onActivityResult reads as either a personal address or a service
     * store choice.
     */
    static final int REQUEST_ADDRESS = 142;
    /**
     * Request code of the coupon picker, whose result carries coupon_id.
     */
    static final int REQUEST_COUPON = 2;

    TextView mTvOrderAffirmReceiveName;
    TextView mTvOrderAffirmReceivePhone;
    TextView mTvOrderAffirmReceiveAddress;
    LinearLayout mLlOrderAffirmReceiveAddress;
    ImageView mIvOrderAffirmStoreImg;
    TextView mTvOrderAffirmStoreName;
    TextView mTvOrderAffirmStoreDistance;
    TextView mTvOrderAffirmStoreAddress;
    LinearLayout mLlOrderAffirmStoreAddress;
    RelativeLayout mRlAddReceiveAddress;
    ListViewForScrollView mGoodsListView;
    TextView mTvGoodsAmount;
    TextView mTvGoodsFreight;
    TextView mTvGoodsJian;
    TextView mTvAmountInteger;
    TextView mTvAmountPoint;
    Button mBtnAffirmToPay;
    Toolbar mToolbar;
    ScrollView mScrollView;
    LinearLayout mllBottom;
    LinearLayout mllReloadData;
    Button mBtnReloadData;
    RelativeLayout mRlQuan;
    RelativeLayout mRlJian;
    TextView mTvQuan;
    ImageView mIvQuan;

    /**
     * JSON goods array from the intent, sent unchanged with every pricing and create request.
     */
    String goodsArr;
    boolean fromNewCustom;
    /**
     * An empty string means no choice. These three strings are sent as they stand in every pricing
     * and create request; only applyChoice and showOrder change them.
     */
    String addressId = "";
    String shopId = "";
    String couponId = "";
    /**
     * Goods total of the last shown pricing, null before the first. PricingCallback treats null as
     * a first load not yet done, and the coupon picker receives this value.
     */
    String goodsAmount;
    Dialog loadingDialog;
    ApiService apiService;
    /**
     * Rows of the goods list, replaced as a whole on each shown pricing.
     */
    final List<OrderComfirmBean.DataBean.GoodsInfoBean.GoodsListBean> goodsList = new ArrayList<>();
    GoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_affirm);
        ButterKnife.bind(this);
        goodsArr = getIntent().getStringExtra("goods_arr");
        fromNewCustom = getIntent().getBooleanExtra("fromNewCustom", false);
        apiService = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        goodsAdapter = new GoodsAdapter();
        mGoodsListView.setAdapter(goodsAdapter);
        // Everything stays hidden until the first pricing answer decides between the order page
        // and the retry panel.
        mScrollView.setVisibility(View.GONE);
        mllBottom.setVisibility(View.GONE);
        mllReloadData.setVisibility(View.GONE);
        loadConfirm(new PricingCallback(this));
    }

    /**
     * Prices the order with the current address, store and coupon, plus the one change the
     * callback carries.
     */
    final void loadConfirm(PricingCallback callback) {
        // The ids come from the callback, not the fields, so a pending choice is priced while the
        // fields still hold the old one. Example: picking a store sends address "" and the new
        // store id. If the server refuses, addressId and shopId keep their earlier values.
        loadingDialog.show();
        apiService.getOrderConfirm(goodsArr, callback.addressId(), callback.shopId(), callback.couponId(),
                UserData.getUserId(), UserData.getUserToken()).enqueue(callback);
    }

    final void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The first load failed: only the retry panel shows.
     */
    final void showReload() {
        // Used only while goodsAmount is null, so a priced page is never replaced by the panel.
        mScrollView.setVisibility(View.GONE);
        mllBottom.setVisibility(View.GONE);
        mllReloadData.setVisibility(View.VISIBLE);
    }

    final void showOrder(OrderComfirmBean.DataBean data) {
        mScrollView.setVisibility(View.VISIBLE);
        mllBottom.setVisibility(View.VISIBLE);
        mllReloadData.setVisibility(View.GONE);

        OrderComfirmBean.DataBean.ShopBean shop = data.getShop();
        OrderComfirmBean.DataBean.AddrBean addr = data.getAddr();
        // A store with an id in the answer wins: shopId is taken from it, and the address block
        // below is then skipped.
        if (shop != null && !TextUtils.isEmpty(shop.getShop_id())) {
            shopId = shop.getShop_id();
            mTvOrderAffirmStoreName.setText(shop.getShop_name());
            mTvOrderAffirmStoreDistance.setText(shop.getDistance());
            mTvOrderAffirmStoreAddress.setText(shop.getShop_address());
            Glide.with(this).load(shop.getShop_banner()).placeholder(R.drawable.no_data_empty).into(mIvOrderAffirmStoreImg);
        } else {
            // With no store, the row becomes a prompt to choose a delivery store.
            mTvOrderAffirmStoreName.setText("选择配送门店");
            mTvOrderAffirmStoreDistance.setText("");
            mTvOrderAffirmStoreAddress.setText("");
        }
        // The address shows only while no store is set. After an address pick, applyChoice has
        // already cleared shopId, so this test passes unless the answer also names a store.
        if (addr != null && !TextUtils.isEmpty(addr.getAddress_id()) && TextUtils.isEmpty(shopId)) {
            addressId = addr.getAddress_id();
            mLlOrderAffirmReceiveAddress.setVisibility(View.VISIBLE);
            mRlAddReceiveAddress.setVisibility(View.GONE);
            mTvOrderAffirmReceiveName.setText(addr.getConsignee());
            mTvOrderAffirmReceivePhone.setText(addr.getMobile());
            // Province, city, district and street are joined without separators.
            mTvOrderAffirmReceiveAddress.setText(addr.getProvince_name() + addr.getCity_name() + addr.getDistrict_name() + addr.getAddress());
        } else {
            mLlOrderAffirmReceiveAddress.setVisibility(View.GONE);
            mRlAddReceiveAddress.setVisibility(View.VISIBLE);
        }

        OrderComfirmBean.DataBean.GoodsInfoBean goodsInfo = data.getGoods_info();
        // Cleared before refilling, so a re-pricing replaces the rows instead of appending; a null
        // list leaves it empty.
        goodsList.clear();
        if (goodsInfo.getGoods_list() != null) {
            goodsList.addAll(goodsInfo.getGoods_list());
        }
        goodsAdapter.notifyDataSetChanged();
        // Setting goodsAmount here marks the first load as done for the failure paths.
        goodsAmount = goodsInfo.getGoods_total_price();
        mTvGoodsAmount.setText("¥" + goodsAmount);
        mTvGoodsFreight.setText("¥" + data.getPost_fee());
        // The reduction row shows only for a positive total, e.g. 5 shows as -¥5.
        if (goodsInfo.getReduce_total_price() > 0) {
            mRlJian.setVisibility(View.VISIBLE);
            mTvGoodsJian.setText("-¥" + goodsInfo.getReduce_total_price());
        } else {
            mRlJian.setVisibility(View.GONE);
        }
        // Only can_use_coupon 1 enables the coupon row. The row shows the coupon money once a
        // coupon id has been kept, and a prompt before that.
        if (goodsInfo.getCan_use_coupon() == 1) {
            mRlQuan.setEnabled(true);
            mIvQuan.setVisibility(View.VISIBLE);
            mTvQuan.setText(TextUtils.isEmpty(couponId) ? "选择优惠券" : "-¥" + data.getCoupon_money());
        } else {
            mRlQuan.setEnabled(false);
            mIvQuan.setVisibility(View.GONE);
            mTvQuan.setText("暂无可用优惠券");
        }
        // "12.50" shows as "¥12" and ".50".
        String[] amounts = (data.getPay_money().contains(".") ? data.getPay_money() : data.getPay_money() + ".00").split("\\.");
        // A value without a dot gets .00 first, e.g. 12 shows as ¥12 and .00.
        mTvAmountInteger.setText("¥" + amounts[0]);
        mTvAmountPoint.setText("." + amounts[1]);
        // Posted so the scroll happens after the redrawn list is laid out.
        mScrollView.post(ScrollToTopRunnable.create(new ScrollToTop(this)));
    }

    /**
     * The order exists now: the cash desk takes over. A new-customer purchase is left pending for
     * the payment-success screen to report.
     */
    final void showCashDesk(String orderSn) {
        if (fromNewCustom) {
            // This static flag is raised before the cash desk starts and is left for later screens
            // to read.
            com.xi6666.common.AppConstants.payCustomPending = true;
        }
        Intent intent = new Intent(this, CashDeskActivity.class);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
        // finish removes this page, so back from the cash desk does not return to a confirmation
        // whose order already exists.
        finish();
    }

    /**
     * The pay button is held for a second after a failed order, so a double tap makes no second
     * order.
     */
    final void enablePayLater() {
        // The delay is 1000 ms; the button stays disabled from the tap in onClick until this runs.
        mBtnAffirmToPay.postDelayed(EnablePayRunnable.create(new EnablePay(this)), 1000);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_affirm_back:
                finish();
                break;
            case R.id.ctv_call_phone:
                ToastUtil.callPhone("4000000000", this);
                break;
            case R.id.ll_order_affirm_receive_address:
            case R.id.rl_add_receive_address:
                // Address and store picking share one screen, opened at tab 0 for addresses and
                // tab 1 for stores.
                ReceiptAddressAct.startAtTab(this, 0);
                break;
            case R.id.ll_order_affirm_store_address:
                ReceiptAddressAct.startAtTab(this, 1);
                break;
            case R.id.rl_you_hui_quan:
                Intent coupon = new Intent(this, UseCouponActivity.class);
                // The coupon screen gets the goods total of the last pricing.
                coupon.putExtra("goods_amount", goodsAmount);
                startActivityForResult(coupon, REQUEST_COUPON);
                break;
            case R.id.btn_reload_data:
                // Retry repeats a plain pricing with the current fields.
                loadConfirm(new PricingCallback(this));
                break;
            case R.id.btn_affirm_to_pay:
                // Paying needs an address or a store; without either, no request is sent.
                if (TextUtils.isEmpty(addressId) && TextUtils.isEmpty(shopId)) {
                    ToastUtil.showToast(this, "请选择收货地址或配送门店");
                    return;
                }
                // Disabled before the request so repeated taps create one order;
                // CreateOrderCallback frees the button only through enablePayLater.
                mBtnAffirmToPay.setEnabled(false);
                loadingDialog.show();
                apiService.createGoodsOrder(goodsArr, addressId, shopId, couponId, UserData.getUserId(), UserData.getUserToken())
                        .enqueue(new CreateOrderCallback(this));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result changes nothing and sends no request.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            // An address result is priced as delivery to that address, with the store cleared.
            if (data.hasExtra("com.xi6666.address")) {
                PersonalAddressBean.DataBean address = (PersonalAddressBean.DataBean) data.getSerializableExtra("com.xi6666.address");
                loadConfirm(new AddressPricingCallback(this, address.address_id));
            } else if (data.hasExtra("com.xi6666.service_store")) {
                DistributionShopBean.DataBean shop = (DistributionShopBean.DataBean) data.getSerializableExtra("com.xi6666.service_store");
                loadConfirm(new StorePricingCallback(this, shop.id));
            }
        } else if (requestCode == REQUEST_COUPON) {
            // The coupon id is priced first and kept only if the server accepts it.
            loadConfirm(new CouponPricingCallback(this, data.getStringExtra("coupon_id")));
        }
    }

    /**
     * Binds goodsList rows. Rows are reused through convertView, but their child views are looked
     * up again on every bind.
     */
    class GoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(GoodsOrderAffirmActivity.this, R.layout.item_goods_order_affirm, null);
            }
            OrderComfirmBean.DataBean.GoodsInfoBean.GoodsListBean goods = goodsList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_affirm_item_name)).setText(goods.getGoods_name());
            // Up to two sku pairs are joined, e.g. Color : Red  Size : L. Without a first name,
            // only the second pair shows, with two leading spaces.
            String sku = "";
            if (!TextUtils.isEmpty(goods.getSku1_name())) {
                sku = goods.getSku1_name() + " : " + goods.getSku1_value();
            }
            if (!TextUtils.isEmpty(goods.getSku2_name())) {
                sku += "  " + goods.getSku2_name() + " : " + goods.getSku2_value();
            }
            ((TextView) convertView.findViewById(R.id.tv_affirm_item_sku)).setText(sku);
            ((TextView) convertView.findViewById(R.id.tv_affirm_item_price)).setText("¥" + goods.getGoods_price());
            TextView marketPrice = (TextView) convertView.findViewById(R.id.tv_affirm_item_market_price);
            // The strike-through flag is OR-ed in, so rebinding a reused view keeps it set without
            // changing the other paint flags.
            marketPrice.getPaint().setFlags(marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            marketPrice.setText("¥" + goods.getMarket_price());
            ((TextView) convertView.findViewById(R.id.tv_affirm_item_num)).setText("x" + goods.getGoods_number());
            Glide.with(GoodsOrderAffirmActivity.this).load(goods.getGoods_thumb_img()).placeholder(R.drawable.no_data_empty)
                    .centerCrop().into((ImageView) convertView.findViewById(R.id.iv_affirm_item_img));
            return convertView;
        }
    }

    /**
     * Runs once the priced order is laid out: the goods list inside the scroll view would otherwise
     * leave the page scrolled down to it, so the page goes back to the top.
     */
    static class ScrollToTop {
        final GoodsOrderAffirmActivity activity;

        ScrollToTop(GoodsOrderAffirmActivity activity) {
            this.activity = activity;
        }

        final void onDelay() {
            // Scrolls the page back to its top.
            activity.mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Calls owner.onDelay when run. owner stays reachable while this runnable is queued or referenced.
     */
    static final class ScrollToTopRunnable implements Runnable {
      private final ScrollToTop owner;

      private ScrollToTopRunnable(ScrollToTop owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.onDelay();
      }

      public static Runnable create(ScrollToTop owner) {
        return new ScrollToTopRunnable(owner);
      }
    }

    /**
     * Runs a moment after a failed create-order request and gives the pay button back.
     */
    static class EnablePay {
        final GoodsOrderAffirmActivity activity;

        EnablePay(GoodsOrderAffirmActivity activity) {
            this.activity = activity;
        }

        final void onDelay() {
            activity.mBtnAffirmToPay.setEnabled(true);
        }
    }

    /**
     * Calls owner.onDelay when run. owner stays reachable while this runnable is queued or referenced.
     */
    static final class EnablePayRunnable implements Runnable {
      private final EnablePay owner;

      private EnablePayRunnable(EnablePay owner) {
        this.owner = owner;
      }

      @Override
      public void run() {
        owner.onDelay();
      }

      public static Runnable create(EnablePay owner) {
        return new EnablePayRunnable(owner);
      }
    }

    /**
     * Callback of one pricing request of the order confirmation. It asks with the screen's current
     * address, store and coupon; the subclasses each carry one new choice, which is kept only when the
     * server accepts it. A failed first load leaves only the retry panel.
     */
    static class PricingCallback implements Callback<ResponseBody> {
        final GoodsOrderAffirmActivity activity;

        PricingCallback(GoodsOrderAffirmActivity activity) {
            this.activity = activity;
        }

        /**
         * The plain load sends the current fields; each subclass overrides these three to send its
         * pending choice.
         */
        String addressId() {
            return activity.addressId;
        }

        String shopId() {
            return activity.shopId;
        }

        String couponId() {
            return activity.couponId;
        }

        /**
         * Keeps the carried choice on the screen; the plain load carries none.
         */
        void applyChoice() {
        }

        /**
         * Each subclass returns its own Runnable type here, and every one of them only calls
         * hideLoading.
         */
        Runnable hideLoadingTask() {
            return PricingHideLoadingRunnable.create(this);
        }

        final void hideLoading() {
            activity.hideLoading();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The dialog is hidden through the UI thread before parsing, on success and failure
            // alike.
            activity.runOnUiThread(hideLoadingTask());
            try {
                String json = response.body().string();
                LogUtil.log("GoodsOrderAffirmActivity", json);
                OrderComfirmBean bean = GsonUtils.fromJson(json, OrderComfirmBean.class);
                if (bean.isSuccess()) {
                    // applyChoice runs before showOrder so that showOrder sees the new ids, e.g.
                    // the cleared shopId after an address pick.
                    applyChoice();
                    activity.showOrder(bean.getData());
                } else {
                    ToastUtil.showToast(activity, bean.getInfo());
                    // A refusal on the first load leaves the retry panel; a later refusal keeps
                    // the last shown prices.
                    if (activity.goodsAmount == null) {
                        activity.showReload();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse error, including a null body on an unsuccessful status, takes the same
                // path as a network failure. The second hide request does nothing because
                // hideLoading checks isShowing.
                onFailure(call, e);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            activity.runOnUiThread(hideLoadingTask());
            // Before any pricing was shown there is no page to keep, so only the retry panel
            // remains.
            if (activity.goodsAmount == null) {
                activity.showReload();
            } else {
                ToastUtil.showToast(activity, "请求失败,请检查网络连接!");
            }
        }
    }

    /**
     * Runnable whose only work is calling hideLoading on the held PricingCallback. It keeps
     * no other state.
     */
    static final class PricingHideLoadingRunnable implements Runnable {
      private final PricingCallback callback;

      private PricingHideLoadingRunnable(PricingCallback callback) {
        this.callback = callback;
      }

      public static Runnable create(PricingCallback callback) {
        return new PricingHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }

    /**
     * Callback of the create-order request: a created order (data.order_sn) goes to the cash desk,
     * otherwise the server's text is shown and the pay button comes back after a moment.
     */
    static class CreateOrderCallback implements Callback<ResponseBody> {
        final GoodsOrderAffirmActivity activity;

        CreateOrderCallback(GoodsOrderAffirmActivity activity) {
            this.activity = activity;
        }

        final void hideLoading() {
            activity.hideLoading();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The dialog is hidden first, whatever the answer turns out to be.
            activity.runOnUiThread(CreateOrderHideLoadingRunnable.create(this));
            try {
                String json = response.body().string();
                LogUtil.log("GoodsOrderAffirmActivity_create", json);
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optBoolean("success")) {
                    // A created order leaves through showCashDesk. A success without a data object
                    // throws here and ends in the generic failure toast, with the button freed
                    // later.
                    activity.showCashDesk(jsonObject.optJSONObject("data").optString("order_sn"));
                    return;
                }
                ToastUtil.showToast(activity, jsonObject.optString("info"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(activity, "下单失败");
            }
            // Every path except success frees the pay button after the delay.
            activity.enablePayLater();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            activity.runOnUiThread(CreateOrderHideLoadingRunnable.create(this));
            ToastUtil.showToast(activity, "请求失败,请检查网络连接!");
            activity.enablePayLater();
        }
    }

    /**
     * Runnable whose only work is calling hideLoading on the held CreateOrderCallback. It keeps
     * no other state.
     */
    static final class CreateOrderHideLoadingRunnable implements Runnable {
      private final CreateOrderCallback callback;

      private CreateOrderHideLoadingRunnable(CreateOrderCallback callback) {
        this.callback = callback;
      }

      public static Runnable create(CreateOrderCallback callback) {
        return new CreateOrderHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }

    /**
     * A personal address was picked: the order goes there instead of to a store.
     */
    static class AddressPricingCallback extends PricingCallback {
        private final String newId;

        AddressPricingCallback(GoodsOrderAffirmActivity activity, String newId) {
            super(activity);
            this.newId = newId;
        }

        @Override
        String addressId() {
            // Delivery goes to the new address, no store is sent, and the current coupon stays.
            return newId;
        }

        @Override
        String shopId() {
            return "";
        }

        @Override
        String couponId() {
            return activity.couponId;
        }

        @Override
        void applyChoice() {
            // Clearing shopId lets showOrder show the address unless the answer names a store.
            activity.addressId = newId;
            activity.shopId = "";
        }

        @Override
        Runnable hideLoadingTask() {
            return AddressPricingHideLoadingRunnable.create(this);
        }
    }

    /**
     * Runnable whose only work is calling hideLoading on the held AddressPricingCallback. It keeps
     * no other state.
     */
    static final class AddressPricingHideLoadingRunnable implements Runnable {
      private final AddressPricingCallback callback;

      private AddressPricingHideLoadingRunnable(AddressPricingCallback callback) {
        this.callback = callback;
      }

      public static Runnable create(AddressPricingCallback callback) {
        return new AddressPricingHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }

    /**
     * A service store was picked: the order goes there instead of to an address.
     */
    static class StorePricingCallback extends PricingCallback {
        private final String newId;

        StorePricingCallback(GoodsOrderAffirmActivity activity, String newId) {
            super(activity);
            this.newId = newId;
        }

        @Override
        String addressId() {
            // Delivery goes to the new store, no address is sent, and the current coupon stays.
            return "";
        }

        @Override
        String shopId() {
            return newId;
        }

        @Override
        String couponId() {
            return activity.couponId;
        }

        @Override
        void applyChoice() {
            // Clearing addressId keeps the old address from going out with the next create
            // request.
            activity.shopId = newId;
            activity.addressId = "";
        }

        @Override
        Runnable hideLoadingTask() {
            return StorePricingHideLoadingRunnable.create(this);
        }
    }

    /**
     * Runnable whose only work is calling hideLoading on the held StorePricingCallback. It keeps
     * no other state.
     */
    static final class StorePricingHideLoadingRunnable implements Runnable {
      private final StorePricingCallback callback;

      private StorePricingHideLoadingRunnable(StorePricingCallback callback) {
        this.callback = callback;
      }

      public static Runnable create(StorePricingCallback callback) {
        return new StorePricingHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }

    /**
     * A coupon was picked: the order is priced with it.
     */
    static class CouponPricingCallback extends PricingCallback {
        private final String newId;

        CouponPricingCallback(GoodsOrderAffirmActivity activity, String newId) {
            super(activity);
            this.newId = newId;
        }

        @Override
        String addressId() {
            // A coupon change keeps both delivery ids as they are.
            return activity.addressId;
        }

        @Override
        String shopId() {
            return activity.shopId;
        }

        @Override
        String couponId() {
            return newId;
        }

        @Override
        void applyChoice() {
            // From here on, the kept coupon makes showOrder show the coupon money instead of the
            // prompt.
            activity.couponId = newId;
        }

        @Override
        Runnable hideLoadingTask() {
            return CouponPricingHideLoadingRunnable.create(this);
        }
    }

    /**
     * Runnable whose only work is calling hideLoading on the held CouponPricingCallback. It keeps
     * no other state.
     */
    static final class CouponPricingHideLoadingRunnable implements Runnable {
      private final CouponPricingCallback callback;

      private CouponPricingHideLoadingRunnable(CouponPricingCallback callback) {
        this.callback = callback;
      }

      public static Runnable create(CouponPricingCallback callback) {
        return new CouponPricingHideLoadingRunnable(callback);
      }

      @Override
      public void run() {
        callback.hideLoading();
      }
    }
}
