package com.xi6666.order.activity;

import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.bean.OrderComfirmBean;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.utils.LogUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of one pricing request of the order confirmation. It asks with the screen's current
 * address, store and coupon; the subclasses each carry one new choice, which is kept only when the
 * server accepts it. A failed first load leaves only the retry panel.
 */
class GoodsOrderAffirmActivity$3 implements Callback<ResponseBody> {
    final GoodsOrderAffirmActivity this$0;

    GoodsOrderAffirmActivity$3(GoodsOrderAffirmActivity this$0) {
        this.this$0 = this$0;
    }

    String addressId() {
        return this$0.addressId;
    }

    String shopId() {
        return this$0.shopId;
    }

    String couponId() {
        return this$0.couponId;
    }

    /**
     * Keeps the carried choice on the screen; the plain load carries none.
     */
    void applyChoice() {
    }

    Runnable hideLoadingTask() {
        return GoodsOrderAffirmRunnable3.create(this);
    }

    final void hideLoading() {
        this$0.hideLoading();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        this$0.runOnUiThread(hideLoadingTask());
        try {
            String json = response.body().string();
            LogUtil.log("GoodsOrderAffirmActivity", json);
            OrderComfirmBean bean = GsonUtils.fromJson(json, OrderComfirmBean.class);
            if (bean.isSuccess()) {
                applyChoice();
                this$0.showOrder(bean.getData());
            } else {
                ToastUtil.showToast(this$0, bean.getInfo());
                if (this$0.goodsAmount == null) {
                    this$0.showReload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this$0.runOnUiThread(hideLoadingTask());
        if (this$0.goodsAmount == null) {
            this$0.showReload();
        } else {
            ToastUtil.showToast(this$0, "请求失败,请检查网络连接!");
        }
    }
}
