/*
 * Loads the user's cart from the server, lists it, and keeps a set of ticked line keys that
 * outlives each reload. Count changes and deletes go to the server and, through ReplyCallback, end
 * in a fresh loadCart once an answer arrives. showCart rebuilds the list, the total, the
 * select-all box and the settle count from cartGoods and checked. Lines whose is_on_sale is 2 are
 * off sale: their boxes are disabled, select-all skips them and reloads drop their ticks. Settling
 * turns the ticked lines into a JSON array for GoodsOrderAffirmActivity.
 */
package com.xi6666.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.DeleteBean;
import com.xi6666.order.bean.ShoppingCartBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description：<我的购物车>
 * The user's cart: lines can be ticked, counted up or down and deleted; the ticked lines are
 * summed and settled into a goods order. Goods off sale cannot be ticked.
 */
public class MyShoppingCartActivity extends BaseToolbarActivity {
    ListView mLvCart;
    LinearLayout mLlCartBottom;
    TextView mTvCartTotal;
    LinearLayout mLlCartEmpty;
    LinearLayout mLlReloadData;
    CheckBox mCbCartAll;
    TextView mTvCartDelete;
    Button mBtnCartSettle;
    Button mBtnReloadData;

    /**
     * Cleared and refilled by each successful load; the adapter reads it directly.
     */
    final List<ShoppingCartBean.DataBean.GoodsListBean> cartGoods = new ArrayList<>();
    /**
     * Ticked lines, keyed by goods id and sku value id.
     */
    final Set<String> checked = new HashSet<>();
    private CartAdapter adapter;
    private ApiService apiService;
    private Dialog loadingDialog;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "购物车";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shopping_cart);
        ButterKnife.bind(this);
        // No converter is added, so every call answers with a raw ResponseBody that is parsed by
        // hand below.
        apiService = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class);
        loadingDialog = LoadingDialogs.showLoadingDialog(this);
        adapter = new CartAdapter();
        mLvCart.setAdapter(adapter);
        // All panels stay hidden until the first load, started in onResume, answers.
        showPanel(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A settled order or a change made elsewhere may have changed the cart.
        loadCart();
    }

    /**
     * Goods id 12 with sku value id 34 gives "12_34"; two lines with the same pair share one tick.
     */
    static String key(ShoppingCartBean.DataBean.GoodsListBean goods) {
        return goods.getGoods_id() + "_" + goods.getSku_value_id();
    }

    /**
     * Shows the list with its bottom bar, the empty note or the retry panel; null hides all.
     */
    private void showPanel(View panel) {
        // The bottom bar with total and buttons shows only together with the list.
        mLvCart.setVisibility(panel == mLvCart ? View.VISIBLE : View.GONE);
        mLlCartBottom.setVisibility(panel == mLvCart ? View.VISIBLE : View.GONE);
        mLlCartEmpty.setVisibility(panel == mLlCartEmpty ? View.VISIBLE : View.GONE);
        mLlReloadData.setVisibility(panel == mLlReloadData ? View.VISIBLE : View.GONE);
    }

    private void hideLoading() {
        // The dialog may already have been dismissed by an earlier answer.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    final void loadCart() {
        loadingDialog.show();
        apiService.getCartGoods(UserData.getUserId(), UserData.getUserToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    // Retrofit gives a null body for a non-2xx reply; the exception lands in the
                    // catch below and shows the retry panel.
                    String json = response.body().string();
                    LogUtil.log("MyShoppingCartActivity", json);
                    ShoppingCartBean bean = GsonUtils.fromJson(json, ShoppingCartBean.class);
                    // On a refusal cartGoods keeps its old lines, but the list is hidden behind
                    // the retry panel.
                    if (!bean.isSuccess()) {
                        ToastUtil.showToast(MyShoppingCartActivity.this, bean.getInfo());
                        showPanel(mLlReloadData);
                        return;
                    }
                    cartGoods.clear();
                    if (bean.getData() != null && bean.getData().getGoods_list() != null) {
                        cartGoods.addAll(bean.getData().getGoods_list());
                    }
                    // Ticks of lines that are gone or off sale are dropped.
                    Set<String> keys = new HashSet<>();
                    for (ShoppingCartBean.DataBean.GoodsListBean goods : cartGoods) {
                        if (goods.getIs_on_sale() != 2) {
                            keys.add(key(goods));
                        }
                    }
                    // Example: ticks {"1_1", "2_5"} with only 1_1 still on sale leave {"1_1"}, so
                    // the total and settle count never include vanished or off-sale lines.
                    checked.retainAll(keys);
                    showCart();
                } catch (Exception e) {
                    e.printStackTrace();
                    showPanel(mLlReloadData);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                showPanel(mLlReloadData);
            }
        });
    }

    final void showCart() {
        adapter.notifyDataSetChanged();
        // An empty cart shows the empty note instead of the list and its bottom bar.
        showPanel(cartGoods.isEmpty() ? mLlCartEmpty : mLvCart);
        // BigDecimal keeps cents exact: price 19.9 times count "3" gives 59.7, shown as ¥59.70.
        BigDecimal total = BigDecimal.ZERO;
        int sellable = 0;
        for (ShoppingCartBean.DataBean.GoodsListBean goods : cartGoods) {
            if (goods.getIs_on_sale() != 2) {
                sellable++;
            }
            if (checked.contains(key(goods))) {
                total = total.add(new BigDecimal(goods.getGoods_price()).multiply(new BigDecimal(goods.getGoods_number())));
            }
        }
        // Select-all appears ticked only when every sellable line is ticked, and never when
        // nothing is sellable.
        mCbCartAll.setChecked(sellable > 0 && checked.size() == sellable);
        // Rounded half up to two places.
        mTvCartTotal.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // The count is the number of ticked keys.
        mBtnCartSettle.setText("结算(" + checked.size() + ")");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_cart_all:
                checked.clear();
                // The box has already toggled itself when the click arrives, so isChecked is the
                // new state: ticked fills the set with every sellable line, unticked leaves it
                // empty.
                if (mCbCartAll.isChecked()) {
                    for (ShoppingCartBean.DataBean.GoodsListBean goods : cartGoods) {
                        if (goods.getIs_on_sale() != 2) {
                            checked.add(key(goods));
                        }
                    }
                }
                showCart();
                break;
            case R.id.tv_cart_delete:
                deleteChecked();
                break;
            case R.id.btn_cart_settle:
                settle();
                break;
            case R.id.btn_reload_data:
                loadCart();
                break;
        }
    }

    /**
     * Keeps the order of cartGoods.
     */
    private List<ShoppingCartBean.DataBean.GoodsListBean> checkedGoods() {
        List<ShoppingCartBean.DataBean.GoodsListBean> list = new ArrayList<>();
        for (ShoppingCartBean.DataBean.GoodsListBean goods : cartGoods) {
            if (checked.contains(key(goods))) {
                list.add(goods);
            }
        }
        return list;
    }

    /**
     * The ticked lines become the goods of a new order, the same JSON the buy-now button sends.
     */
    private void settle() {
        List<ShoppingCartBean.DataBean.GoodsListBean> goodsList = checkedGoods();
        // Nothing ticked means no order screen, only a toast.
        if (goodsList.isEmpty()) {
            ToastUtil.showToast(this, "请选择要结算的商品");
            return;
        }
        try {
            JSONArray goodsArr = new JSONArray();
            for (ShoppingCartBean.DataBean.GoodsListBean goods : goodsList) {
                JSONObject item = new JSONObject();
                item.put("user_id", UserData.getUserId());
                item.put("goods_id", goods.getGoods_id());
                item.put("sku_value_id", goods.getSku_value_id());
                // A count that is not a whole number throws, the catch below swallows it, and no
                // order screen opens.
                item.put("goods_number", Integer.parseInt(goods.getGoods_number()));
                goodsArr.put(item);
            }
            Intent intent = new Intent(this, GoodsOrderAffirmActivity.class);
            // The receiving screen reads this array from the "goods_arr" extra as a string.
            intent.putExtra("goods_arr", goodsArr.toString());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteChecked() {
        List<DeleteBean> deletes = new ArrayList<>();
        for (ShoppingCartBean.DataBean.GoodsListBean goods : checkedGoods()) {
            // Each ticked line becomes a goods id and sku pair; Gson sends the whole list as one
            // JSON string.
            deletes.add(new DeleteBean(goods.getGoods_id(), goods.getSku_value_id()));
        }
        if (deletes.isEmpty()) {
            ToastUtil.showToast(this, "请选择要删除的商品");
            return;
        }
        loadingDialog.show();
        apiService.deleteCartGoods(new Gson().toJson(deletes), UserData.getUserId(), UserData.getUserToken())
                .enqueue(new ReplyCallback());
    }

    /**
     * A new count for one line; the cart is loaded again after the server's answer.
     */
    final void changeNumber(ShoppingCartBean.DataBean.GoodsListBean goods, int number) {
        // Counts below 1 are ignored, so minus on a count of 1 does nothing; no upper bound is
        // checked here.
        if (number < 1) {
            return;
        }
        loadingDialog.show();
        apiService.updateCartGoods(goods.getGoods_id(), goods.getSku_value_id(), String.valueOf(number),
                UserData.getUserId(), UserData.getUserToken()).enqueue(new ReplyCallback());
    }

    /**
     * Answer of a change to the cart: the server's text shows when it refuses; the cart is loaded
     * again either way.
     */
    class ReplyCallback implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            hideLoading();
            try {
                // A missing "success" reads as false, and a missing "info" shows an empty toast.
                JSONObject jsonObject = new JSONObject(response.body().string());
                if (!jsonObject.optBoolean("success")) {
                    ToastUtil.showToast(MyShoppingCartActivity.this, jsonObject.optString("info"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reloads even after a refusal or a parse error, so the list always matches the server
            // afterwards.
            loadCart();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A network failure does not reload; the list stays as it was.
            hideLoading();
            ToastUtil.showToast(MyShoppingCartActivity.this, "请求失败,请检查网络连接!");
        }
    }

    /**
     * Rows are reused, so getView sets every state and listener again for the line now at that
     * position.
     */
    class CartAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cartGoods.size();
        }

        @Override
        public Object getItem(int position) {
            return cartGoods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(MyShoppingCartActivity.this, R.layout.item_shopping_cart, null);
            }
            final ShoppingCartBean.DataBean.GoodsListBean goods = cartGoods.get(position);
            final boolean onSale = goods.getIs_on_sale() != 2;
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_cart_item);
            // Off-sale lines show a box that cannot be clicked.
            check.setEnabled(onSale);
            // Set from the set each time, since a reused row still carries the last line's state.
            check.setChecked(checked.contains(key(goods)));
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the key was absent, and then the key is added: a
                    // toggle.
                    if (!checked.remove(key(goods))) {
                        checked.add(key(goods));
                    }
                    showCart();
                }
            });
            TextView name = (TextView) convertView.findViewById(R.id.tv_cart_item_name);
            name.setText(onSale ? goods.getGoods_name() : "[已下架] " + goods.getGoods_name());
            name.setTextColor(onSale ? Color.BLACK : Color.GRAY);
            // Example: "Color : Red  Size : L"; with only the second sku named, the text starts
            // with two spaces.
            String sku = TextUtils.isEmpty(goods.getSku1_name()) ? "" : goods.getSku1_name() + " : " + goods.getSku1_value();
            if (!TextUtils.isEmpty(goods.getSku2_name())) {
                sku += "  " + goods.getSku2_name() + " : " + goods.getSku2_value();
            }
            ((TextView) convertView.findViewById(R.id.tv_cart_item_sku)).setText(sku);
            ((TextView) convertView.findViewById(R.id.tv_cart_item_price)).setText("¥" + goods.getGoods_price());
            ((TextView) convertView.findViewById(R.id.tv_cart_item_number)).setText(goods.getGoods_number());
            // Taken at bind time; plus sends number+1 to the server, and the shown count changes
            // only after the reload.
            final int number = Integer.parseInt(goods.getGoods_number());
            convertView.findViewById(R.id.tv_cart_item_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNumber(goods, number - 1);
                }
            });
            convertView.findViewById(R.id.tv_cart_item_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNumber(goods, number + 1);
                }
            });
            // The placeholder shows while the image loads.
            Glide.with(MyShoppingCartActivity.this).load(goods.getGoods_thumb_img()).placeholder(R.drawable.no_data_empty)
                    .centerCrop().into((ImageView) convertView.findViewById(R.id.iv_cart_item_img));
            return convertView;
        }
    }
}
