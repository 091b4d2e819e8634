package com.xi6666.order.activity;

import android.view.View;

import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the order-detail request. A failure shows the retry panel, whose button asks again.
 */
class RushCarAndServerOrderDetailActivity$1 implements Callback<ResponseBody> {
    final RushCarAndServerOrderDetailActivity this$0;

    RushCarAndServerOrderDetailActivity$1(RushCarAndServerOrderDetailActivity this$0) {
        this.this$0 = this$0;
    }

    final void onInnerClick(View view) {
        this$0.loadOrderDetail();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this$0.hideLoading();
        try {
            String json = response.body().string();
            LogUtil.log("RushCarAndServerOrderDetailActivity", json);
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optBoolean("success")) {
                this$0.showOrder(jsonObject.getJSONObject("data"));
            } else {
                ToastUtil.showToast(this$0, jsonObject.optString("info"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this$0.hideLoading();
        this$0.showReload();
        this$0.mBtnReloadData.setOnClickListener(RushCarAndServerOrderDetailInnerClickListener.create(this));
    }
}
