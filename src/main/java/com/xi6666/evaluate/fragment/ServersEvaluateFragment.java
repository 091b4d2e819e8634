/*
 * Shows a paged list of service reviews fetched from a remote endpoint and switches between a list
 * layout, an empty layout and a reload layout. onCreateView finds the views, calls initViews to
 * build the dialog and adapter, then requests page 1 and binds listeners. Pull-to-refresh resets
 * page to 1 and load-more increments it; both call loadEvaluates, whose callback appends results
 * to the evaluates list that the row adapter renders. Each row shows rating, texts and a banner
 * image, plus a three-column image grid backed by imageList that opens a large-image viewer, and a
 * store link.
 */
package com.xi6666.evaluate.fragment;

import okhttp3.ResponseBody;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.evaluate.bean.ServerEvaluateBean;
import com.xi6666.store.custom.EvaluateBar;
import com.xi6666.illegal.api.ApiService;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.activity.OrderSeeLagerImgActivity;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.SpacingItemDecoration;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.ui.store.view.StoreDetialActivity;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 服务评论界面
 */

public class ServersEvaluateFragment extends Fragment implements XRecyclerView.LoadingListener {
    /**
     * Only one of these three is made visible by each response branch: the list, the empty layout
     * (no reviews or bad data), or the reload layout (network failure).
     */
    XRecyclerView recyclerView;
    LinearLayout emptyView;
    LinearLayout reloadView;
    private Button reloadButton;

    ServerEvaluateAdapter adapter;
    /**
     * Rows rendered by the adapter; loadEvaluates clears it only for a non-empty page 1, appends
     * every non-empty page, then calls notifyDataSetChanged.
     */
    List<ServerEvaluateBean.DataBean> evaluates = new ArrayList<>();
    /**
     * Given to every row's ImageAdapter and sent whole to the large-image screen under "picS".
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * One-based page number sent with each request; set to 1 by onCreateView and onRefresh,
     * incremented by onLoadMore.
     */
    int page = 1;
    Dialog loadingDialog;
    ServerEvaluateBean evaluateBean;

    private String userId;
    private String serverId;

