package com.xi6666.order.activity;

import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.CommentDetailsBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the request for a review given before: shown when it comes, else the server's text
 * (or a network note) shows.
 */
class GoodsEvaluateActivity$7 implements Callback<ResponseBody> {
    final GoodsEvaluateActivity this$0;
    private CommentDetailsBean comment;
    private String info;

    GoodsEvaluateActivity$7(GoodsEvaluateActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String json = response.body().string();
            LogUtil.log("GoodsEvaluateActivity_comment", json);
            comment = GsonUtils.fromJson(json, CommentDetailsBean.class);
            if (comment.isSuccess()) {
                this$0.runOnUiThread(GoodsEvaluateActivity7FirstRunnable.create(this));
                return;
            }
            info = comment.getInfo();
        } catch (Exception e) {
            e.printStackTrace();
            info = "数据异常";
        }
        this$0.runOnUiThread(GoodsEvaluateActivity7SecondRunnable.create(this));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        info = "请求失败,请检查网络连接!";
        this$0.runOnUiThread(GoodsEvaluateActivity7SecondRunnable.create(this));
    }

    final void onFirstDelay() {
        this$0.hideLoading();
        this$0.showComment(comment.getData());
    }

    final void onSecondDelay() {
        this$0.hideLoading();
        ToastUtil.showToast(this$0, info);
    }
}
