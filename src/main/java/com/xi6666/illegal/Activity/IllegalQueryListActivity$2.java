package com.xi6666.illegal.Activity;

import okhttp3.ResponseBody;

import android.view.View;

import com.xi6666.illegal.bean.BreakListBean;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.utils.LogUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for one page request. It chooses the visible section and merges the page into dataList.
 */
class IllegalQueryListActivity$2 implements Callback<ResponseBody> {
    final IllegalQueryListActivity this$0;

    IllegalQueryListActivity$2(IllegalQueryListActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Dismisses the loading dialog only if it is still showing.
     */
    final void onRun() {
        if (this.this$0.loadingDialog.isShowing()) {
            this.this$0.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (this.this$0.loadingDialog.isShowing()) {
            this.this$0.loadingDialog.dismiss();
        }
        // On failure only the reload section is shown.
        this.this$0.mLlReloadData.setVisibility(View.VISIBLE);
        this.this$0.mLlQueryList.setVisibility(View.GONE);
        this.this$0.mRlAddQuery.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // The dialog is dismissed before parsing, so it closes even when parsing throws.
            this.this$0.runOnUiThread(IllegalQueryListRunnable.create(this));
            String json = response.body().string();
            LogUtil.info("BreakListAct", json);
            this.this$0.breakListBean = GsonUtils.fromJson(json, BreakListBean.class);
            List<BreakListBean.DataBean> data = this.this$0.breakListBean.getData();
            // Visibility is decided only from page 1: an empty first page shows the no-query text
            // instead of the list.
            if (this.this$0.pageNumber == 1) {
                if (data.size() <= 0) {
                    this.this$0.mLlReloadData.setVisibility(View.GONE);
                    this.this$0.mLlQueryList.setVisibility(View.VISIBLE);
                    this.this$0.mTvNoQueryList.setVisibility(View.VISIBLE);
                    this.this$0.mXrlvQueryList.setVisibility(View.GONE);
                } else {
                    this.this$0.mLlReloadData.setVisibility(View.GONE);
                    this.this$0.mLlQueryList.setVisibility(View.VISIBLE);
                    this.this$0.mTvNoQueryList.setVisibility(View.GONE);
                    this.this$0.mXrlvQueryList.setVisibility(View.VISIBLE);
                }
            }
            // An empty page leaves dataList as it is, while page 1 with results replaces the old
            // rows.
            if (data.size() > 0) {
                if (this.this$0.pageNumber == 1) {
                    this.this$0.dataList.clear();
                }
                this.this$0.dataList.addAll(data);
                this.this$0.adapter.notifyDataSetChanged();
                // Fewer than 15 rows is treated as the last page, e.g. 9 rows on page 3.
                if (data.size() < 15) {
                    this.this$0.mXrlvQueryList.loadMoreComplete();
                }
            }
            // The add-query entry is shown after any parsed reply, whether it was empty or not.
            this.this$0.mRlAddQuery.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            this.this$0.mLlReloadData.setVisibility(View.VISIBLE);
            this.this$0.mLlQueryList.setVisibility(View.GONE);
            this.this$0.mRlAddQuery.setVisibility(View.GONE);
        }
    }
}
