/*
 * Shows the user's orders from getServerOrders... no wait, this is the wash list: shows the user's
 * orders returned by getWashOrders as a paged list with pull-to-refresh and load-more, and lets
 * each order be opened or deleted. onCreateView reuses or inflates the layout, binds it, runs
 * initViews to wire the XRecyclerView, adapter and listeners, then calls loadOrders for page 1.
 * Refresh, load-more, the reload button and the delete callback all go back through loadOrders
 * after setting pageIndex. The fragment and its inner adapter share the orders list and pageIndex:
 * loadOrders fills orders and notifies the adapter, while the adapter's delete flow resets
 * pageIndex and reloads. Each outcome that changes the screen leaves exactly one of three panels
 * visible: the reload panel, the list, or the no-order panel.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xi6666.R;
import com.xi6666.common.UserData;
import com.xi6666.illegal.api.IllegalApiService;
import com.xi6666.illegal.other.GsonUtils;
import com.xi6666.network.ApiService;
import com.xi6666.order.activity.RushCarAndServerOrderDetailActivity;
import com.xi6666.order.bean.WashOrderBean;
import com.xi6666.order.other.BaseRecyclerAdapter;
import com.xi6666.order.other.SpacingItemDecoration;
import com.xi6666.order.other.ViewHolder;
import com.xi6666.utils.LoadingDialogs;
import com.xi6666.utils.LogUtil;
import com.xi6666.view.dialog.BaseDialog;
import com.xi6666.view.superrecyclerview.XRecyclerView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

@Instrumented
public class RushCarOrderFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    /**
     * Retry panel, shown only when the request itself fails in onFailure; every other outcome that
     * touches the panels hides it.
     */
    @BindView(R.id.ll_reload_data)
    LinearLayout mLlReloadData;
    @BindView(R.id.btn_reload_data)
    Button mBtnReloadData;

    /**
     * Paged list whose loading listener is this fragment, so pull-to-refresh reaches onRefresh and
     * load-more reaches onLoadMore.
     */
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    /**
     * Empty-state panel, used when the server reports no orders, when page 1 fails on the server
     * side, and when any exception is thrown while a response is handled.
     */
    @BindView(R.id.ll_no_order)
    LinearLayout mLlNoOrder;

    /**
     * Read from UserData in initViews, then sent with every list request and passed on to the
     * detail screen.
     */
    private String userId;
    private String userToken;
    /**
     * Rebuilt on each initViews call, always over the same orders list, so rows already loaded
     * stay in it.
     */
    RushCarOrderAdapter adapter;
    Dialog loadingDialog;
    /**
     * The adapter renders this list directly, so loadOrders edits it in place and then calls
     * notifyDataSetChanged. A non-empty page 1 clears it first, and later pages append to it.
     */
    List<WashOrderBean.DataBean> orders = new ArrayList<>();
    /**
     * Holds the last parsed list response; each response that passes the stale check overwrites
     * it.
     */
    WashOrderBean orderBean;
    private DecimalFormat priceFormat = new DecimalFormat("###0.00");
    /**
     * 1-based page number, sent as a string. onRefresh sets it to 1, onLoadMore adds 1, and a
     * server failure on a later page subtracts 1 again.
     */
    int pageIndex = 1;
    /**
     * Inflated only on the first onCreateView; later calls hand back this same view with its list
     * and decoration.
     */
    private View rootView;

    /**
     * Must run before the first loadOrders, because that method uses loadingDialog, userId and
     * userToken set here. All three panels start hidden, so nothing shows until the first answer
     * or failure.
     */
    private void initViews() {
        loadingDialog = LoadingDialogs.showLoadingDialog(getActivity());
        userId = UserData.getUserId();
        userToken = UserData.getUserToken();

        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        adapter = new RushCarOrderAdapter(getActivity(), orders, R.layout.item_rush_and_server_order);
        // The recycler view lives in the cached rootView and keeps decorations from earlier calls,
        // so the 11 spacing decoration is added only once instead of stacking again on every view
        // recreation.
        if (mXRecyclerView.getItemDecorationCount() == 0) {
            mXRecyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 11,adapter));//设置间距
        }
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(this);
        adapter.setOnItemClickListener(this);

        mLlReloadData.setVisibility(View.GONE);
        mXRecyclerView.setVisibility(View.GONE);
        mLlNoOrder.setVisibility(View.GONE);

        // Retries with whatever pageIndex currently holds; it does not reset it, so after a failed
        // load-more the same page is requested again.
        mBtnReloadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders();
            }
        });
    }

    /**
     * Requests page pageIndex for the stored user and applies the answer to orders and the three
     * panels, so callers set pageIndex first. The value is copied into page at send time so the
     * callback can tell whether pageIndex moved on while the request was in flight. A new Retrofit
     * instance with no converter is built each call, so the body arrives as a raw ResponseBody and
     * is parsed here with GsonUtils.
     */
    private void loadOrders() {
        loadingDialog.show();
        final int page = pageIndex;
        new Retrofit.Builder()
                .baseUrl(IllegalApiService.BASE_URL)
                .build()
                .create(IllegalApiService.class)
                .getWashOrders("" + pageIndex, userId, userToken)
                .enqueue(new retrofit2.Callback<ResponseBody>() {

                    // Transport failure on any page: ends loading on the list and leaves only the
                    // reload panel visible, hiding rows that were already shown.
                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        mXRecyclerView.finishLoading();
                        mLlReloadData.setVisibility(View.VISIBLE);
                        mXRecyclerView.setVisibility(View.GONE);
                        mLlNoOrder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        try {
                            // The loading dialog is dismissed and finishLoading called before the
                            // stale check, so both happen even when the response is then
                            // discarded.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                            mXRecyclerView.finishLoading();
                            // Drops an answer for a page that is no longer current. Example: a
                            // load-more for page 3 is in flight and the user pulls to refresh, so
                            // pageIndex becomes 1; the page-3 answer arrives with 3 != 1 and is
                            // ignored, and only the page-1 answer fills the list.
                            if (page != pageIndex) {
                                return;
                            }

                            // string() reads the whole body; a null body throws here and ends in
                            // the catch below, which shows the no-order panel.
                            String json = response.body().string();

                            LogUtil.log("RushCarOrderFragment",json);
                            orderBean = GsonUtils.fromJson(json,WashOrderBean.class);

                            if (orderBean.isSuccess()){
                                // count is compared as text; only the exact string "0" takes the
                                // no-order branch, any other value including null goes on to read
                                // data.
                                if (!"0".equals(orderBean.getCount())){
                                    List<WashOrderBean.DataBean> data = orderBean.getData();
                                    // A non-empty page 1 replaces the list, since orders is
                                    // cleared before the append below; an empty page 1 shows the
                                    // no-order panel and leaves orders untouched but hidden.
                                    if (pageIndex == 1){ //第一页
                                        if (data.size() > 0) {
                                            orders.clear();
                                            mLlReloadData.setVisibility(View.GONE);
                                            mXRecyclerView.setVisibility(View.VISIBLE);
                                            mLlNoOrder.setVisibility(View.GONE);
                                        }else {
                                            mLlReloadData.setVisibility(View.GONE);
                                            mXRecyclerView.setVisibility(View.GONE);
                                            mLlNoOrder.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Later pages append. A page shorter than 15 items is taken as
                                    // the last: 15 + 15 + 7 items stops load-more after the third
                                    // page. An empty later page also ends load-more.
                                    if (data.size() > 0) {
                                        orders.addAll(data);
                                        adapter.notifyDataSetChanged();
                                        if (data.size() < 15) {
                                            mXRecyclerView.loadMoreComplete();
                                            mXRecyclerView.setNoMore(true);
                                        }
                                    } else if (pageIndex > 1) {
                                        mXRecyclerView.loadMoreComplete();
                                        mXRecyclerView.setNoMore(true);
                                    }
                                }else {
                                    // The server reports zero orders: the no-order panel replaces
                                    // the list whatever page was asked for.
                                    mLlNoOrder.setVisibility(View.VISIBLE);
                                    mLlReloadData.setVisibility(View.GONE);
                                    mXRecyclerView.setVisibility(View.GONE);
                                }
                            }else {
                                // The server reported failure: on the first page the empty view
                                // appears, a later page keeps the list. The info text is toasted.
                                if (pageIndex == 1) {
                                    mLlNoOrder.setVisibility(View.VISIBLE);
                                    mLlReloadData.setVisibility(View.GONE);
                                    mXRecyclerView.setVisibility(View.GONE);
                                } else {
                                    // Steps back so the next load-more asks for the failed page
                                    // again: a failure on page 4 leaves pageIndex at 3, and
                                    // onLoadMore then requests 4.
                                    pageIndex--;
                                }
                                com.xi6666.order.other.ToastUtil.showToast(getActivity(), orderBean.getInfo());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLlReloadData.setVisibility(View.GONE);
                            mXRecyclerView.setVisibility(View.GONE);
                            mLlNoOrder.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Opens the detail screen with the tapped order's order_sn and the user's id and token. The
     * position given is one above the index in orders, so position 1 reads orders.get(0).
     */
    @Override
    public void onItemClick(int position) {
        // 查看订单详情
        Intent intent = new Intent(getActivity(), RushCarAndServerOrderDetailActivity.class);
        intent.putExtra("order_sn", orders.get(position-1).getOrder_sn());
        intent.putExtra("user_id", userId);
        intent.putExtra("user_token", userToken);
        startActivity(intent);
    }

    /**
     * Back to page 1, whose non-empty answer clears and refills orders.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
    }

    /**
     * Advances the page before loading; a non-empty answer is appended to orders.
     */
    @Override
    public void onLoadMore() {
        pageIndex += 1;
        loadOrders();
    }

    /**
     * Returns the cached rootView after detaching it from any earlier parent, because a view can
     * have only one parent and the fragment's container attaches the returned view again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_goods_order, container, false);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent!= null){
            parent.removeView(rootView);
        }

        // Binding and initViews run again on each call, and every call reloads from the first
        // page.
        ButterKnife.bind(this, rootView);
        initViews();
        pageIndex = 1;
        loadOrders();
        return rootView;
    }

    /**
     * Binds each WashOrderBean.DataBean to an item_rush_and_server_order row and owns the delete
     * confirmation; it uses the inherited mContext for the dialog and toasts.
     */
    class RushCarOrderAdapter extends BaseRecyclerAdapter<WashOrderBean.DataBean> {

        protected RushCarOrderAdapter(Context context, List<WashOrderBean.DataBean> list, int ItemViewId) {
            super(context, list, ItemViewId);
        }

        @Override
        public void convert(ViewHolder holder, final WashOrderBean.DataBean item) {
            holder.setText(R.id.item_ras_order_num, "订单编号：" + item.getOrder_sn());

            holder.setText(R.id.item_ras_order_status, item.getOrder_status());
            holder.setText(R.id.item_ras_order_type, item.getService_name());
            holder.setText(R.id.item_ras_order_goods_name, item.getShop_name());

            // Splits at the decimal point: "12.50" shows as "¥12" and ".50". split takes a regex,
            // which is why the dot is escaped.
            String orderAmount = item.getOrder_amount();
            String[] amounts = orderAmount.split("\\.");
            holder.setText(R.id.item_ras_tv_order_money,"¥" + amounts[0]);
            // Without a decimal part the suffix falls back to ".00": "12" shows "¥12" and ".00".
            // The fraction is not padded, so "12.5" shows ".5".
            holder.setText(R.id.item_ras_tv_price_point_or_xidou, amounts.length > 1 ? "." + amounts[1] : ".00");

            TextView deleteTv = (TextView) holder.getView(R.id.txt_order_delete);
            // A fresh listener is set on every bind, so the button always deletes the order
            // currently shown in this row.
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(item, v);
                }
            });
            // The two final statuses swap the status text for their icon; every other status shows
            // the text and hides the icon.
            if ("已取消".equals(item.getOrder_status())){
                holder.getView(R.id.item_ras_order_status).setVisibility(View.GONE);
                holder.setImageResource(R.id.iv_ras_order_status_img, R.drawable.has_cancel_icon);
                holder.getView(R.id.iv_ras_order_status_img).setVisibility(View.VISIBLE);
            }else if ("已完成".equals(item.getOrder_status())){
                holder.getView(R.id.item_ras_order_status).setVisibility(View.GONE);
                holder.setImageResource(R.id.iv_ras_order_status_img, R.drawable.has_done_icon);
                holder.getView(R.id.iv_ras_order_status_img).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.item_ras_order_status).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_ras_order_status_img).setVisibility(View.GONE);
            }
            ImageView imgView = (ImageView) holder.getView(R.id.item_ras_goods_img);

            // Loads the category image into the row, showing no_data_empty until it arrives and
            // cropping it to fill the view.
            Glide.with(getActivity())
                    .load(item.getCate_img())
                    .placeholder(R.drawable.no_data_empty)
                    .centerCrop()
                    .into(imgView);
        }

        /**
         * Confirms, then sends deleteOrder with the current user id and the order number. The
         * dialog closes as soon as the request is queued, not when it finishes. The callback
         * reloads from page 1 on a reported success or on an unreadable answer, and toasts the
         * server's info text when the answer can be read.
         */
        private void showDeleteDialog(final WashOrderBean.DataBean item, View v) {
            final BaseDialog dialog = new BaseDialog(mContext);
            dialog.setMessage("确认删除此订单");
            dialog.setButtonTexts("取消", "删除");
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    dialog.cancel();
                }

                @Override
                public void onConfirm() {
                    new Retrofit.Builder()
                            .baseUrl(ApiService.BASE_URL)
                            .build()
                            .create(ApiService.class)
                            .deleteOrder(UserData.getUserId(), item.getOrder_sn())
                            .enqueue(new retrofit2.Callback<ResponseBody>() {

                                @Override
                                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                                    try {
                                        // A missing body counts as a failed delete: only a toast,
                                        // and the list is not reloaded.
                                        if (response.body() == null) {
                                            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        String json = response.body().string();
                                        JSONObject jsonObject = new JSONObject(json);
                                        // getBoolean throws JSONException when success is absent
                                        // or can't be read as a boolean, which takes the reload
                                        // branch below.
                                        boolean success = jsonObject.getBoolean("success");
                                        if (success) {
                                            pageIndex = 1;
                                            loadOrders();
                                        }
                                        // The info text is toasted for both results; a reported
                                        // failure only toasts and keeps the current list.
                                        Toast.makeText(mContext, jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        pageIndex = 1;
                                        loadOrders();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        pageIndex = 1;
                                        loadOrders();
                                    }
                                }
                            });
                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }
}