    private void initViews() {
        loadingDialog = LoadingDialogs.showLoadingDialog(getActivity());
        // Created and dismissed at once so loadEvaluates can show it and dismissLoading can check
        // isShowing without a null check.
        loadingDialog.dismiss();
        userId = UserData.getUserId();
        //默认显示列表布局
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        //初始化recyclerView
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ServerEvaluateAdapter(getActivity(), evaluates, R.layout.item_server_evaluate);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 11, adapter));
        recyclerView.setAdapter(adapter);
        //隐藏重新加载布局
        reloadView.setVisibility(View.GONE);
        // All three layouts end up hidden, so nothing shows until the first response picks one.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    private void bindListeners() {
        recyclerView.setLoadingListener(this);
        // Retries with the current page value, which after a failed load-more is the
        // already-incremented page.
        reloadButton.setOnClickListener((view) ->{
                loadEvaluates();
        });
    }

    private void loadEvaluates() {
        loadingDialog.show();

        // No converter factory is added, so the call returns a raw ResponseBody that is parsed by
        // hand with GsonUtils below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiService.BASE_URL).build();
        ApiService service = retrofit.create(ApiService.class);
        // The page number goes out as a string, e.g. page 2 becomes "2".
        Call<ResponseBody> call = service.getServerEvaluateList(page + "", userId, serverId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Dismissal is posted to the UI thread through the activity.
                    getActivity().runOnUiThread(() -> {
                        dismissLoading();
                    });

                    // Any exception from here on, including a missing body or unparsable JSON, is
                    // caught below and shows the empty layout.
                    String body = response.body().string();
                    LogUtil.log("ServersEvaluateFragment", body);

                    evaluateBean = GsonUtils.fromJson(body, ServerEvaluateBean.class);
                    if (evaluateBean.isSuccess()) {
                        //请求成功，解析得到的列表数据
                        if (!"0".equals(evaluateBean.getCount())) {
                            List<ServerEvaluateBean.DataBean> data = evaluateBean.getData();
                            // On page 1 old rows are cleared only when new data arrives; an empty
                            // first page shows the empty layout and leaves the old rows in the
                            // list.
                            if (page == 1) {
                                if (data.size() > 0) {
                                    evaluates.clear();
                                    reloadView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    reloadView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (data.size() > 0) {
                                reloadView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                evaluates.addAll(data);
                                adapter.notifyDataSetChanged();
                                // A page shorter than 15 items is treated as the last one: 15
                                // items keeps load-more active, 7 items marks no more.
                                if (data.size() < 15) {
                                    recyclerView.loadMoreComplete();
                                    recyclerView.setNoMore(true);
                                }
                            } else if (page > 1) {
                                recyclerView.setNoMore(true);
                            }
                        } else {
                            // 暂无评论数据
                            reloadView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(getActivity(), evaluateBean.getInfo());
                        }
                    } else {
                        // 列表请求失败
                        reloadView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 显示暂无数据布局
                    reloadView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures reach here; the reload layout lets the user repeat the
                // same request.
                dismissLoading();
                // 显示重新加载布局
                reloadView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);

            }
        });
    }
    /**
     * Checked first so a dialog that is already closed is not dismissed again.
     */
    void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
        recyclerView = (XRecyclerView) view.findViewById(R.id.xRecyclerView_evaluate);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_no_evaluate);
        reloadView = (LinearLayout) view.findViewById(R.id.ll_reload_data);
        reloadButton = (Button) view.findViewById(R.id.btn_reload_data);
        // initViews must run before the first load, because loadEvaluates uses the dialog, the
        // adapter and the views it sets up. A re-created view loads again from page 1.
        initViews();
        // Reset because the fragment may keep a higher page from an earlier view.
        page = 1;
        loadEvaluates();
        bindListeners();
        return view;
    }

    @Override
    public void onRefresh() {
        // The list is replaced only after the new first page arrives; refreshComplete runs right
        // after the asynchronous enqueue, so the indicator stops before the response.
        page = 1;
        loadEvaluates();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; a failed or empty later page leaves page at the new value.
        page++;
        loadEvaluates();
        recyclerView.loadMoreComplete();
    }

    class ServerEvaluateAdapter extends BaseRecyclerAdapter<ServerEvaluateBean.DataBean> {
        protected ServerEvaluateAdapter(Context mContext, List<ServerEvaluateBean.DataBean> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, ServerEvaluateBean.DataBean bean) {
            int position = holder.getAdapterPosition();

            EvaluateBar evaluateBar = (EvaluateBar) holder.getView(R.id.item_evaluateBar_server);
            // comment_level must be a numeric string; a non-numeric value throws
            // NumberFormatException here.
            evaluateBar.setStarMark(Integer.parseInt(bean.getComment_level()));
            holder.setText(R.id.item_tv_time_server, bean.getAdd_datetime());
            holder.setText(R.id.item_tv_content_evaluate_server, bean.getComment_content());
            holder.setText(R.id.item_tv_store_name_evaluate, bean.getShop_name());
            holder.setText(R.id.item_tv_server_type_evaluate, "服务名称：" + bean.getService_name());

            ImageView imageView = (ImageView) holder.getView(R.id.item_iv_server_img_evaluate);
            // Shows the placeholder drawable while the store banner loads, then center-crops it
            // into the view.
            Glide.with(getActivity()).load(bean.getShop_banner()).placeholder(R.drawable.no_data_empty).centerCrop().into(imageView);


            // 初始化九宫格图片
            RecyclerView nineImg_recyclerView_evaluate = (RecyclerView) holder.getView(R.id.nine_img_recyclerView_server);
            //隐藏RecycllerView
            nineImg_recyclerView_evaluate.setVisibility(View.GONE);
            // Three columns fill the grid row by row in a vertical layout.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            nineImg_recyclerView_evaluate.setLayoutManager(layoutManager);

            ImageAdapter adapter = new ImageAdapter(getActivity(), imageList, R.layout.item_nine_img);
            // Recycled row views keep their decorations, so adding one only when none is present
            // stops spacing from stacking on every bind.
            if (nineImg_recyclerView_evaluate.getItemDecorationCount() == 0) {
                nineImg_recyclerView_evaluate.addItemDecoration(new SpacingItemDecoration(getActivity(), 10, adapter));
            }
            nineImg_recyclerView_evaluate.setAdapter(adapter);
            // The tapped index is sent as "position" along with the full imageList, so the viewer
            // opens at that image.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                // 点击查看大图
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getActivity(), OrderSeeLagerImgActivity.class);
                    intent.putStringArrayListExtra("picS", imageList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });

            // 店铺详情界面
            LinearLayout ll_store_detiles = (LinearLayout) holder.getView(R.id.item_ll_store_details);
            // Opens the store screen for the store_id captured from this row's bean.
            ll_store_detiles.setOnClickListener((view) ->{
                StoreDetialActivity.start3(getActivity(), bean.getStore_id());
            });
        }
    }

    /**
     * Grid adapter over image URL strings; convert binds nothing, so each item view stays as
     * inflated from item_nine_img.
     */
    class ImageAdapter extends BaseRecyclerAdapter<String> {
        protected ImageAdapter(Context mContext, List<String> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String item) {
        }
    }
}
