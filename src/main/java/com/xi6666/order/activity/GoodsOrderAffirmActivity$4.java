package com.xi6666.order.activity;

import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the create-order request: a created order (data.order_sn) goes to the cash desk,
 * otherwise the server's text is shown and the pay button comes back after a moment.
 */
class GoodsOrderAffirmActivity$4 implements Callback<ResponseBody> {
    final GoodsOrderAffirmActivity this$0;

    GoodsOrderAffirmActivity$4(GoodsOrderAffirmActivity this$0) {
        this.this$0 = this$0;
    }

    final void hideLoading() {
        this$0.hideLoading();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this$0.runOnUiThread(GoodsOrderAffirmRunnable4.create(this));
        try {
            String json = response.body().string();
            LogUtil.log("GoodsOrderAffirmActivity_create", json);
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optBoolean("success")) {
                this$0.showCashDesk(jsonObject.optJSONObject("data").optString("order_sn"));
                return;
            }
            ToastUtil.showToast(this$0, jsonObject.optString("info"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this$0, "下单失败");
        }
        this$0.enablePayLater();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this$0.runOnUiThread(GoodsOrderAffirmRunnable4.create(this));
        ToastUtil.showToast(this$0, "请求失败,请检查网络连接!");
        this$0.enablePayLater();
    }
}
