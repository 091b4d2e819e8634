/*
 * Loads goods orders from the server one page at a time into an XRecyclerView, where
 * pull-to-refresh, load-more and the reload button all lead to loadOrders. pageIndex is the state
 * they share: onResume and onRefresh set it to 1, onLoadMore raises it, and loadOrders sends it
 * and checks it again in the reply callback. Page 1 replaces the orders list and later pages
 * append to it. The adapter reads that same list, so one notifyDataSetChanged shows the new rows.
 */
package com.xi6666.order.fragment;

import okhttp3.ResponseBody;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.IllegalApiService;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.order.activity.GoodsOrderDetailActivity;
import com.xi6666.order.bean.GoodsOrderBean;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.SpacingItemDecoration;
import com.xi6666.order.other.ToastUtil;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * Paged list of goods orders, the first tab of the order hub. One of three panels shows: the
 * list, the no-order view, or the reload panel after a failed request. A row opens the order's
 * detail.
 */
public class GoodsOrderFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    LinearLayout mLlReloadData;
    Button mBtnReloadData;
    XRecyclerView mXRecyclerView;
    LinearLayout mLlNoOrder;

    private String userId;
    private String userToken;
    GoodsOrderAdapter adapter;
    Dialog loadingDialog;
    List<GoodsOrderBean.DataBean> orders = new ArrayList<>();
    int pageIndex = 1;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once and kept, so the loaded orders and the adapter survive when
        // the fragment's view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_goods_order, container, false);
            initViews();
        }
        // A kept view may still be attached to the container from an earlier call. Android throws
        // if a view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a detail (paid, cancelled, received...) the states may have changed.
        pageIndex = 1;
        // Each resume reloads page 1, which the reply callback clears and refills.
        loadOrders();
    }

    private void initViews() {
        mLlReloadData = (LinearLayout) rootView.findViewById(R.id.ll_reload_data);
        mBtnReloadData = (Button) rootView.findViewById(R.id.btn_reload_data);
        mXRecyclerView = (XRecyclerView) rootView.findViewById(R.id.xRecyclerView);
        mLlNoOrder = (LinearLayout) rootView.findViewById(R.id.ll_no_order);
        // Created once here; loadOrders shows it for each request and both callbacks dismiss it.
        loadingDialog = LoadingDialogs.showLoadingDialog(getActivity());
        // Read once, when the view is first built, and sent with every page request after that.
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();

        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        // Shares the orders list with the callback, so appending to the list and notifying is
        // enough to show a new page.
        adapter = new GoodsOrderAdapter(getActivity(), orders, R.layout.item_goods_order);
        // Leaves an 11 dp gap below each order row.
        mXRecyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 11, adapter));
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);

        // All three panels start hidden; the first reply decides which one shows.
        mLlReloadData.setVisibility(View.GONE);
        mXRecyclerView.setVisibility(View.GONE);
        mLlNoOrder.setVisibility(View.GONE);
        mBtnReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current pageIndex, so after a failed load-more the same page is
                // requested again.
                loadOrders();
            }
        });
    }

    /**
     * Shows only the given panel and hides the other two; passing any other view hides all three.
     */
    private void showPanel(View panel) {
        mLlReloadData.setVisibility(panel == mLlReloadData ? View.VISIBLE : View.GONE);
        mXRecyclerView.setVisibility(panel == mXRecyclerView ? View.VISIBLE : View.GONE);
        mLlNoOrder.setVisibility(panel == mLlNoOrder ? View.VISIBLE : View.GONE);
    }

    private void loadOrders() {
        loadingDialog.show();
        // Remembers which page this request was for, so the reply can be matched against pageIndex
        // when it arrives.
        final int page = pageIndex;
        // A new Retrofit instance and service are built for every request. The body comes back as
        // raw text and is parsed by hand below.
        new Retrofit.Builder()
                .baseUrl(IllegalApiService.BASE_URL)
                .build()
                .create(IllegalApiService.class)
                .getGoodsOrders("" + pageIndex, userId, userToken)
                .enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        mXRecyclerView.finishLoading();
                        // Any failure, on the first page or a later one, replaces the list with
                        // the reload panel.
                        showPanel(mLlReloadData);
                    }

                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        mXRecyclerView.finishLoading();
                        // Drops a stale reply. For example, load-more asked for page 3 and a
                        // pull-to-refresh then set pageIndex to 1; the page-3 reply has page 3,
                        // which is not 1, so it is ignored.
                        if (page != pageIndex) {
                            return;
                        }
                        try {
                            // Throws if the body is null or can't be read; the catch below then
                            // shows the reload panel.
                            String json = response.body().string();
                            LogUtil.log("GoodsOrderFragment", json);
                            GoodsOrderBean orderBean = GsonUtils.fromJson(json, GoodsOrderBean.class);
                            // On a failed reply, page 1 shows the no-order view. A later page
                            // steps pageIndex back, so failing on page 3 leaves it at 2 and the
                            // next load-more asks for page 3 again.
                            if (!orderBean.isSuccess()) {
                                ToastUtil.showToast(getActivity(), orderBean.getInfo());
                                if (page == 1) {
                                    showPanel(mLlNoOrder);
                                } else {
                                    pageIndex--;
                                }
                                return;
                            }
                            List<GoodsOrderBean.DataBean> data = orderBean.getData();
                            // Page 1 replaces the list and later pages append to it. A null page
                            // adds nothing, but it still ends paging below.
                            if (pageIndex == 1) {
                                orders.clear();
                            }
                            if (data != null) {
                                orders.addAll(data);
                            }
                            adapter.notifyDataSetChanged();
                            // The no-order view shows only when no order has been loaded at all.
                            showPanel(orders.isEmpty() ? mLlNoOrder : mXRecyclerView);
                            // A page shorter than 15 orders is the last one.
                            if (data == null || data.size() < 15) {
                                mXRecyclerView.setNoMore(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showPanel(mLlReloadData);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // The refresh header counts as the first row, so row 1 is orders[0].
        Intent intent = new Intent(getActivity(), GoodsOrderDetailActivity.class);
        intent.putExtra("order_sn", orders.get(position - 1).getOrder_sn());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1.
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; pageIndex goes back down only when the server reports failure.
        pageIndex += 1;
        loadOrders();
    }

    /**
     * Fills item_goods_order rows: number, state, first goods, count and sum.
     */
    class GoodsOrderAdapter extends BaseRecyclerAdapter<GoodsOrderBean.DataBean> {

        GoodsOrderAdapter(Context context, List<GoodsOrderBean.DataBean> list, int itemViewId) {
            super(context, list, itemViewId);
        }

        @Override
        public void convert(ViewHolder holder, GoodsOrderBean.DataBean item) {
            // Each value is put into a fixed Chinese label: the order number, a goods count and an
            // amount with a yen sign.
            holder.setText(R.id.item_goods_order_num, "订单编号：" + item.getOrder_sn());
            holder.setText(R.id.item_goods_order_status, item.getOrder_status());
            holder.setText(R.id.item_goods_order_name, item.getGoods_name());
            holder.setText(R.id.item_goods_order_count, "共" + item.getGoods_number() + "件商品");
            holder.setText(R.id.item_goods_order_money, "¥" + item.getOrder_money());
            // Glide is tied to the hosting activity; the placeholder shows until the goods image
            // has loaded.
            Glide.with(getActivity())
                    .load(item.getGoods_img())
                    .placeholder(R.drawable.no_data_empty)
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.item_goods_order_img));
        }
    }
}
