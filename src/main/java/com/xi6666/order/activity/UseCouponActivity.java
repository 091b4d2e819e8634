/*
 * Pages through the coupons usable for a goods amount given in the intent, shows them in a
 * pull-to-refresh list and returns the tapped one as the activity result. The refresh, load-more
 * and retry paths share page: each sets or advances it and then calls loadCoupons. That callback
 * replaces the list on page 1, appends on later pages and marks the end when a page comes back
 * short. coupons is the one list the adapter reads; it is changed only in that callback, just
 * before notifyDataSetChanged.
 */
package com.xi6666.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.BaseToolbarActivity;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.utils.LogUtil;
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
 * Coupons that fit a goods order ("goods_amount"), paged. Tapping one returns its "coupon_id" and
 * "coupon_money" to the order confirmation.
 */
public class UseCouponActivity extends BaseToolbarActivity implements XRecyclerView.LoadingListener, BaseRecyclerAdapter.OnItemClickListener {
    Button mBtnReloadData;
    LinearLayout mLlReloadData;
    XRecyclerView mCouponXRecyclerView;

    private String goodsAmount;
    /**
     * The 1-based page number, sent to the server as a string.
     */
    private int page = 1;
    private final List<JSONObject> coupons = new ArrayList<>();
    private CouponAdapter adapter;

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "使用优惠券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon);
        ButterKnife.bind(this);
        goodsAmount = getIntent().getStringExtra("goods_amount");
        mCouponXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(this, coupons);
        adapter.setOnItemClickListener(this);
        mCouponXRecyclerView.setAdapter(adapter);
        mCouponXRecyclerView.setLoadingListener(this);
        // The retry panel starts hidden; only showReload makes it visible.
        mLlReloadData.setVisibility(View.GONE);
        loadCoupons();
    }

    /**
     * The retry button.
     */
    public void onClick() {
        // Retry starts again at page 1 so the reply clears stale rows instead of appending to
        // them.
        page = 1;
        loadCoupons();
    }

    private void loadCoupons() {
        new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build().create(ApiService.class)
                .getGoodsCoupons(goodsAmount, "" + page, UserData.getUserId(), UserData.getUserToken())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // finishLoading runs first on every reply, so the refresh or load-more
                        // indicator stops even when the body fails to parse.
                        mCouponXRecyclerView.finishLoading();
                        try {
                            String json = response.body().string();
                            LogUtil.log("UseCouponActivity", json);
                            JSONObject jsonObject = new JSONObject(json);
                            // When success is false the list is left as it is and the server's
                            // info is toasted.
                            if (!jsonObject.optBoolean("success")) {
                                ToastUtil.showToast(UseCouponActivity.this, jsonObject.optString("info"));
                                return;
                            }
                            JSONArray data = jsonObject.optJSONArray("data");
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                coupons.clear();
                            }
                            // A missing data array adds nothing here and, below, ends paging.
                            for (int i = 0; data != null && i < data.length(); i++) {
                                coupons.add(data.getJSONObject(i));
                            }
                            adapter.notifyDataSetChanged();
                            mLlReloadData.setVisibility(View.GONE);
                            mCouponXRecyclerView.setVisibility(View.VISIBLE);
                            // 15 is taken as the page size. A page with fewer rows, e.g. 7, or
                            // with none marks the list as having no more to load.
                            if (data == null || data.length() < 15) {
                                mCouponXRecyclerView.setNoMore(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure or a null body replaces the list with the retry
                            // panel.
                            showReload();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mCouponXRecyclerView.finishLoading();
                        showReload();
                    }
                });
    }

    private void showReload() {
        mLlReloadData.setVisibility(View.VISIBLE);
        mCouponXRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        // page advances before the request, so the reply for page 2 is appended after the rows of
        // page 1.
        page++;
        loadCoupons();
    }

    @Override
    public void onItemClick(int position) {
        // The refresh header is row 0 of the list.
        JSONObject coupon = coupons.get(position - 1);
        Intent intent = new Intent();
        intent.putExtra("coupon_id", coupon.optString("coupon_id"));
        intent.putExtra("coupon_money", coupon.optString("coupon_money"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Binds each coupon's JSON object to item_use_coupon. optString turns a missing key into empty
     * text, so a coupon without coupon_money shows just "¥".
     */
    static class CouponAdapter extends BaseRecyclerAdapter<JSONObject> {

        CouponAdapter(Context context, List<JSONObject> coupons) {
            super(context, coupons, R.layout.item_use_coupon);
        }

        @Override
        public void convert(ViewHolder holder, JSONObject item) {
            holder.setText(R.id.item_coupon_money, "¥" + item.optString("coupon_money"));
            holder.setText(R.id.item_coupon_name, item.optString("coupon_name"));
            holder.setText(R.id.item_coupon_end_time, item.optString("end_time"));
        }
    }
}
