/*
 * Shows the user's collected goods as a paged list, fetched with Retrofit and parsed by hand with
 * org.json; tapping a row opens the goods' details screen. The page counter and the goods list are
 * shared by the request callback and the refresh and load-more handlers. A refresh sets page to 1
 * so the next good reply replaces the list, and a load-more raises page so the reply is appended.
 * A network failure or an unparsable body hides the list behind a reload panel, whose button
 * starts a refresh.
 */
package com.xi6666.evaluate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.productdetails.view.ProductDetailsAct;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The goods the user collected, paged; a row opens the goods.
 */
public class MyCollectionActivity extends BaseToolbarActivity implements XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener {
    private XRecyclerView mCollectionXRecyclerView;
    private View mLlReloadData;

    /**
     * Page sent with the next request: at 1 a good reply replaces goods, above 1 it appends to
     * them.
     */
    private int page = 1;
    /**
     * Also the adapter's list, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private final List<JSONObject> goods = new ArrayList<>();
    private CollectionAdapter adapter;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "我的收藏";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        mCollectionXRecyclerView = (XRecyclerView) findViewById(R.id.collection_XRecyclerView);
        mLlReloadData = findViewById(R.id.ll_reload_data);
        findViewById(R.id.btn_reload_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mCollectionXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter(this, goods);
        adapter.setOnItemClickListener(this);
        mCollectionXRecyclerView.setAdapter(adapter);
        mCollectionXRecyclerView.setLoadingListener(this);
        // The reload panel starts hidden; only showReload makes it visible.
        mLlReloadData.setVisibility(View.GONE);
        loadGoods();
    }

    private void loadGoods() {
        // A new Retrofit client is built on every call. The page goes out as text, so page 2 is
        // sent as "2", together with the user id and token from UserData.
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class)
                .getCollectGoods("" + page, UserData.getUserId(), UserData.getUserToken())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Ends the refresh or load-more indicator first, so it stops even when
                        // parsing fails below.
                        mCollectionXRecyclerView.finishLoading();
                        try {
                            // A null body throws here, and the catch treats that like malformed
                            // JSON by showing the reload panel.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A false or missing success flag only shows the server's info text
                            // and leaves the list and the views as they are.
                            if (!jsonObject.optBoolean("success")) {
                                ToastUtil.showToast(MyCollectionActivity.this, jsonObject.optString("info"));
                                return;
                            }
                            JSONArray data = jsonObject.optJSONArray("data");
                            // The list is cleared only once a good reply is in hand, so a failed
                            // refresh keeps the old rows.
                            if (page == 1) {
                                goods.clear();
                            }
                            // A missing data array simply adds nothing instead of throwing.
                            for (int i = 0; data != null && i < data.length(); i++) {
                                goods.add(data.getJSONObject(i));
                            }
                            adapter.notifyDataSetChanged();
                            mLlReloadData.setVisibility(View.GONE);
                            mCollectionXRecyclerView.setVisibility(View.VISIBLE);
                            // Fewer than ten rows marks the last page. For example, a reply of 7
                            // goods stops further load-more, while a full page of 10 leaves it on.
                            if (data == null || data.length() < 10) {
                                mCollectionXRecyclerView.setNoMore(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showReload();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network errors also end the indicator, then swap the list for the reload
                        // panel.
                        mCollectionXRecyclerView.finishLoading();
                        showReload();
                    }
                });
    }

    /**
     * Hides the list behind the reload panel; a later good reply swaps them back.
     */
    private void showReload() {
        mLlReloadData.setVisibility(View.VISIBLE);
        mCollectionXRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // With page back at 1, the next good reply clears goods before adding rows.
        page = 1;
        loadGoods();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and stays advanced whatever the reply is.
        page++;
        loadGoods();
    }

    @Override
    public void onItemClick(int position) {
        // The refresh header is row 0 of the list.
        Intent intent = new Intent(this, ProductDetailsAct.class);
        // Row 1 maps to goods index 0. optString gives an empty id when the row has no goods_id.
        intent.putExtra("goodId", goods.get(position - 1).optString("goods_id"));
        startActivity(intent);
    }

    /**
     * Binds each JSON object of goods to an item_my_collection row showing name, price and image.
     */
    static class CollectionAdapter extends BaseRecyclerAdapter<JSONObject> {

        CollectionAdapter(Context context, List<JSONObject> goods) {
            super(context, goods, R.layout.item_my_collection);
        }

        @Override
        public void convert(ViewHolder holder, JSONObject item) {
            holder.setText(R.id.item_collection_name, item.optString("goods_name"));
            // The price gets a yuan sign in front; a row without a price shows just "¥".
            holder.setText(R.id.item_collection_price, "¥" + item.optString("goods_price"));
            // Loads the image from its URL and shows the default background until it is ready.
            Glide.with(holder.itemView.getContext()).load(item.optString("goods_img"))
                    .placeholder(R.drawable.bg_image_default).into((ImageView) holder.getView(R.id.item_collection_img));
        }
    }
}
