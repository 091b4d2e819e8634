package com.xi6666.order.activity;

import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the review upload. Accepted: the server's text shows and the screen is left.
 * Refused or failed: the text shows and the submit button works again.
 */
class GoodsEvaluateActivity$5 implements Callback<ResponseBody> {
    final GoodsEvaluateActivity this$0;
    private String info = "";

    GoodsEvaluateActivity$5(GoodsEvaluateActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String json = response.body().string();
            LogUtil.log("GoodsEvaluateActivity", json);
            JSONObject jsonObject = new JSONObject(json);
            info = jsonObject.optString("info");
            if (jsonObject.optBoolean("success")) {
                this$0.runOnUiThread(GoodsEvaluateActivity5FirstRunnable.create(this));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            info = "评价失败";
        }
        this$0.runOnUiThread(GoodsEvaluateActivity5SecondRunnable.create(this));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        info = "请求失败,请检查网络连接!";
        this$0.runOnUiThread(GoodsEvaluateActivity5SecondRunnable.create(this));
    }

    final void onFirstDelay() {
        this$0.hideLoading();
        ToastUtil.showToast(this$0, info);
        this$0.leave();
    }

    final void onSecondDelay() {
        this$0.hideLoading();
        this$0.rightView.setEnabled(true);
        ToastUtil.showToast(this$0, info);
    }
}
